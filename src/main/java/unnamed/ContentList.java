package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of videos: the JSON {"items": [...]} of the plain list requests, or the rows built from
 * an encrypted answer.
 */
public class ContentList {
    private List<DownloadItem> items = new ArrayList<>();

    public List<DownloadItem> getItems() {
        return items;
    }

    public void addItem(DownloadItem item) {
        items.add(item);
    }
}
