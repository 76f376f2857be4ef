/*
 * Runs video downloads, one HTTP request per item, each shown as a progress notification. All
 * state is static and shared across the process. start() creates the destination file and a
 * DownloadTask; the task posts its notification and issues the request, and is then recorded in
 * activeTasks under its id. Items added with enqueue() wait until a running task finishes, when
 * onFinish takes the oldest one and starts it with action 0. The response callbacks update the
 * notification, the optional DownloadCallback and the active map; on success they also send a
 * broadcast and request a media scan.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.loopj.android.http.RequestHandle;

import com.elveren.whatsapp.status.video.App;
import com.elveren.whatsapp.status.video.R;
import com.elveren.whatsapp.status.video.reciver.NotificationClickReceiver;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public final class DownloadQueue {
    /**
     * One client is shared by every task. It is built on ports 80 and 443 without the no-response
     * workaround.
     */
    private static final AsyncHttpClient httpClient;
    private static StatusDbHelper dbHelper;
    /**
     * Items leave this list only in a finishing task's onFinish, oldest first.
     */
    private static final ArrayList<DownloadItem> pendingQueue = new ArrayList<>();
    /**
     * Keys are String.valueOf(item.getId()); a second start for the same id replaces the stored
     * task.
     */
    private static final HashMap<String, DownloadTask> activeTasks = new HashMap<>();

    static {
        httpClient = new AsyncHttpClient(false, 80, 443);
    }

    private static OnDownloadedListener listener;

    /**
     * Add download item to pending queue
     */
    public static void enqueue(DownloadItem item) {
        // Adding an item here does not start anything; the item starts only after some active task
        // finishes.
        pendingQueue.add(item);
    }

    /**
     * Get task for given id
     */
    public static DownloadTask getTask(String target) {
        return activeTasks.get(target);
    }

    /**
     * Get all active tasks
     */
    public static HashMap<String, DownloadTask> getActiveTasks() {
        // The live map is returned, so callers see later changes and can change it themselves.
        return activeTasks;
    }

    private static void createChannel(NotificationManager notificationManager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel, but only on API 26+ because
            // the NotificationChannel class is new and not in the support library
            // The same "default" id is used when each task creates its notification. Creating it
            // again for every task leaves an existing channel in place.
            NotificationChannel channel = new NotificationChannel("default", "Download", NotificationManager.IMPORTANCE_LOW);
            channel.setDescription("Video Download");
            channel.enableVibration(false);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Check if given item is in progress
     */
    public static boolean isActive(String target) {
        return activeTasks.containsKey(target);
    }

    /**
     * Check if given item is present in queue
     */
    public static boolean isQueued(DownloadItem item) {
        if (pendingQueue.isEmpty()) {
            return false;
        }

        // Ids are compared with equals, so two different items with the same id count as queued.
        for (DownloadItem d : pendingQueue) {
            if (d.getId().equals(item.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Set on download listener
     */
    public static void setListener(OnDownloadedListener listener) {
        DownloadQueue.listener = listener;
    }

    public static void start(DownloadItem item, int action, StatusDbHelper dbHelper) {
        // Only the first non-null helper is kept; later arguments are ignored.
        if (DownloadQueue.dbHelper == null) {
            DownloadQueue.dbHelper = dbHelper;
        }
        startDownload(item, action);
    }

    private static void startDownload(DownloadItem item, int action) {
        File file = ShareHelper.createVideoFile(item);
        // If no file could be created, nothing starts and nothing is recorded or queued.
        if (file != null) {

            DownloadTask task = new DownloadTask(item, file, action);

            // The request is issued before the task is stored, so the task is not yet in
            // activeTasks while execute() runs.
            task.execute();
            activeTasks.put(String.valueOf(item.getId()), task);

            if (listener != null) {
                // The listener fires when a task starts, not when its download completes.
                listener.onDownloaded(item);
            }
        }
    }

    public interface OnDownloadedListener {
        void onDownloaded(DownloadItem item);
    }

    public static class DownloadTask {
        final String fileName;
        final File file;
        NotificationCompat.Builder notificationBuilder;
        RequestHandle request;
        DownloadCallback callback;
        int notificationId = 0;
        private NotificationManager notificationManager;
        private Context context;
        private boolean started = false;
        private long totalSize = 0;
        int action;
        DownloadItem item;
        String failedAction, successAction, cancelAction;


        private DownloadTask(DownloadItem item, File file, int action) {
            failedAction = "download_failed";
            successAction = "download_success";
            cancelAction = "download_cancel";
            String url = item.getVideo().getBaseUrl() + item.getVideo().getPath();
            // The name is the text after the last '/'; a path of /videos/clip.mp4 gives clip.mp4,
            // and a URL with no '/' is kept whole.
            fileName = url.substring(url.lastIndexOf('/') + 1);
            this.file = file;
            this.item = item;
            this.action = action;
            context = App.getInstance();
            // A size of zero or less selects the unknown-size path in onProgress.
            totalSize = item.getVideo().getSize();
        }

        void execute() {

            try {
                // If the item has no id, unboxing it throws and the catch supplies another id.
                notificationId = item.getId();
            } catch (Exception e) {
                // fall back to a time-based id
                ReportUtil.logException(e);
                notificationId = (int) System.currentTimeMillis();
            }

            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            createChannel(notificationManager);

            notificationBuilder = new NotificationCompat.Builder(context, "default");
            notificationBuilder.setContentTitle(AppActivity.stripFileSuffix(file.getName()))
                    .setContentText("Download in progress")
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher_round))
                    .setSmallIcon(R.drawable.ic_download);

            Intent intent = new Intent(context, NotificationClickReceiver.class);
            intent.putExtra("action", action);
            intent.putExtra("id", notificationId);
            intent.putExtra("data", App.getInstance().gson.toJson(item));

            // A time-based request code gives each notification its own PendingIntent, so a later
            // one does not reuse an earlier intent's extras.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, (int) System.currentTimeMillis(), intent, 0);
            notificationBuilder.setContentIntent(pendingIntent);

            notificationBuilder.setProgress(100, 0, false);
            notificationBuilder.setOngoing(true);
            notificationBuilder.setSound(null);
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
            // Progress updates re-post this notification many times, and this keeps them from
            // alerting again after the first.
            notificationBuilder.setOnlyAlertOnce(true);
            notificationManager.notify(notificationId, notificationBuilder.build());

            // Redirects are followed, including relative and circular ones.
            httpClient.setEnableRedirects(true, true, true);
            request = httpClient.get(item.getVideo().getBaseUrl() + item.getVideo().getPath(),
                    new FileAsyncHttpResponseHandler(file) {

                        // Holds the highest percent reported so far; the notification is updated
                        // only when the percent rises.
                        private int lastPercent = 0;

                        @Override
                        public void onCancel() {
                            super.onCancel();
                            // The task's entry and its notification are both removed when the
                            // request is cancelled.
                            activeTasks.remove(String.valueOf(item.getId()));
                            notificationManager.cancel(notificationId);
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
                            notificationBuilder.setContentText("Failed Download");
                            // Any partial file is deleted so a failed download leaves no truncated
                            // video behind.
                            if (file.exists()) {
                                file.delete();
                            }

                            throwable.printStackTrace();

                            // The failure is reported to analytics only when a callback is set.
                            if (callback != null) {
                                callback.onFailed(action);
                                ReportUtil.sendBuilder(new EventBuilder("Download Video").putAttribute("Type", "Fail"));
                            }
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            // The handler calls this after success or failure. It starts the next
                            // queued item, if any, before removing this task.
                            if (!pendingQueue.isEmpty()) {
                                startDownload(pendingQueue.remove(0), 0);
                            }
                            activeTasks.remove(String.valueOf(item.getId()));

                            if (callback != null) {
                                callback.onComplete();
                            }

                            // Clearing the progress bar and the ongoing flag lets the user dismiss
                            // the notification. Its text was already set by onSuccess or
                            // onFailure.
                            notificationBuilder.setProgress(0, 0, false);
                            notificationBuilder.setOngoing(false);
                            notificationManager.notify(notificationId, notificationBuilder.build());

                            // The Handler is bound to the calling thread's Looper, and it posts
                            // the same final notification state again after 500 ms.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    notificationBuilder.setProgress(0, 0, false)
                                            .setOngoing(false);

                                    notificationManager.notify(notificationId, notificationBuilder.build());
                                }
                            }, 500);
                        }

                        @Override
                        public void onProgress(long current, long total) {
                            super.onProgress(current, total);
                            // unknown total size: clear the progress bar once and skip percentages
                            if (totalSize <= 0l) {
                                if (started) {
                                    return;
                                } else {
                                    started = true;
                                }
                            }

                            // This clears the progress bar and posts the notification. started is
                            // set only when the total size is unknown.
                            if (started) {
                                notificationBuilder.setProgress(0, 0, false);
                                notificationManager.notify(notificationId, notificationBuilder.build());
                                return;
                            }

                            // For example, 512 of 2048 bytes gives 25. The percent uses the item's
                            // stated size, not the total the server reports.
                            int percent = (int) ((current * 100) / totalSize);
                            if (lastPercent < percent) {
                                lastPercent = percent;
                                notificationBuilder.setProgress(100, lastPercent, false);
                                notificationManager.notify(notificationId, notificationBuilder.build());

                                if (callback != null) {
                                    callback.onProgress(percent);
                                }
                            }
                        }

                        @Override
                        public void onStart() {
                            super.onStart();
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, File file) {
                            notificationBuilder.setContentText("Download complete");
                            ReportUtil.sendBuilder(new EventBuilder("Download Video").putAttribute("Type", "Complete"));

                            // Downloads started from the queue have action 0, so they never send
                            // this broadcast.
                            if (action != 0) {
                                Intent intent = new Intent("android.intent.action.Downloaded");
                                intent.putExtra("action", action);
                                intent.putExtra("data", App.getInstance().gson.toJson(item));

                                context.sendBroadcast(intent);
                            }

                            // The finished file is handed to the media scanner.
                            ShareHelper.scanMediaFile(context, file);
                        }

                    });
        }

        /**
         * This is read on the response callbacks, so setting it after execute() still affects
         * later progress, completion and failure events.
         */
        public void setCallback(DownloadCallback callback) {
            this.callback = callback;
        }
    }
}
