// Stand-in for the app's content server: the catalogue it serves. It is read from
// stubs/server/catalogue.json, with the placeholder media under stubs/server/media. created_at is
// made relative to the time of loading (created_days_ago), so the 7-day lists stay meaningful.
package server;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class Catalogue {

    public static class Video {
        public int id;
        public String title;
        public String name;
        public List<String> tags = new ArrayList<>();
        public int category;
        public int created_days_ago;
        public long downloads;
        public String video;
        public String image;
        // Set at load time: the time stamp made from created_days_ago and the video file's size.
        public transient long createdAt;
        public transient long size;
    }

    public static class Category {
        public String id;
        public String name;
        public String img;
        public String title;
        public int type;
    }

    public static class Quote {
        public int id;
        public String text;
        public String imgurl;
        public String category;
        public String title;
    }

    public List<Video> videos = new ArrayList<>();
    public List<Category> categories = new ArrayList<>();
    public List<Quote> quotes = new ArrayList<>();
    // An answer ({"status_code", "msg"}) that the encrypted lists give in place of their rows, or null.
    public com.google.gson.JsonObject notice;
    // The folder that holds catalogue.json and media/.
    public transient File dir;

    public static Catalogue load(File dir) throws IOException {
        String json = Files.readString(new File(dir, "catalogue.json").toPath());
        Catalogue catalogue = new Gson().fromJson(json, Catalogue.class);
        catalogue.dir = dir;
        long now = System.currentTimeMillis();
        for (Video v : catalogue.videos) {
            v.createdAt = now - TimeUnit.DAYS.toMillis(v.created_days_ago);
            v.size = catalogue.file(v.video).length();
        }
        return catalogue;
    }

    public File file(String path) {
        return new File(dir, path);
    }

    public Video video(int id) {
        for (Video v : videos) {
            if (v.id == id) {
                return v;
            }
        }
        return null;
    }

    public Video videoByPath(String path) {
        for (Video v : videos) {
            if (v.video.equals(path)) {
                return v;
            }
        }
        return null;
    }

    public Category categoryByName(String name) {
        for (Category c : categories) {
            if (c.name.toLowerCase(Locale.US).equals(name)) {
                return c;
            }
        }
        return null;
    }

    /**
     * Videos of a category (null for all), created within the last days (0 for any age), sorted
     * by "created_at" or "downloads", newest or most downloaded first when desc.
     */
    public synchronized List<Video> list(String categoryId, int days, String orderBy, boolean desc) {
        List<Video> result = new ArrayList<>();
        long since = days > 0 ? System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days) : Long.MIN_VALUE;
        for (Video v : videos) {
            if ((categoryId == null || String.valueOf(v.category).equals(categoryId)) && v.createdAt >= since) {
                result.add(v);
            }
        }
        sort(result, orderBy, desc);
        return result;
    }

    /**
     * A video matches when one of its tags equals the text, or its name or title contains it,
     * ignoring case.
     */
    public synchronized List<Video> search(String text, String orderBy, boolean desc) {
        String q = text.trim().toLowerCase(Locale.US);
        List<Video> result = new ArrayList<>();
        for (Video v : videos) {
            boolean tag = false;
            for (String t : v.tags) {
                tag |= t.toLowerCase(Locale.US).equals(q);
            }
            if (q.length() > 0 && (tag || v.name.toLowerCase(Locale.US).contains(q) || v.title.toLowerCase(Locale.US).contains(q))) {
                result.add(v);
            }
        }
        sort(result, orderBy, desc);
        return result;
    }

    private static void sort(List<Video> list, String orderBy, boolean desc) {
        Comparator<Video> comparator = "downloads".equals(orderBy)
                ? Comparator.comparingLong((Video v) -> v.downloads)
                : Comparator.comparingLong((Video v) -> v.createdAt);
        // Ties keep the catalogue order; ascending is the order asked for without "desc".
        Collections.sort(list, desc ? comparator.reversed() : comparator);
    }

    public synchronized void countDownload(int id) {
        Video v = video(id);
        if (v != null) {
            v.downloads++;
        }
    }

    /**
     * The items of a 1-based page of the given size; an empty list past the end.
     */
    public static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
