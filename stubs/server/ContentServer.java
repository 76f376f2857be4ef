// Stand-in for the app's content server. It speaks the client's protocol as the app's code
// defines it and works on the catalogue in stubs/server (catalogue.json and media/): encrypted
// lists (CryptoUtil, hex on the wire), plain content lists, categories, quote pages, views,
// uploads and the media files themselves. It reads its key, paths and hash key from the settings
// that ship with the app (res/raw/app_config.json and res/raw/credentials).
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.CryptoUtil;

public class ContentServer {

    public static final int DEFAULT_PORT = 8089;
    static final int PAGE_SIZE = 20;

    /**
     * One stored upload: the form's email and title, the file's name as sent and where it was
     * saved.
     */
    public static class Upload {
        public final String email;
        public final String title;
        public final String fileName;
        public final File file;

        Upload(String email, String title, String fileName, File file) {
            this.email = email;
            this.title = title;
            this.fileName = fileName;
            this.file = file;
        }
    }

    private final HttpServer http;
    private final Catalogue catalogue;
    private final ServerSettings settings;
    private final CryptoUtil crypto;
    private final Gson gson = new Gson();
    private final Map<String, AtomicInteger> views = new ConcurrentHashMap<>();
    private final List<Upload> uploads = new CopyOnWriteArrayList<>();
    // Made at the first upload.
    private File uploadDir;

    private ContentServer(int port, File projectDir) throws IOException {
        catalogue = Catalogue.load(new File(projectDir, "stubs/server"));
        settings = ServerSettings.load(projectDir);
        crypto = new CryptoUtil(settings.key, settings.iv);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "content-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::handle);
    }

    /**
     * Starts the server on 127.0.0.1 at the given port (0 picks a free one).
     */
    public static ContentServer start(int port) throws IOException {
        ContentServer server = new ContentServer(port, findProjectDir());
        server.http.start();
        System.out.println("content-server: listening on " + server.getBaseUrl());
        return server;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public Catalogue getCatalogue() {
        return catalogue;
    }

    public int getViews(int id) {
        AtomicInteger count = views.get(String.valueOf(id));
        return count == null ? 0 : count.get();
    }

    public List<Upload> getUploads() {
        return Collections.unmodifiableList(uploads);
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
    }

    /**
     * The folder holding stubs/server: the working folder (where Maven runs), or one above the
     * class files (target/classes or target/test-classes).
     */
    static File findProjectDir() {
        File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
        if (new File(dir, "stubs/server/catalogue.json").isFile()) {
            return dir;
        }
        try {
            File classes = new File(ContentServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (File d = classes; d != null; d = d.getParentFile()) {
                if (new File(d, "stubs/server/catalogue.json").isFile()) {
                    return d;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dir;
    }

    // ---- routing

    private void handle(HttpExchange exchange) throws IOException {
        int status = 500;
        // Routed on the path as sent: an encoded slash (%2F) is part of a segment, not a separator.
        String path = exchange.getRequestURI().getRawPath();
        try {
            status = route(exchange, path.startsWith("/") ? path.substring(1) : path);
        } catch (Exception e) {
            e.printStackTrace();
            status = send(exchange, 500, "text/plain", "error".getBytes(StandardCharsets.UTF_8));
        } finally {
            System.out.println("content-server: " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + status);
            exchange.close();
        }
    }

    private int route(HttpExchange exchange, String path) throws IOException {
        Matcher m;
        if (settings.endpointPath != null && path.equals(settings.endpointPath)) {
            return quotePage(exchange);
        }
        if (settings.imageBasePath != null && !settings.imageBasePath.isEmpty() && path.startsWith(settings.imageBasePath) && path.length() > settings.imageBasePath.length()) {
            return background(exchange, path.substring(settings.imageBasePath.length()));
        }
        // Paths with an argument come first, so that an argument never reads as a path name.
        if ((m = match("search/tags/name/(.+)", path)) != null) {
            return contentList(exchange, null, URLDecoder.decode(m.group(1), StandardCharsets.UTF_8));
        }
        if ((m = match("categories/([^/]+)", path)) != null) {
            return contentList(exchange, m.group(1), null);
        }
        if ((m = match("views/([^/]+)", path)) != null) {
            return view(exchange, m.group(1));
        }
        if ((m = match("(media/[^/]+)", path)) != null) {
            return media(exchange, m.group(1));
        }
        if (endsWith(path, "video_category")) {
            return categoryList(exchange);
        }
        if (endsWith(path, settings.weeklyPrefix + settings.latestPath)) {
            return encryptedList(exchange, "weekly");
        }
        if (endsWith(path, settings.latestPath)) {
            return encryptedList(exchange, "latest");
        }
        if (endsWith(path, "search")) {
            return encryptedList(exchange, "search");
        }
        if (endsWith(path, settings.defaultPath)) {
            return encryptedList(exchange, "default");
        }
        if (endsWith(path, "contents")) {
            return contentList(exchange, null, null);
        }
        if (endsWith(path, "upload")) {
            return upload(exchange);
        }
        if ((m = match("([^/]+)/data\\.json", path)) != null) {
            return categoryData(exchange, m.group(1));
        }
        return notFound(exchange);
    }

    /**
     * The path is the given tail, alone or after a folder: "latest" matches "latest" and
     * "api/latest".
     */
    private static boolean endsWith(String path, String tail) {
        return tail != null && tail.length() > 0 && (path.equals(tail) || path.endsWith("/" + tail));
    }

    private static Matcher match(String regex, String path) {
        Matcher m = Pattern.compile("(?:.*/)?" + regex).matcher(path);
        return m.matches() ? m : null;
    }

    // ---- encrypted protocol

    /**
     * The body is the request JSON encrypted by CryptoUtil and hex-encoded; null when it cannot
     * be read.
     */
    private JsonObject readEncrypted(HttpExchange exchange) {
        try {
            String body = new String(readBody(exchange), StandardCharsets.UTF_8).trim();
            return gson.fromJson(new String(crypto.decrypt(body), StandardCharsets.UTF_8), JsonObject.class);
        } catch (Exception e) {
            return null;
        }
    }

    private int sendEncrypted(HttpExchange exchange, JsonObject answer) throws IOException {
        String hex;
        try {
            hex = CryptoUtil.toHex(crypto.encrypt(gson.toJson(answer)));
        } catch (Exception e) {
            throw new IOException(e);
        }
        return send(exchange, 200, "text/plain", hex.getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject answer(int statusCode, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status_code", statusCode);
        answer.addProperty("msg", msg);
        return answer;
    }

    /**
     * video_category: the categories as CategoryResponse reads them, under "info".
     */
    private int categoryList(HttpExchange exchange) throws IOException {
        if (readEncrypted(exchange) == null) {
            return sendEncrypted(exchange, answer(2, "bad request"));
        }
        JsonObject answer = answer(1, "success");
        JsonArray info = new JsonArray();
        for (Catalogue.Category c : catalogue.categories) {
            info.add(ProtocolForms.category(c, baseUrl(exchange)));
        }
        answer.add("info", info);
        return sendEncrypted(exchange, answer);
    }

    /**
     * latest (newest first, cate_id narrows to a category), weekly (the last 7 days, most
     * downloaded first) and search (search_string by tag or name): video rows; default: the
     * quotes (VideoGroup). 20 a page by the body's page.
     */
    private int encryptedList(HttpExchange exchange, String kind) throws IOException {
        JsonObject request = readEncrypted(exchange);
        if (request == null) {
            return sendEncrypted(exchange, answer(2, "bad request"));
        }
        if (catalogue.notice != null) {
            return sendEncrypted(exchange, catalogue.notice);
        }
        int page = request.has("page") ? request.get("page").getAsInt() : 1;
        JsonObject answer = answer(1, "success");
        if (kind.equals("default")) {
            answer.add("info", ProtocolForms.quotes(Catalogue.page(catalogue.quotes, page, PAGE_SIZE), baseUrl(exchange)));
            return sendEncrypted(exchange, answer);
        }
        List<Catalogue.Video> list;
        if (kind.equals("weekly")) {
            list = catalogue.list(null, 7, "downloads", true);
        } else if (kind.equals("search")) {
            list = catalogue.search(request.has("search_string") ? request.get("search_string").getAsString() : "", "created_at", true);
        } else {
            list = catalogue.list(request.has("cate_id") ? request.get("cate_id").getAsString() : null, 0, "created_at", true);
        }
        JsonArray info = new JsonArray();
        for (Catalogue.Video v : Catalogue.page(list, page, PAGE_SIZE)) {
            info.add(ProtocolForms.infoItem(v, baseUrl(exchange)));
        }
        answer.add("info", info);
        return sendEncrypted(exchange, answer);
    }

    // ---- plain paths

    /**
     * contents, categories/<id> and search/tags/name/<q>: a ContentList, by page, limit,
     * order_by (created_at | downloads), order_by_type (desc or ascending) and day.
     */
    private int contentList(HttpExchange exchange, String categoryId, String search) throws IOException {
        Map<String, String> params = params(exchange);
        int page = intParam(params, "page", 1);
        int limit = intParam(params, "limit", PAGE_SIZE);
        String orderBy = "downloads".equals(params.get("order_by")) ? "downloads" : "created_at";
        boolean desc = "desc".equalsIgnoreCase(params.get("order_by_type"));
        List<Catalogue.Video> list = search != null
                ? catalogue.search(search, orderBy, desc)
                : catalogue.list(categoryId, intParam(params, "day", 0), orderBy, desc);
        List<Catalogue.Video> items = Catalogue.page(list, page, limit);
        return sendJson(exchange, 200, ProtocolForms.contentList(items, baseUrl(exchange)));
    }

    /**
     * <category name>/data.json: the videos of that category as {title, url}.
     */
    private int categoryData(HttpExchange exchange, String name) throws IOException {
        Catalogue.Category c = catalogue.categoryByName(name.toLowerCase(Locale.US));
        if (c == null) {
            return notFound(exchange);
        }
        JsonArray array = new JsonArray();
        for (Catalogue.Video v : catalogue.list(c.id, 0, "created_at", true)) {
            JsonObject o = new JsonObject();
            o.addProperty("title", v.title + ".mp4");
            o.addProperty("url", baseUrl(exchange) + v.video);
            array.add(o);
        }
        return sendJson(exchange, 200, array);
    }

    /**
     * The quote endpoint: PageNo (1-based), 20 a page, only with the right Hashkey header. The
     * texts are URL-encoded, as TextDecoder decodes them.
     */
    private int quotePage(HttpExchange exchange) throws IOException {
        String hashKey = exchange.getRequestHeaders().getFirst("Hashkey");
        if (hashKey == null || !hashKey.equals(settings.hashKey)) {
            JsonObject denied = new JsonObject();
            denied.addProperty("message", "unauthorized");
            return sendJson(exchange, 401, denied);
        }
        int page = intParam(params(exchange), "PageNo", 1);
        List<Catalogue.Quote> items = Catalogue.page(catalogue.quotes, page, PAGE_SIZE);
        return sendJson(exchange, 200, ProtocolForms.quotePage(items, baseUrl(exchange)));
    }

    /**
     * views/<id>: counts a view of the video.
     */
    private int view(HttpExchange exchange, String id) throws IOException {
        readBody(exchange);
        views.computeIfAbsent(id, k -> new AtomicInteger()).incrementAndGet();
        return sendJson(exchange, 200, answer(1, "success"));
    }

    /**
     * upload: multipart/form-data with the fields email and title and one file part; the file is
     * kept under the upload folder.
     */
    private synchronized int upload(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type == null ? "" : type);
        if (!"POST".equals(exchange.getRequestMethod()) || !b.find()) {
            return sendJson(exchange, 400, answer(2, "multipart/form-data expected"));
        }
        Map<String, String> fields = new LinkedHashMap<>();
        String fileName = null;
        File stored = null;
        for (Multipart.Part part : Multipart.parse(readBody(exchange), b.group(1))) {
            if (part.fileName == null) {
                fields.put(part.name, new String(part.data, StandardCharsets.UTF_8));
            } else if (stored == null) {
                if (uploadDir == null) {
                    uploadDir = Files.createTempDirectory("content-server-uploads").toFile();
                }
                fileName = part.fileName;
                String safe = new File(part.fileName).getName().replaceAll("[^A-Za-z0-9._-]", "_");
                stored = new File(uploadDir, (uploads.size() + 1) + "-" + (safe.isEmpty() ? "upload" : safe));
                Files.write(stored.toPath(), part.data);
            }
        }
        if (stored == null) {
            return sendJson(exchange, 400, answer(2, "no file"));
        }
        uploads.add(new Upload(fields.get("email"), fields.get("title"), fileName, stored));
        return sendJson(exchange, 200, answer(1, "uploaded"));
    }

    /**
     * The image base url + category: the quote background of that category, or the first one.
     */
    private int background(HttpExchange exchange, String category) throws IOException {
        File file = catalogue.file("media/bg-" + category.toLowerCase(Locale.US) + ".jpg");
        if (!file.isFile()) {
            file = catalogue.file(catalogue.quotes.get(0).imgurl);
        }
        return sendFile(exchange, file, "image/jpeg");
    }

    /**
     * media/<file>. "<video>.mp4.jpg", the thumbnail that data.json rows imply, is that video's
     * image. A video sent counts as one of its downloads.
     */
    private int media(HttpExchange exchange, String path) throws IOException {
        if (path.endsWith(".mp4.jpg")) {
            Catalogue.Video v = catalogue.videoByPath(path.substring(0, path.length() - 4));
            if (v != null) {
                path = v.image;
            }
        }
        File file = catalogue.file(path);
        if (!file.isFile()) {
            return notFound(exchange);
        }
        int status = sendFile(exchange, file, path.endsWith(".jpg") ? "image/jpeg"
                : path.endsWith(".png") ? "image/png" : "video/mp4");
        // A video sent is a download.
        Catalogue.Video v = catalogue.videoByPath(path);
        if (v != null && "GET".equals(exchange.getRequestMethod())) {
            catalogue.countDownload(v.id);
        }
        return status;
    }

    // ---- helpers

    /**
     * http://<host the client used>/, so links work whatever port the server got.
     */
    private String baseUrl(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        return "http://" + (host != null ? host : "127.0.0.1:" + getPort()) + "/";
    }

    private static byte[] readBody(HttpExchange exchange) throws IOException {
        return exchange.getRequestBody().readAllBytes();
    }

    /**
     * The query's parameters, and a form body's when the request has one.
     */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(readBody(exchange), StandardCharsets.UTF_8), params);
        }
        return params;
    }

    private static void parseForm(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static int intParam(Map<String, String> params, String name, int fallback) {
        try {
            return Integer.parseInt(params.get(name).trim());
        } catch (Exception e) {
            return fallback;
        }
    }

    private int sendJson(HttpExchange exchange, int status, Object json) throws IOException {
        return send(exchange, status, "application/json; charset=utf-8", gson.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static int send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        return status;
    }

    private static int notFound(HttpExchange exchange) throws IOException {
        return send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The whole file, as 200.
     */
    private static int sendFile(HttpExchange exchange, File file, String type) throws IOException {
        return send(exchange, 200, type, Files.readAllBytes(file.toPath()));
    }
}
