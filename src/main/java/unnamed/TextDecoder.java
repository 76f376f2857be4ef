package unnamed;

import java.net.URLDecoder;

/**
 * Quote texts travel URL-encoded (UTF-8, as java.net.URLEncoder writes them); decode gives back
 * the text, which may hold simple HTML for Html.fromHtml.
 */
public class TextDecoder {

    public static String decode(String text) throws Exception {
        return URLDecoder.decode(text, "UTF-8");
    }
}
