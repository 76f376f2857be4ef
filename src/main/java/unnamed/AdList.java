/*
 * Gson fills ads. With no "ads" key the list stays the empty one made here.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The VS_CADS setting: {"ads": [...]}.
 */
public class AdList {
    private List<AdItem> ads = new ArrayList<>();

    public List<AdItem> getAds() {
        return ads;
    }
}
