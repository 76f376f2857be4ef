// Stand-in for the push notification service SDK: a config message and its payload.
package unnamed;

import org.json.JSONObject;

public class ConfigResponse {

    public final PushNotification.Payload payload;

    public ConfigResponse(JSONObject additionalData) {
        this.payload = new PushNotification.Payload(additionalData, null);
    }
}
