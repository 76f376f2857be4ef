/*
 * Adds the device's product, device, model and build fingerprint from Build to an event builder,
 * and returns the same builder for chaining.
 */
package unnamed;

import android.os.Build;

public class DeviceInfo {

    private static int cachedValue = -1;

    public static EventBuilder addHardwareInfo(EventBuilder builder) {
        builder.putAttribute("PRODUCT", Build.PRODUCT);
        builder.putAttribute("DEVICE", Build.DEVICE);
        builder.putAttribute("MODEL", Build.MODEL);
        builder.putAttribute("FINGERPRINT", Build.FINGERPRINT);
        return builder;
    }

}
