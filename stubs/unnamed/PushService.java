// Stand-in for the push notification service SDK: keeps the app's handlers and hands them what the
// service delivers. No connection is made; a delivery comes through deliverNotification or
// deliverConfig.
package unnamed;

import android.content.Context;

public class PushService {

    public interface NotificationListener {
        void onNotification(PushNotification notification);
    }

    public interface UpdateListener {
        void onConfigReceived(ConfigResponse config);
    }

    private static final PushService instance = new PushService();

    private NotificationListener notificationListener;
    private UpdateListener updateListener;

    public static PushService init(Context context) {
        return instance;
    }

    public PushService setNotificationOpenedHandler(NotificationListener listener) {
        this.notificationListener = listener;
        return this;
    }

    public PushService setUpdateHandler(UpdateListener listener) {
        this.updateListener = listener;
        return this;
    }

    /** The user opened a notification: hands it to the registered handler, if any. */
    public static void deliverNotification(PushNotification notification) {
        if (instance.notificationListener != null) {
            instance.notificationListener.onNotification(notification);
        }
    }

    /** A config message arrived: hands it to the registered handler, if any. */
    public static void deliverConfig(ConfigResponse config) {
        if (instance.updateListener != null) {
            instance.updateListener.onConfigReceived(config);
        }
    }
}
