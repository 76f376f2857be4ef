package unnamed;

/**
 * One video of a list: the row of VideoAdapter, the item DownloadQueue downloads and the JSON that
 * the player and the notification receive.
 */
public class DownloadItem {
    private Integer id;
    private int autoId;
    private String title;
    private VideoSource video;
    private ImageFile image;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setAutoId(int autoId) {
        this.autoId = autoId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public VideoSource getVideo() {
        return video;
    }

    public void setVideo(VideoSource video) {
        this.video = video;
    }

    public ImageFile getImage() {
        return image;
    }

    public void setImage(ImageFile image) {
        this.image = image;
    }
}
