/*
 * Accepts files whose lowercased name ends with one of four image extensions. The test is a plain
 * suffix check on the name, so "Photo.JPEG" passes through "jpeg", and a failure during the check
 * is logged and that extension skipped.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

public class ImageFileFilter implements FileFilter {
    private final String[] imageExtensions = new String[]{"jpg", "png", "gif", "jpeg"};

    @Override
    public boolean accept(File pathname) {
        for (String extension : this.imageExtensions) {
            try {
                if (pathname.getName().toLowerCase().endsWith(extension)) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                ReportUtil.logException(e);
            }
        }
        return false;
    }
}
