package unnamed;

import android.content.Context;

/**
 * Receives the result of a BackgroundTask on the main thread.
 */
public interface TaskCallback<T> {
    void onSuccess(Context context, T data);

    void onError(Context context, Exception e);
}
