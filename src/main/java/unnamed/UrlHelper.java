package unnamed;

/**
 * Would turn the hidden policy address that native code hands over into a link. It decodes
 * nothing and always answers null.
 */
public class UrlHelper {

    public static String resolve(String value, int mode) {
        return null;
    }
}
