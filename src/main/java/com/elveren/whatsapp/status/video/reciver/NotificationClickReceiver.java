/*
 * Handles a tap on a notification carrying a DownloadItem as JSON: it closes the notification
 * shade, parses the payload with the app's Gson, and only if a video file can be made from it
 * opens VideoViewActivity with the same JSON and removes the notification.
 */
package com.elveren.whatsapp.status.video.reciver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elveren.whatsapp.status.video.App;
import com.elveren.whatsapp.status.video.ui.activity.b.VideoViewActivity;

import unnamed.DownloadItem;
import unnamed.ShareHelper;

public class NotificationClickReceiver extends BroadcastReceiver {
    String data;

    @Override
    public void onReceive(Context context, Intent intent) {
        context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        // The id defaults to 0 when absent, and it must match the id the notification was posted
        // with for cancel to remove it.
        int id = intent.getIntExtra("id", 0);
        data = intent.getStringExtra("data");
            if (ShareHelper.createVideoFile(App.getInstance().gson.fromJson(data, DownloadItem.class)) != null){
                Intent playerIntent = new Intent(context, VideoViewActivity.class);
                playerIntent.putExtra("data", data);
                playerIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(playerIntent);
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationManager != null)
                    notificationManager.cancel(id);

            }
    }
}
