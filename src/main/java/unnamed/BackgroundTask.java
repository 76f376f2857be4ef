package unnamed;

/**
 * Work that AsyncTaskRunner runs off the main thread. The returned value goes to the callback's
 * onSuccess, and a thrown exception to its onError.
 */
public interface BackgroundTask {
    Object doInBackground(Object param) throws Exception;
}
