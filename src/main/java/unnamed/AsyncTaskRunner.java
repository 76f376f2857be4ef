package unnamed;

import android.content.Context;

import com.elveren.whatsapp.status.video.App;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Runs a BackgroundTask on a worker thread and hands its result, or the exception it threw, to the
 * callback on the main thread.
 */
public class AsyncTaskRunner {
    private static final Executor executor = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "AsyncTaskRunner");
            // Worker threads never keep the process alive on their own.
            thread.setDaemon(true);
            return thread;
        }
    });

    @SuppressWarnings("unchecked")
    public static <T> void execute(final Context context, final BackgroundTask task, final TaskCallback<T> callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final Object result = task.doInBackground(null);
                    App.getInstance().handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(context, (T) result);
                        }
                    });
                } catch (final Exception e) {
                    App.getInstance().handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(context, e);
                        }
                    });
                }
            }
        });
    }
}
