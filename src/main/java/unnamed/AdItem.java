package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * A promoted app of the VS_CADS setting: the absolute row position it takes, its package and what
 * its row shows.
 */
public class AdItem {
    private int position;
    @SerializedName("package")
    private String packageName;
    private String title;
    private String body;
    private String icon;
    private String image;
    private String action;

    public int getPosition() {
        return position;
    }

    public String getPackage() {
        return packageName;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getIcon() {
        return icon;
    }

    public String getImage() {
        return image;
    }

    public String getAction() {
        return action;
    }
}
