/*
 * Callbacks from a download: completion, percent progress, and failure with its action code.
 */
package unnamed;

public interface DownloadCallback {
    void onComplete();

    void onProgress(int progress);

    void onFailed(int action);
}
