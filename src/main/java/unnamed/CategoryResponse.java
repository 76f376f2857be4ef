package unnamed;

import com.elveren.whatsapp.status.video.model.data.category_old.Datum;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The decrypted answer of video_category: {"status_code", "msg", "info": [categories]}.
 */
public class CategoryResponse {
    @SerializedName("info")
    private List<Datum> categories = new ArrayList<>();

    public List<Datum> getCategories() {
        return categories;
    }
}
