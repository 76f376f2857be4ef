package unnamed;

/**
 * A file on the content server: path is its folder, fileName its name. The full address is
 * getBaseUrl() + getPath(); baseUrl is empty when the folder is already a full address.
 */
public class ImageFile {
    private String baseUrl = "";
    private String path;
    private String fileName;

    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * The folder and the file name together.
     */
    public String getPath() {
        return path + fileName;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
