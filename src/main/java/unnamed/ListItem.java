package unnamed;

/**
 * One row of VideoAdapter's home lists: 3 a video (DownloadItem), 5 and 6 a quote (VideoGroup,
 * QuoteItem), 4 and 10 a spacer or ad slot without data, 9 a promoted app (AdItem).
 */
public class ListItem {
    private final int type;
    private Object data;

    public ListItem(int type, int span, Object data) {
        this.type = type;
        this.data = data;
    }

    public ListItem(int type, int span) {
        this(type, span, null);
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }

    /**
     * The promoted app of a type 9 row.
     */
    public AdItem getContent() {
        return (AdItem) data;
    }
}
