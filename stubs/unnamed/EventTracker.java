// Stand-in for the analytics SDK: writes each event to the log and keeps nothing.
package unnamed;

import android.util.Log;

public class EventTracker {

    private static final EventTracker instance = new EventTracker();

    public static EventTracker getInstance() {
        return instance;
    }

    public void logEvent(EventBuilder event) {
        Log.i("EventTracker", event.toString());
    }
}
