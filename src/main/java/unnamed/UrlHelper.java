package unnamed;

/**
 * The policy address comes hidden from native code that this build does not hold, so there is
 * nothing here to resolve: no address is given and the screen closes.
 */
public class UrlHelper {

    public static String resolve(String value, int mode) {
        return null;
    }
}
