package unnamed;

/**
 * The video file of a DownloadItem, with its size in bytes (0 when unknown).
 */
public class VideoSource extends ImageFile {
    private long size;

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
