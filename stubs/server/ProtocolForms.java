// Stand-in for the app's content server: the JSON forms of its answers, as the app's models and
// parsers read them (Datum in CategoryResponse, the "info" rows VideoListFragment2 parses,
// ContentList/DownloadItem, PageResponse/QuoteItem and VideoGroup).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

class ProtocolForms {

    /**
     * A category as Datum reads it.
     */
    static JsonObject category(Catalogue.Category c, String baseUrl) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("name", c.name);
        o.addProperty("img", baseUrl + c.img);
        o.addProperty("title", c.title);
        o.addProperty("type", c.type);
        return o;
    }

    /**
     * A row of an encrypted video list: id, auto_id, title, img, video (full addresses) and size.
     */
    static JsonObject infoItem(Catalogue.Video v, String baseUrl) {
        JsonObject o = new JsonObject();
        o.addProperty("id", v.id);
        o.addProperty("auto_id", v.id);
        o.addProperty("title", v.title);
        o.addProperty("img", baseUrl + v.image);
        o.addProperty("video", baseUrl + v.video);
        o.addProperty("size", v.size);
        return o;
    }

    /**
     * A ContentList: {"items": [DownloadItem]}, each file as baseUrl + path (its folder) +
     * fileName.
     */
    static JsonObject contentList(List<Catalogue.Video> items, String baseUrl) {
        JsonArray array = new JsonArray();
        for (Catalogue.Video v : items) {
            JsonObject o = new JsonObject();
            o.addProperty("id", v.id);
            o.addProperty("autoId", v.id);
            o.addProperty("title", v.title);
            o.add("video", file(v.video, baseUrl));
            o.get("video").getAsJsonObject().addProperty("size", v.size);
            o.add("image", file(v.image, baseUrl));
            array.add(o);
        }
        JsonObject list = new JsonObject();
        list.add("items", array);
        return list;
    }

    private static JsonObject file(String path, String baseUrl) {
        int slash = path.lastIndexOf('/') + 1;
        JsonObject o = new JsonObject();
        o.addProperty("baseUrl", baseUrl);
        o.addProperty("path", path.substring(0, slash));
        o.addProperty("fileName", path.substring(slash));
        return o;
    }

    /**
     * A quote as QuoteItem (and VideoGroup) reads it; the text URL-encoded as TextDecoder decodes
     * it, imgurl a full address.
     */
    static JsonObject quote(Catalogue.Quote q, String baseUrl) {
        JsonObject o = new JsonObject();
        o.addProperty("id", q.id);
        o.addProperty("text", encodeText(q.text));
        o.addProperty("imgurl", baseUrl + q.imgurl);
        o.addProperty("category", q.category);
        o.addProperty("title", q.title);
        return o;
    }

    /**
     * A PageResponse: {"items": [QuoteItem]}.
     */
    static JsonObject quotePage(List<Catalogue.Quote> items, String baseUrl) {
        JsonObject o = new JsonObject();
        o.add("items", quotes(items, baseUrl));
        return o;
    }

    static JsonArray quotes(List<Catalogue.Quote> items, String baseUrl) {
        JsonArray array = new JsonArray();
        for (Catalogue.Quote q : items) {
            array.add(quote(q, baseUrl));
        }
        return array;
    }

    /**
     * The text as TextDecoder reads it: URL-encoded UTF-8.
     */
    private static String encodeText(String text) {
        return URLEncoder.encode(text, StandardCharsets.UTF_8);
    }
}
