// Stand-in for the push notification service SDK: an opened notification and its payload.
package unnamed;

import org.json.JSONObject;

public class PushNotification {

    public final Notification notification;

    public PushNotification(JSONObject additionalData, String launchUrl) {
        this.notification = new Notification(new Payload(additionalData, launchUrl));
    }

    public static class Notification {
        public final Payload payload;

        public Notification(Payload payload) {
            this.payload = payload;
        }
    }

    public static class Payload {
        /** The custom key/value data sent with the notification, or null. */
        public final JSONObject additionalData;
        /** The URL the notification opens, or null. */
        public final String launchUrl;

        public Payload(JSONObject additionalData, String launchUrl) {
            this.additionalData = additionalData;
            this.launchUrl = launchUrl;
        }
    }
}
