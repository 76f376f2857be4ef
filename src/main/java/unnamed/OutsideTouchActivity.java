/*
 * Reports touches that land outside a chosen view, stores the values of a JSON object as a string
 * array, and returns the saved value decrypted with a key from the parsed config.
 */
package unnamed;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OutsideTouchActivity extends NativeAdActivity {

    private View outsideView;
    private OutsideTouchActivity.OutsideTouchListener touchListener;
    public String[] jsonKeys;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN counts, and only when a listener is set and the watched view exists and
        // is visible.
        if (event.getAction() == MotionEvent.ACTION_DOWN && touchListener != null && outsideView != null &&  outsideView.getVisibility() == View.VISIBLE) {
            Rect outsideViewBounds = new Rect();
            outsideView.getGlobalVisibleRect(outsideViewBounds);

            if (!outsideViewBounds.contains((int) event.getRawX(), (int) event.getRawY())) {
                touchListener.onOutsideTouch(outsideView, event);
            }
        }
        // The event is always passed on afterwards, so an outside touch is still delivered
        // normally.
        return super.dispatchTouchEvent(event);
    }

    public interface OutsideTouchListener {
        void onOutsideTouch(View view, MotionEvent motionEvent);
    }

    public String[] getJsonKeys() {
        return jsonKeys;
    }

    /**
     * Stores values, not keys: {"a":"x","b":"y"} gives ["x","y"], in the order returned by keys().
     */
    public void readJsonKeys(JSONObject keysObject) throws JSONException {
        Iterator iterator = keysObject.keys();
            List<String> keysList = new ArrayList<>();
            while (iterator.hasNext()) {
                keysList.add(keysObject.getString((String) iterator.next()));
            }
            jsonKeys = keysList.toArray(new String[keysList.size()]);
    }

    @Override
    public String getSavedValue() {
        // The config is parsed from configJson on every call; any failure while decrypting is
        // logged and an empty string is returned.
        AppConfig config = getApp().gson.fromJson(configJson, AppConfig.class);
        try {
            return getApp().getCodec().decrypt(config.getKey(),super.getSavedValue());
        }catch (Exception e){
            ReportUtil.logException(e);
            return "";
        }
    }

}
