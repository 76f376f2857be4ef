package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The decrypted answer of the quote list ({"status_code", "msg", "info": [...]}), whose "info"
 * entries are quotes of the same class.
 */
public class VideoGroup extends QuoteItem {
    @SerializedName("info")
    private List<VideoGroup> items = new ArrayList<>();

    public List<VideoGroup> getItems() {
        return items;
    }
}
