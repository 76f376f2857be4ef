/*
 * Tests the video upload screen against the test content server. A picked video is sent with its
 * email and title, and the server's record is compared byte for byte; picking an already sent file
 * again is refused. It also checks that pressing upload with no pick only shows a toast. A failing
 * upload shows a toast, adds nothing on the server and records no history. The screen is reached
 * through the main activity's menu, and the file picker is answered by hand.
 */
package com.elveren.whatsapp.status.video;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import com.elveren.whatsapp.status.video.ui.activity.b.MainActivity;
import com.elveren.whatsapp.status.video.ui.activity.b.VideoUpActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import server.ContentServer;
import unnamed.UploadVideoBinding;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class UploadTest extends AppTestBase {

    /** A video of 200 KB in the phone's camera folder. */
    private static File video() throws Exception {
        // The fixed seed 7 gives the same 204,800 bytes on every run, so the byte comparison after
        // upload is repeatable.
        byte[] data = new byte[200 * 1024];
        new Random(7).nextBytes(data);
        return writeFile("DCIM", "clip.mp4", data, 1500000000000L);
    }

    private static VideoUpActivity openFromMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // clickMenuItem runs the options-item handler for that id, as a tap on the menu would.
        shadowOf(main).clickMenuItem(R.id.action_file_uplaod);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoUpActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(VideoUpActivity.class, intent).setup().get();
    }

    private static UploadVideoBinding binding(Activity activity) {
        return DataBindingUtil.getBinding(content(activity));
    }

    /** Taps pick and answers the picker with the file, as the gallery would. */
    private static void pick(VideoUpActivity activity, File file) {
        binding(activity).pickVideoButton.performClick();
        // The picker request is taken from the started-for-result record; receiveResult then
        // routes the reply to the activity's result handler with that request's code.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("video/*", request.getType());
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void pickedVideoUploadsWithEmailAndTitleAndIsNotTakenTwice() throws Exception {
        File file = video();
        VideoUpActivity activity = openFromMain();
        UploadVideoBinding binding = binding(activity);
        // Counting the uploads first keeps the checks valid whatever earlier tests sent to the
        // same server.
        int before = server.getUploads().size();

        pick(activity, file);
        binding.etEmail.setText("me@example.org");
        binding.etVideoTitle.setText("Sunset");
        binding.uploadButton.performClick();
        // The dialog comes up before any answer is handled.
        activity.getSupportFragmentManager().executePendingTransactions();
        // The dialog is found by the tag "upload" while it is still showing, and its progress view
        // is kept so its text can be read after the dialog closes.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("upload");
        TextView percent = dialog.getDialog().findViewById(R.id.tvProgress);
        // The dialog's removal marks the end of the upload; by then the progress text must read
        // 100%.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("upload") == null);
        assertEquals("100%", percent.getText().toString());
        assertEquals(activity.getString(R.string.video_uploaded), ShadowToast.getTextOfLatestToast());

        assertEquals(before + 1, server.getUploads().size());
        // The entry at index before is the one this upload appended.
        ContentServer.Upload upload = server.getUploads().get(before);
        assertEquals("me@example.org", upload.email);
        assertEquals("Sunset", upload.title);
        assertEquals("clip.mp4", upload.fileName);
        assertArrayEquals(Files.readAllBytes(file.toPath()), Files.readAllBytes(upload.file.toPath()));

        // The history now holds the file, so picking it again is refused.
        pick(activity, file);
        assertEquals(activity.getString(R.string.video_already_uploaded), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noVideoSendsNothingAndFailedUploadSaysSoAndKeepsNoHistory() throws Exception {
        File file = video();
        VideoUpActivity activity = openFromMain();
        int before = server.getUploads().size();

        // With no pick yet, the button only shows a toast and never adds the dialog.
        binding(activity).uploadButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.pick_video_first), ShadowToast.getTextOfLatestToast());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("upload"));

        // Settings whose server address leads to a path the server refuses: the upload fails.
        activity.appConfigJson = new JSONObject(activity.appConfigJson).put("baseUrl", server.getBaseUrl() + "media/").toString();
        pick(activity, file);
        binding(activity).uploadButton.performClick();
        String fail = activity.getString(R.string.video_upload_fail);
        // Waits for the failure toast; after it, the dialog is gone and the server's upload count
        // is unchanged.
        waitFor(() -> fail.equals(ShadowToast.getTextOfLatestToast()));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("upload"));
        assertEquals(before, server.getUploads().size());

        // Not recorded: the same file may be picked and sent again.
        int toasts = ShadowToast.shownToastCount();
        pick(activity, file);
        // The toast count does not change when the same file is picked again, so no "already
        // uploaded" refusal was shown and the failed attempt left no history.
        assertEquals(toasts, ShadowToast.shownToastCount());
    }
}
