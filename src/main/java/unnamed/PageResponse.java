package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the quote endpoint: {"items": [...]}.
 */
public class PageResponse {
    private List<QuoteItem> items = new ArrayList<>();

    public List<QuoteItem> getItems() {
        return items;
    }
}
