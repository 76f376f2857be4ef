package com.elveren.whatsapp.status.video.ui.activity.b;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.elveren.whatsapp.status.video.R;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.util.ArrayList;

import unnamed.AppActivity;
import unnamed.BaseRecyclerAdapter;
import unnamed.CacheDataSourceFactory;
import unnamed.CardItemAltBinding;
import unnamed.ContentList;
import unnamed.DownloadCallback;
import unnamed.DownloadItem;
import unnamed.DownloadQueue;
import unnamed.FacebookInterstitialLoader;
import unnamed.HttpResponseHandler;
import unnamed.RecyclerViewHolder;
import unnamed.ReportUtil;
import unnamed.ShareHelper;
import unnamed.StatusDbHelper;
import unnamed.VideoPlayerBinding;

/**
 * Plays one video. "data" is the item's JSON (a list row, a deep link or a download
 * notification), or a File when "file" is set (the downloads tab and the status screens). The
 * item can be downloaded with progress and shared to the apps of ShareHelper's codes; a share of
 * an item that is not on the phone yet downloads it first and shares it from the Downloaded
 * broadcast.
 */
public class VideoViewActivity extends AppActivity implements View.OnClickListener, DownloadCallback {

    VideoPlayerBinding binding;
    DownloadItem item;
    File file;
    SimpleExoPlayer player;
    BaseRecyclerAdapter<DownloadItem, RecyclerViewHolder> relatedAdapter;

    /**
     * DownloadQueue sends this for a download started with a share code. Only this item's
     * download is shared, with the code it was started with.
     */
    BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                DownloadItem downloaded = app.gson.fromJson(intent.getStringExtra("data"), DownloadItem.class);
                if (item != null && String.valueOf(item.getId()).equals(String.valueOf(downloaded.getId()))) {
                    app.shareHelper.shareVideo(activity, intent.getIntExtra("action", 0), downloaded);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ReportUtil.logException(e);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_view);

        String title = getString(R.string.app_name);
        try {
            if (getIntent().getBooleanExtra("file", false)) {
                file = (File) getIntent().getSerializableExtra("data");
                title = AppActivity.getFileNameWithoutExtension(file);
            } else {
                item = app.gson.fromJson(getIntent().getStringExtra("data"), DownloadItem.class);
                title = item.getTitle();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ReportUtil.logException(e);
        }
        // Nothing to play: a missing or unreadable "data" closes the screen.
        if (file == null && item == null) {
            finish();
            return;
        }

        setToolbarTitle(binding.toolbar, title);
        binding.videoName.setText(title);
        binding.ivYoutube.setVisibility(View.GONE);
        Glide.with(this).load(file != null ? file : item.getImage().getBaseUrl() + item.getImage().getPath())
                .placeholder(R.drawable.ic_place_holder).centerCrop().into(binding.image);

        player = ExoPlayerFactory.newSimpleInstance(this);
        binding.exoPlayer.setPlayer(player);

        binding.playButton.setOnClickListener(this);
        binding.downloadLayout.setOnClickListener(this);
        binding.whatsAppButton.setOnClickListener(this);
        binding.instagramButton.setOnClickListener(this);
        binding.facebookButton.setOnClickListener(this);
        binding.icMessenger.setOnClickListener(this);
        binding.shareLayout.setOnClickListener(this);

        if (file != null) {
            showDownloadState(binding.downloadCompleteLayout);
        } else {
            updateDownloadState();
            // Counts a view of this video on the server.
            app.shareHelper.reportView(String.valueOf(item.getId()));
        }

        registerReceiver(downloadReceiver, new IntentFilter("android.intent.action.Downloaded"));
        loadRelatedVideos();
        // The ad card stays empty until a native ad loads.
        loadNativeAd(FacebookInterstitialLoader.nativePlacementId, null, null);
    }

    @Override
    public void onClick(View view) {
        if (view == binding.playButton) {
            play();
        } else if (view == binding.downloadLayout) {
            download(0);
        } else if (view == binding.whatsAppButton) {
            share(1);
        } else if (view == binding.instagramButton) {
            share(2);
        } else if (view == binding.facebookButton) {
            share(3);
        } else if (view == binding.icMessenger) {
            share(5);
        } else if (view == binding.shareLayout) {
            share(6);
        }
    }

    /**
     * A file plays from the phone, an item from the server through the media cache.
     */
    private void play() {
        Uri uri = file != null ? Uri.fromFile(file) : Uri.parse(item.getVideo().getBaseUrl() + item.getVideo().getPath());
        player.prepare(new ExtractorMediaSource.Factory(new CacheDataSourceFactory(this, 100 * 1024 * 1024, 5 * 1024 * 1024)).createMediaSource(uri));
        player.setPlayWhenReady(true);
        binding.playFrame.setVisibility(View.GONE);
        binding.image.setVisibility(View.GONE);
    }

    /**
     * A missing app gives ShareHelper's message. A video on the phone is shared at once; one that
     * is not is downloaded with the share code, and the Downloaded broadcast shares it.
     */
    private void share(int code) {
        if (!app.shareHelper.checkAppInstalled(activity, code)) {
            return;
        }
        File video = file != null ? file : ShareHelper.createVideoFile(item);
        if (video != null && video.exists() && (file != null || !DownloadQueue.isActive(String.valueOf(item.getId())))) {
            app.shareHelper.shareFileTo(activity, code, video);
        } else {
            download(code);
        }
    }

    /**
     * Starts the item's download, or queues it while another one runs; DownloadQueue starts the
     * queued one when the running one ends.
     */
    private void download(int action) {
        String id = String.valueOf(item.getId());
        if (DownloadQueue.isActive(id) || DownloadQueue.isQueued(item)) {
            showToast(getString(R.string.player_download_running));
            return;
        }
        if (!DownloadQueue.getActiveTasks().isEmpty()) {
            DownloadQueue.enqueue(item);
            showToast(getString(R.string.player_download_queued));
            return;
        }
        DownloadQueue.start(item, action, new StatusDbHelper(this));
        updateDownloadState();
    }

    /**
     * Complete when the file is on the phone, loading (with this screen following the progress)
     * while the item downloads, download otherwise.
     */
    private void updateDownloadState() {
        DownloadQueue.DownloadTask task = DownloadQueue.getTask(String.valueOf(item.getId()));
        if (task != null) {
            task.setCallback(this);
            showDownloadState(binding.downloadLoadingLayout);
        } else {
            File video = ShareHelper.createVideoFile(item);
            showDownloadState(video != null && video.exists() ? binding.downloadCompleteLayout : binding.downloadLayout);
        }
    }

    private void showDownloadState(View state) {
        binding.downloadLayout.setVisibility(state == binding.downloadLayout ? View.VISIBLE : View.GONE);
        binding.downloadLoadingLayout.setVisibility(state == binding.downloadLoadingLayout ? View.VISIBLE : View.GONE);
        binding.downloadCompleteLayout.setVisibility(state == binding.downloadCompleteLayout ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onProgress(int progress) {
        binding.icDownloadLoading.setProgress(progress);
    }

    /**
     * Called when the download ends, after a failure too, so the file decides the state.
     */
    @Override
    public void onComplete() {
        if (active) {
            updateDownloadState();
        }
    }

    @Override
    public void onFailed(int action) {
        showToast(getString(R.string.player_download_failed));
    }

    /**
     * The most downloaded videos of the server's content list, as cards; a tap plays that one.
     */
    private void loadRelatedVideos() {
        relatedAdapter = new BaseRecyclerAdapter<DownloadItem, RecyclerViewHolder>(R.layout.item_video_alt, new ArrayList<DownloadItem>()) {
            @Override
            protected void bindStatusItem(RecyclerViewHolder holder, DownloadItem video, int position) {
                CardItemAltBinding row = DataBindingUtil.getBinding(holder.itemView);
                row.description.setText(video.getTitle());
                Glide.with(activity).load(video.getImage().getBaseUrl() + video.getImage().getPath())
                        .placeholder(R.drawable.ic_place_holder).centerCrop().into(row.image);
            }
        };
        relatedAdapter.activity = this;
        relatedAdapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View v, int position) {
                startActivity(new Intent(activity, VideoViewActivity.class)
                        .putExtra("data", app.gson.toJson(relatedAdapter.getItem(position))));
            }
        });
        binding.recyclerViewRelated.setAdapter(relatedAdapter);

        RequestParams params = new RequestParams();
        params.put("order_by", "downloads");
        params.put("order_by_type", "desc");
        params.put("page", "1");
        params.put("limit", "10");
        helper.postWithToken("contents", params, new HttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);
                binding.lView.setVisibility(View.GONE);
                try {
                    ContentList list = app.gson.fromJson(new String(responseBody, "UTF-8"), ContentList.class);
                    ArrayList<DownloadItem> related = new ArrayList<>();
                    for (DownloadItem video : list.getItems()) {
                        // The video on screen is not listed again.
                        if (item == null || !String.valueOf(item.getId()).equals(String.valueOf(video.getId()))) {
                            related.add(video);
                        }
                    }
                    relatedAdapter.setItems(related);
                } catch (Exception e) {
                    e.printStackTrace();
                    ReportUtil.logException(e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                super.onFailure(statusCode, headers, responseBody, error);
                binding.lView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    protected void onDestroy() {
        if (player != null) {
            player.release();
            unregisterReceiver(downloadReceiver);
        }
        super.onDestroy();
    }
}
