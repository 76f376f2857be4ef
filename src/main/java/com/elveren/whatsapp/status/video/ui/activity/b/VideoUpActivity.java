/*
 * Lets the user pick a video, checks it against the upload history, previews it, and posts it with
 * an email and a title. videoFile is the state shared between the two steps. onActivityResult
 * resolves the picked Uri to a File, rejects it if the history already holds its path and size,
 * and otherwise stores it. uploadVideo sends that file as multipart data to the base url plus
 * "upload" and shows progress in a dialog. On success the file goes into the history and the
 * selection is cleared; on failure only a toast is shown.
 */
package com.elveren.whatsapp.status.video.ui.activity.b;

import android.content.Intent;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.bumptech.glide.Glide;
import com.elveren.whatsapp.status.video.R;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.File;

import cz.msebera.android.httpclient.Header;
import unnamed.AppActivity;
import unnamed.ReportUtil;
import unnamed.StatusDbHelper;
import unnamed.UploadProgressDialog;
import unnamed.UploadVideoBinding;

/**
 * Uploads a video picked from the phone, with an email and a title, to the content server. Files
 * once uploaded are kept in StatusDbHelper's history and are not taken again.
 */
public class VideoUpActivity extends AppActivity {
    /**
     * The request code that onActivityResult matches to pick results.
     */
    private static final int PICK_VIDEO = 1;

    UploadVideoBinding binding;
    private StatusDbHelper dbHelper;
    private File videoFile;
    private UploadProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_up);
        setToolbarTitle(binding.toolbar, getString(R.string.action_upload_video));
        dbHelper = new StatusDbHelper(this);

        binding.pickVideoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("video/*");
                startActivityForResult(intent, PICK_VIDEO);
            }
        });
        binding.uploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadVideo();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other requests, cancelled picks and results that carry no Uri.
        if (requestCode != PICK_VIDEO || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        File file = getFile(data.getData());
        if (file == null || !file.isFile()) {
            showToast(getString(R.string.pick_video_first));
            return;
        }
        // The history holds the path and the size in whole kilobytes, as recordFile stored them.
        if (dbHelper.isInHistory(file.getAbsolutePath(), String.valueOf(file.length() / 1024))) {
            showToast(getString(R.string.video_already_uploaded));
            return;
        }
        videoFile = file;
        // The file is previewed only after it passes both checks, and it becomes the one
        // uploadVideo will send.
        Glide.with(this).load(videoFile).into(binding.ivVideo);
    }

    /**
     * A file:// Uri is the file itself; a content:// Uri is looked up in the media store.
     */
    private File getFile(Uri uri) {
        // For a file Uri, the path itself is the file.
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        try {
            // For a content Uri, the DATA column of the media store gives the file path. When the
            // provider returns no row or a null path, the method returns null.
            Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Video.Media.DATA}, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst() && cursor.getString(0) != null) {
                        return new File(cursor.getString(0));
                    }
                } finally {
                    // The cursor is closed in finally, even when an early return inside the try
                    // block happens.
                    cursor.close();
                }
            }
        } catch (Exception e) {
            // Any failure is printed and reported, then null is returned. The caller shows the
            // pick-a-video toast in that case.
            e.printStackTrace();
            ReportUtil.logException(e);
        }
        return null;
    }

    private void uploadVideo() {
        if (videoFile == null) {
            showToast(getString(R.string.pick_video_first));
            return;
        }
        // The selection is captured for the callbacks, so a new pick made during the upload does
        // not change which file gets recorded.
        final File file = videoFile;
        RequestParams params = new RequestParams();
        params.put("email", binding.mtEmail.getEditText().getText().toString());
        params.put("title", binding.mtVideoTitle.getEditText().getText().toString());
        try {
            // Adding the file fails if it can no longer be read. The catch reports the error and
            // stops before any dialog or request is started.
            params.put("video", file);
        } catch (Exception e) {
            e.printStackTrace();
            ReportUtil.logException(e);
            showToast(getString(R.string.video_upload_fail));
            return;
        }

        progressDialog = UploadProgressDialog.newInstance();
        progressDialog.show(getSupportFragmentManager(), "upload");
        // The three parameters go out as one POST to the base url from preferences with "upload"
        // appended.
        helper.getHttpClient().post(getPreferences().getBaseUrl() + "upload", params, new AsyncHttpResponseHandler() {
            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                // Skips unknown totals to avoid dividing by zero. Example: 512 of 2048 bytes
                // written gives 25.
                if (totalSize > 0) {
                    progressDialog.setProgress((int) (bytesWritten * 100 / totalSize));
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Dismissing with state loss allowed does not throw if the response arrives after
                // the activity has saved its state.
                progressDialog.dismissAllowingStateLoss();
                // Records the captured file, the one actually sent, so a later pick of the same
                // path and size is refused.
                dbHelper.recordFile(file);
                videoFile = null;
                showToast(getString(R.string.video_uploaded));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                progressDialog.dismissAllowingStateLoss();
                // videoFile is left set, so the same file can be uploaded again without picking it
                // anew.
                showToast(getString(R.string.video_upload_fail));
            }
        });
    }
}
