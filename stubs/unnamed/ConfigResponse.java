// Stand-in for the push notification service SDK: a config message and its payload.
package unnamed;

import org.json.JSONObject;

public class ConfigResponse {

    public final Payload payload;

    public ConfigResponse(JSONObject additionalData) {
        this.payload = new Payload(additionalData);
    }

    public static class Payload {
        /** The custom key/value data sent with the message, or null. */
        public final JSONObject additionalData;

        public Payload(JSONObject additionalData) {
            this.additionalData = additionalData;
        }
    }
}
