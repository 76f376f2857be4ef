/*
 * Shows one scrollable, paged list of video, group or quote rows; the integer content type passed
 * in the arguments sets the data source and the request shape. Loading starts from onViewCreated
 * or setUserVisibleHint through setupFragment, which reads the config, picks the encrypted local
 * route or the token route and a start page, then calls requestVideos. The load-more footer and
 * swipe refresh come back into requestVideos through nextPage and onRefresh. Replies are parsed
 * into rows, mixed with spacer and custom ad rows, and handed to a single VideoAdapter that is
 * built on the first parsed reply. The fields page, localMode, statusEnabled and videoAdapter are
 * shared by every path, and the loading, empty, error and no-data views are switched on each
 * request and reply.
 */
package unnamed;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.content.res.AppCompatResources;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.elveren.whatsapp.status.video.R;
import com.elveren.whatsapp.status.video.ui.activity.b.CategoryActivity;
import com.elveren.whatsapp.status.video.ui.activity.b.SearchActivity;
import com.elveren.whatsapp.status.video.ui.activity.b.VideoViewActivity;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.message.BasicHeader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class VideoListFragment2 extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Defaults to 0 until onViewCreated reads it from the arguments; every request, parse and
     * row-building branch below switches on this value.
     */
    int contentType = 0;
    SwipeListBinding binding;

    /**
     * The type is stored under the "data" key that onViewCreated reads back, so it comes back with
     * the arguments Bundle when the fragment is re-created.
     */
    public static VideoListFragment2 newInstance(int videoType) {
        VideoListFragment2 fragment = new VideoListFragment2();
        Bundle bundle = new Bundle();
        bundle.putInt("data", videoType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video, container, false);
        binding.swipeLayout.setOnRefreshListener(this);
        // Tints the scroll-to-top button white; if wrapping or tinting fails, the error is only
        // logged and the button keeps its original drawable.
        try {
            ColorStateList colorStateList = AppCompatResources.getColorStateList(getContext(), R.color.white);
            Drawable wrapped = DrawableCompat.wrap(binding.sttop.getDrawable());
            DrawableCompat.setTintList(wrapped, colorStateList);
            binding.sttop.setImageDrawable(wrapped);
        } catch (Exception e) {
            e.printStackTrace();
            ReportUtil.logException(e);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // A missing arguments Bundle throws here, and the type falls back to 1.
            contentType = getArguments().getInt("data");
        } catch (Exception e) {
            e.printStackTrace();
            ReportUtil.logException(e);
            contentType = 1;
        }
        spacing = (int) getResources().getDimension(R.dimen.len_50);
        // When the page isn't visible yet, loading waits for setUserVisibleHint; binding is set by
        // then, so that later call passes its null check.
        if (getUserVisibleHint()) {
            setupFragment();
        }
    }

    int spacing;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The binding check is needed because the hint can arrive before onCreateView. This
        // reloads only while videoAdapter is null or videoAdapter.getItemCount() is below 1, so
        // coming back to a filled page keeps its rows.
        if (isVisibleToUser && binding != null && (videoAdapter == null || videoAdapter.getItemCount() < 1)) {
            setupFragment();
            // The background hint is shown only for types 8 and 5, and only on this path, never on
            // the first load from onViewCreated.
            if (contentType == 8 || contentType == 5) {
                Snackbar.make(binding.rootLayout, R.string.tap_to_change_bg, Snackbar.LENGTH_LONG).show();
            }
        }
    }

    private void setupFragment() {
        if (activity == null) {
            activity = (AppActivity) getActivity();
        }
        // loadConfig must run before requestVideos, since types 6 and 8 build their URLs and
        // headers from config.
        loadConfig();
        binding.eView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestVideos();
            }
        });
        // responseHandler.onFailure stores false under this key, so after one failed status
        // request later requests take the token route instead.
        statusEnabled = activity.app.getPreferences().getBoolean("VS_STATUS", true);
        // Local mode is chosen only for types 1 to 5 with the flag on, and it leaves page as it
        // is; every other case starts from a random page.
        if (statusEnabled && (contentType == 1 || contentType == 2 || contentType == 3 || contentType == 4 || contentType == 5)) {
            localMode = true;
        } else if (contentType == 3) {
            page = randomInRange(4, 7);
        } else {
            page = randomInRange(1, 7);
        }
        // initConfig sets up the server credentials and crypto that buildRequestBody uses for its
        // token and its encryption.
        initConfig();
        requestVideos();
    }

    /**
     * Returns nextInt(max - min) shifted by min, so under the usual bound contract
     * randomInRange(4, 7) gives 4, 5 or 6 and never 7.
     */
    public int randomInRange(int min, int max) {
        return activity.app.random.nextInt(max - min) + min;
    }

    /**
     * Page number sent with every request; onRefresh resets it to 1 and nextPage adds 1.
     */
    int page = 1;
    /**
     * Selects the encrypted POST route in requestVideos and the decrypt branch in onSuccess;
     * setupFragment is the only place that sets it.
     */
    boolean localMode = false;
    /**
     * Mirrors the VS_STATUS preference; requests take the encrypted route only while both this
     * flag and localMode are true.
     */
    boolean statusEnabled = true;

    public void requestVideos() {
        // Offline, no request is made: the footer and refresh spinner are reset, and the error
        // view appears only if no rows are shown, so an existing list stays on screen. Tapping the
        // error view calls this method again.
        if (!activity.isNetworkConnected()) {
            if (videoAdapter != null) {
                videoAdapter.resetFooter();
            }
            binding.swipeLayout.setRefreshing(false);
            binding.lView.setVisibility(View.GONE);
            binding.nView.setVisibility(View.GONE);
            binding.wView.setVisibility(View.GONE);
            if (videoAdapter == null || videoAdapter.getItemCount() < 1) {
                binding.eView.setVisibility(View.VISIBLE);
            }
            return;
        }
        // The full-screen loading view is shown only for an empty list; later pages rely on the
        // adapter footer instead.
        binding.lView.setVisibility(videoAdapter == null || videoAdapter.getItemCount() < 1 ? View.VISIBLE : View.GONE);
        binding.nView.setVisibility(View.GONE);
        binding.wView.setVisibility(View.GONE);
        binding.eView.setVisibility(View.GONE);
        RequestParams params = new RequestParams();
        // Example: type 2 off the local route sends order_by downloads, page, limit 20, day 7,
        // with languages and an empty order_by_type to the contents path. Types 6 and 8 and the
        // local route don't use these params.
        params.put("order_by", contentType == 1 || contentType == 3 || contentType == 4 ? "created_at" : "downloads");
        params.put("page", String.valueOf(page));
        params.put("limit", "20");
        if (contentType == 2) {
            params.put("day", "7");
        } else if (contentType == 3 || contentType == 4) {
            params.put("with_content", "yes");
        }
        if (contentType != 4) {
            params.put("with", "languages");
            params.put("order_by_type", contentType == 1 || contentType == 3 ? "desc" : "");
        }
        // Order of checks matters: types 8 and 6 are tested before local mode, so they never take
        // the encrypted route.
        if (contentType == 8) {
            loadPagedContent();
        } else if (contentType == 6) {
            // Type 6 fetches a static JSON list named after the lowercased category name under
            // config's base URL; onSuccess parses it as a bare array.
            activity.helper.get(config.getBaseUrl() + getCategoryActivity().getCategory().getName().toLowerCase() + "/data.json", null, responseHandler);
        } else if (localMode && statusEnabled) {
            RequestParams localParams = new RequestParams();
            localParams.put("page", page);
            StringEntity body = buildRequestBody();
            String url = "";
            // Only types 1 to 5 reach this branch. Types 1 and 3 use the latest path, type 2 puts
            // the weekly prefix before it, type 4 posts to search and type 5 falls to the default
            // path.
            if (contentType == 1 || contentType == 3) {
                url = activity.getApp().getConfig().getLatestPath();
            } else if (contentType == 2) {
                url = activity.getApp().getConfig().getWeeklyPrefix() + activity.getApp().getConfig().getLatestPath();
            } else if (contentType == 4) {
                url = "search";
            } else {
                url = activity.getApp().getConfig().getDefaultPath();
            }
            activity.helper.postAuthenticated(url, body, localParams, activity.getApp().getConfig(), responseHandler, activity);
        } else {
            // Token route: type 4 searches by the tag name from the search screen, type 3 loads a
            // category by id, and any other type loads contents.
            activity.helper.postWithToken(contentType == 4 ? "search/tags/name/" + getSearchActivity().getData() : contentType == 3 ? "categories/" + getCategoryActivity().getCategory().getCategoryId() : "contents", params, responseHandler);
        }
    }

    /**
     * Serves every request except type 8, which has its own handler in loadPagedContent.
     */
    HttpResponseHandler responseHandler = new HttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            super.onSuccess(statusCode, headers, responseBody);
            try {
                String response = new String(responseBody, "UTF-8");
                ContentList playlist = new ContentList();
                VideoGroup mainPlaylist = null;
                // There are three parse paths. Type 6 off the local route reads a bare array, a
                // non-JSON reply in local mode is decrypted first, and any other reply is mapped
                // straight onto ContentList.
                if (!localMode && contentType == 6) {
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        DownloadItem video = new DownloadItem();
                        JSONObject videoOBJ = jsonArray.getJSONObject(i);
                        String title = videoOBJ.getString("title");
                        try {
                            // The title loses everything from its last dot, so "clip.final.mp4"
                            // becomes "clip.final"; a title without a dot is kept as it is.
                            if (title.contains(".")) {
                                title = title.substring(0, title.lastIndexOf("."));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ReportUtil.logException(e);
                        }
                        video.setTitle(title);
                        String fileUrl = videoOBJ.getString("url");
                        // The URL splits after its last slash, so "media/a/b.mp4" gives folder
                        // "media/a/" and file "b.mp4"; the thumbnail is looked for in the same
                        // folder as "b.mp4.jpg".
                        String videoFolder = fileUrl.substring(0, fileUrl.lastIndexOf("/") + 1);
                        String videoFile = fileUrl.substring(videoFolder.length());
                        VideoSource videoSrc = new VideoSource();
                        videoSrc.setPath(videoFolder);
                        videoSrc.setFileName(videoFile);
                        videoSrc.setSize(0L);
                        video.setVideo(videoSrc);
                        ImageFile imgSrc = new ImageFile();
                        imgSrc.setPath(videoFolder);
                        imgSrc.setFileName(videoFile + ".jpg");
                        video.setImage(imgSrc);
                        video.setId(0);
                        playlist.addItem(video);
                    }
                } else if (localMode && statusEnabled && !isJson(response)) {
                    response = new String(activity.app.getCrypto().decrypt(response));
                    JSONObject rootObject = new JSONObject(response);
                    // showUpdateDialog receives every status code before the switch. Code 1
                    // carries data, code 2 shows a toast, and any other code adds nothing.
                    activity.showUpdateDialog(rootObject.getLong("status_code"), rootObject.getString("msg"));
                    switch (rootObject.getInt("status_code")) {
                        case 1:
                            // Type 5 maps the whole decrypted reply onto VideoGroup instead of
                            // building rows from the info array.
                            if (contentType == 5) {
                                mainPlaylist = activity.app.gson.fromJson(response, VideoGroup.class);
                            } else {
                                JSONArray jsonArray = rootObject.optJSONArray("info");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    DownloadItem video = new DownloadItem();
                                    JSONObject videoOBJ = jsonArray.getJSONObject(i);
                                    String videoTitle = videoOBJ.optString("title", "");
                                    try {
                                        if (videoTitle.contains(".")) {
                                            videoTitle = videoTitle.substring(0, videoTitle.lastIndexOf("."));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        ReportUtil.logException(e);
                                    }
                                    video.setTitle(videoTitle);
                                    // With empty defaults, a missing img or video gives an empty
                                    // path and file name, since splitUrl of "" returns two empty
                                    // strings.
                                    String[] imgSrc = splitUrl(videoOBJ.optString("img", ""));
                                    String[] vidSrc = splitUrl(videoOBJ.optString("video", ""));
                                    VideoSource videoSrc = new VideoSource();
                                    videoSrc.setPath(vidSrc[0]);
                                    videoSrc.setFileName(vidSrc[1]);
                                    videoSrc.setSize(videoOBJ.optLong("size", 0));
                                    video.setVideo(videoSrc);
                                    ImageFile imgSrcFile = new ImageFile();
                                    imgSrcFile.setPath(imgSrc[0]);
                                    imgSrcFile.setFileName(imgSrc[1]);
                                    video.setImage(imgSrcFile);
                                    video.setId(videoOBJ.optInt("id", 0));
                                    video.setAutoId(videoOBJ.optInt("auto_id", 0));
                                    playlist.addItem(video);
                                }
                            }
                            break;
                        case 2:
                            Toast.makeText(activity, "Somthing went wrong.\nPlease try again later.", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            break;
                    }
                } else {
                    playlist = activity.app.gson.fromJson(response, ContentList.class);
                }
                // The adapter is built on the first parsed reply, so the row-building methods
                // below can assume it exists.
                if (videoAdapter == null) {
                    setupRecyclerView();
                }
                // Load-more stays on only when a full page of 20 came back. A shorter page hides
                // the footer, and the footer message is set only for group replies.
                if (playlist.getItems().size() < 20 && (mainPlaylist == null || mainPlaylist.getItems().size() < 20)) {
                    if (mainPlaylist != null) {
                        videoAdapter.showFooterMessage("No more quotes");
                    }
                    videoAdapter.hideFooter();
                } else {
                    videoAdapter.showFooter();
                    videoAdapter.setLoadMoreEnabled(true);
                }
                // Group replies go through addPlaylistItems, and every other reply goes through
                // addMainItems.
                if (mainPlaylist == null) {
                    addMainItems(playlist);
                } else {
                    addPlaylistItems(mainPlaylist);
                }
                binding.lView.setVisibility(View.GONE);
                binding.swipeLayout.setRefreshing(false);
                // The no-data view appears only if the adapter is still empty after the merge.
                if (videoAdapter.getItemCount() < 1) {
                    binding.nView.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                // Any parse, decrypt or mapping failure lands here and shows the no-data view.
                binding.nView.setVisibility(View.VISIBLE);
                e.printStackTrace();
                ReportUtil.logException(e);
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            super.onFailure(statusCode, headers, responseBody, error);
            // A failure while online is blamed on the status route. The flag is cleared and
            // stored, and the request is retried at once on the token route, because requestVideos
            // now finds statusEnabled false.
            if (statusEnabled && activity.isNetworkConnected()) {
                statusEnabled = false;
                activity.app.getPreferences().putBoolean("VS_STATUS", statusEnabled);
                // Type 5 isn't retried; it shows the no-quotes message instead.
                if (contentType != 5) {
                    requestVideos();
                } else {
                    binding.lView.setVisibility(View.GONE);
                    binding.ndView.setText(R.string.no_quotes_data);
                    binding.ndView.setVisibility(View.VISIBLE);
                }
                return;
            }
            // A failure while offline, or one after the status flag is already off, leaves the
            // same idle state that requestVideos sets when offline.
            if (videoAdapter != null) {
                videoAdapter.resetFooter();
            }
            binding.swipeLayout.setRefreshing(false);
            binding.lView.setVisibility(View.GONE);
            binding.nView.setVisibility(View.GONE);
            binding.wView.setVisibility(View.GONE);
            if (videoAdapter == null || videoAdapter.getItemCount() < 1) {
                binding.eView.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * The payload gets the app crypto first and CryptoUtil second, in that order. Any exception
     * returns null, and that null is still passed on to postAuthenticated.
     */
    private StringEntity buildRequestBody() {
        StringEntity body = null;
        try {
            JSONObject json = new JSONObject();
            // The same page number is sent inside the encrypted payload and as the page param
            // built in requestVideos.
            json.put("page", page);
            if (contentType == 3) {
                json.put("cate_id", getCategoryActivity().getCategory().getCategoryId());
            }
            if (contentType == 4) {
                json.put("search_string", getSearchActivity().getData());
            }
            json.put("token", activity.getApp().getConfig().getToken());
            json.put("vs_app", "com.example.whatsapp.status.video");
            json.put("vs_appver", "1.0.16.8");
            String data = CryptoUtil.toHex(activity.app.getCrypto().encrypt(json.toString()));
            body = new StringEntity(data);
            body.setContentType(new BasicHeader("Content-Type", "application/json"));
        } catch (Exception e) {
            ReportUtil.logException(e);
        }
        return body;
    }

    private void loadPagedContent() {
        RequestParams params = new RequestParams();
        // This source takes a PageNo parameter instead of the page and limit fields built in
        // requestVideos.
        params.put("PageNo", String.valueOf(page));
        AsyncHttpClient client = activity.helper.getHttpClient();
        // The headers are added to the client returned by helper; with this library, client
        // headers go on every later request that client makes, not only this one.
        client.addHeader("Hashkey", config.getHashKey());
        client.addHeader("User-Agent", System.getProperty("http.agent"));
        client.get(config.getEndpoint(), params, new HttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);
                try {
                    String response = new String(responseBody, "UTF-8");
                    PageResponse playlist = activity.app.gson.fromJson(response, PageResponse.class);
                    if (videoAdapter == null) {
                        setupRecyclerView();
                    }
                    // Example: 20 items keep load-more on, while 19 hide the footer because that
                    // page is treated as the last.
                    if (playlist.getItems().size() >= 20) {
                        videoAdapter.showFooter();
                        videoAdapter.setLoadMoreEnabled(true);
                    } else {
                        videoAdapter.hideFooter();
                    }
                    addPageItems(playlist);
                    binding.lView.setVisibility(View.GONE);
                    binding.swipeLayout.setRefreshing(false);
                    if (videoAdapter.getItemCount() < 1) {
                        binding.nView.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    binding.nView.setVisibility(View.VISIBLE);
                    e.printStackTrace();
                    ReportUtil.logException(e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                super.onFailure(statusCode, headers, responseBody, error);
                // Unlike the shared handler, a failure here leaves statusEnabled alone and only
                // restores the idle views.
                if (videoAdapter != null) {
                    videoAdapter.resetFooter();
                }
                binding.swipeLayout.setRefreshing(false);
                binding.lView.setVisibility(View.GONE);
                binding.nView.setVisibility(View.GONE);
                binding.wView.setVisibility(View.GONE);
                if (videoAdapter == null || videoAdapter.getItemCount() < 1) {
                    binding.eView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Spacer rows are mixed into the quote rows. On a first page (videoAdapter.getItemCount() is 0, page is 1, or
     * binding.swipeLayout.isRefreshing() is true), they follow items 2, 8 and 14, so 20 items give 23 rows
     * with spacers at rows 3, 10 and 17. Later pages place them after items 0, 7 and 13.
     */
    private void addPageItems(PageResponse playlist) {
        List<QuoteItem> data = playlist.getItems();
        List<ListItem> items = new ArrayList<>();
        try {
            for (int i = 0; i < data.size(); i++) {
                QuoteItem item = data.get(i);
                items.add(new ListItem(6, 1, item));
                // This first-page test reads adapter state that stays fixed during the loop,
                // because rows reach the adapter only in submitItems.
                if (videoAdapter.getItemCount() == 0 || page == 1 || binding.swipeLayout.isRefreshing()) {
                    if (i == 2 || i == 8 || i == 14) {
                        items.add(new ListItem(getSpacerType(), 1));
                    }
                } else if (i == 0 || i == 7 || i == 13) {
                    items.add(new ListItem(getSpacerType(), 1));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ReportUtil.logException(e);
        }
        submitItems(items);
    }

    /**
     * Returns 10 when videoAdapter.adLoaded is false. Otherwise, or if that check throws, it
     * returns 4.
     */
    private int getSpacerType() {
        try {
            if (!videoAdapter.adLoaded) {
                return 10;
            }
        } catch (Exception e) {
        }
        return 4;
    }

    /**
     * When binding.swipeLayout.isRefreshing() is true the list is replaced. Otherwise the rows are appended.
     */
    private void submitItems(List<ListItem> items) {
        // isRefreshing is true after a swipe, and the handlers stop the spinner only after this
        // call, which keeps this check valid for a refresh.
        if (binding.swipeLayout.isRefreshing()) {
            videoAdapter.setItems(items);
        } else {
            videoAdapter.addItems(items);
        }
    }

    /**
     * Builds view type 5 rows from the group reply's items, with the same spacer placement as
     * addPageItems.
     */
    private void addPlaylistItems(VideoGroup playlist) {
        List<VideoGroup> data = playlist.getItems();
        List<ListItem> items = new ArrayList<>();
        try {
            for (int i = 0; i < data.size(); i++) {
                VideoGroup item = data.get(i);
                items.add(new ListItem(5, 1, item));
                if (videoAdapter.getItemCount() == 0 || page == 1 || binding.swipeLayout.isRefreshing()) {
                    if (i == 2 || i == 8 || i == 14) {
                        items.add(new ListItem(getSpacerType(), 1));
                    }
                } else if (i == 0 || i == 7 || i == 13) {
                    items.add(new ListItem(getSpacerType(), 1));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ReportUtil.logException(e);
        }
        submitItems(items);
    }

    /**
     * Splits after the last slash: "a/b/c.mp4" gives "a/b/" and "c.mp4". With no slash,
     * lastIndexOf returns -1, so the folder is empty and the file is the whole string.
     */
    private String[] splitUrl(String fileUrl) {
        String[] parts = new String[2];
        String videoFolder = fileUrl.substring(0, fileUrl.lastIndexOf("/") + 1);
        String videoFile = fileUrl.substring(videoFolder.length());
        parts[0] = videoFolder;
        parts[1] = videoFile;
        return parts;
    }

    private void loadConfig() {
        // Parses the host's config JSON; config supplies the base URL for type 6 and the endpoint
        // and hash key for type 8.
        config = activity.app.gson.fromJson(activity.getAppConfigJson(), AppConfig.class);
    }

    private void initConfig() {
        // Credentials are set before initCrypto, and setupFragment runs both before requestVideos.
        activity.getApp().setConfig(new ServerCredentials(activity.getJsonKeys()));
        initCrypto();
    }

    /**
     * Casts the host; only types 3, 4 and 6 use these casts, and a host of any other class makes
     * the cast throw ClassCastException.
     */
    private CategoryActivity getCategoryActivity() {
        return (CategoryActivity) activity;
    }

    private SearchActivity getSearchActivity() {
        return (SearchActivity) activity;
    }

    private void addMainItems(ContentList playlist) {
        List<DownloadItem> data = playlist.getItems();
        ArrayList<ListItem> items = new ArrayList<>();
        // Java binds && tighter than ||, so server order is kept only in local mode for types 1
        // and 2. Local type 2 keeps its order, while non-local type 2 and local type 3 are
        // shuffled.
        if (contentType != 1 && contentType != 2 || !localMode) {
            Collections.shuffle(data);
        }
        addItemsWithAds(items, data);
        submitItems(items);
    }

    /**
     * Row tapped before an interstitial, kept so adListener can open that row after the ad closes.
     */
    int clickedPosition = 0;

    /**
     * Builds view type 3 video rows with spacers, then inserts type 9 custom ad rows from the
     * VS_CADS preference, skipping ads whose package is already installed.
     */
    private void addItemsWithAds(List<ListItem> items, List<DownloadItem> data) {
        try {
            for (int i = 0; i < data.size(); i++) {
                DownloadItem item = data.get(i);
                items.add(new ListItem(3, 1, item));
                if (videoAdapter.getItemCount() == 0 || page == 1 || binding.swipeLayout.isRefreshing()) {
                    if (i == 2 || i == 8 || i == 14) {
                        items.add(new ListItem(getSpacerType(), 1));
                    }
                } else if (i == 0 || i == 7 || i == 13) {
                    items.add(new ListItem(getSpacerType(), 1));
                }
            }
            String ads = activity.app.getPreferences().getString("VS_CADS", "");
            if (ads.length() > 0) {
                List<Integer> positions = new ArrayList<>();
                List<AdItem> cAds = new ArrayList<>();
                try {
                    for (AdItem adItem : activity.app.gson.fromJson(ads, AdList.class).getAds()) {
                        if (!activity.isPackageInstalled(adItem.getPackage())) {
                            // positions and cAds are filled together, so aPos indexes the same ad
                            // in both; a parse failure keeps whatever was added before it.
                            positions.add(adItem.getPosition());
                            cAds.add(adItem);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Custom ads go at their configured absolute positions when those fall inside this page
                try {
                    int aPos = 0;
                    for (AdItem cAd : cAds) {
                        int pos = positions.get(aPos);
                        // Offset is the adapter's row count before this page, or 0 when the list
                        // is replaced. Example: with 23 rows shown and a 23-row page, offset is
                        // 23, so an ad at 30 goes in at index 7 and an ad at 5 is skipped. Each
                        // insert grows items, which widens the range for later ads.
                        int offset = videoAdapter == null || binding.swipeLayout.isRefreshing() ? 0 : videoAdapter.getItemCount();
                        if (videoAdapter == null || items.size() + offset > pos && offset <= pos) {
                            items.add(pos - offset, new ListItem(9, 1, cAd));
                        }
                        aPos++;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ReportUtil.logException(e);
        }
    }

    /**
     * Kept so the scroll listener can ask for the first visible row.
     */
    private LinearLayoutManager layoutManager;
    private VideoAdapter videoAdapter;

    private void setupRecyclerView() {
        binding.swipeLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorPrimary));
        layoutManager = new LinearLayoutManager(activity);
        binding.recyclerView.setLayoutManager(layoutManager);
        // loadAd runs before the adapter is built, and nativeAdsManager is passed to the adapter.
        loadAd();
        videoAdapter = new VideoAdapter(activity, new ArrayList<ListItem>(), contentType, ShareHelper.calculateImageWidth(activity, 480, contentType == 8 || contentType == 5 ? 350 : 270), nativeAdsManager);
        videoAdapter.setOnLoadMoreListener(new BaseRecyclerAdapter.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                nextPage();
            }
        }, binding.recyclerView);
        videoAdapter.setPadding(18);
        binding.recyclerView.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View v, int position) {
                if (adapter.getItemViewType(position) == 3) {
                    // When the interstitial is ready, a tap shows it if nextInt(3) returns 1,
                    // about one tap in three. The video then opens from adListener once the ad
                    // closes; otherwise it opens at once.
                    if (activity.app.isInterstitialReady(true) && activity.app.random.nextInt(3) == 1) {
                        clickedPosition = position;
                        activity.app.interstitialManager.interstitialAd.setAdListener(adListener);
                        activity.app.interstitialManager.interstitialAd.show();
                    } else {
                        openVideo(position);
                    }
                } else if (adapter.getItemViewType(position) == 9) {
                    // Custom ad rows open the store page for their package and report a click
                    // event carrying that package.
                    String pkg = ((ListItem) videoAdapter.getItem(position)).getContent().getPackage();
                    activity.openAppInStore(pkg);
                    ReportUtil.sendBuilder(new EventBuilder("CAds Click").putAttribute("Pkg", pkg));
                }
            }
        });
        binding.sttop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 5 also zeroes the scroll totals, which onScrolled otherwise only adds to.
                if (contentType == 5) {
                    scrollY = 0;
                    scrollOffset = 0;
                }
                binding.recyclerView.scrollToPosition(0);
            }
        });
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                scrollY += dy;
                int firstPosition = layoutManager.findFirstVisibleItemPosition();
                if (firstPosition != RecyclerView.NO_POSITION) {
                    // The button shows once the first visible row is past index 10 and hides again
                    // at 10 or below.
                    int visibility = firstPosition > 10 ? View.VISIBLE : View.GONE;
                    updateButtonVisibility(visibility);
                }
            }
        });
    }

    int scrollY = 0;
    int scrollOffset = 0;
    /**
     * Last state passed to updateButtonVisibility; it starts as GONE, so the first scroll past row
     * 10 animates the button in.
     */
    int buttonVisibility = View.GONE;

    private void updateButtonVisibility(int visibility) {
        if (buttonVisibility != visibility) {
            buttonVisibility = visibility;
            // sttop is made visible in both cases; only the animation and its length differ, 700
            // ms for showing and 400 ms for hiding.
            binding.sttop.setVisibility(View.VISIBLE);
            AnimationRunner.with(visibility == View.VISIBLE ? AnimationType.BounceInUp : AnimationType.BounceInDown).setDuration(visibility == View.VISIBLE ? 700L : 400L).playOn(binding.sttop);
        }
    }

    private void openVideo(int position) {
        try {
            Intent intent = new Intent(activity, VideoViewActivity.class);
            // The tapped row's data is sent as JSON under "data"; a bad position or a row without
            // data is only logged.
            intent.putExtra("data", activity.app.gson.toJson(((ListItem) videoAdapter.getItem(position)).getData()));
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ReportUtil.logException(e);
        }
    }

    public AdListener adListener = new AdListener() {
        @Override
        public void onAdClosed() {
            super.onAdClosed();
            // The next interstitial is requested before the video opens, so a later tap can find
            // one ready.
            activity.app.interstitialManager.loadInterstitial(activity.app.adListener);
            openVideo(clickedPosition);
        }
    };

    /**
     * Called by the adapter's load-more listener; the new page then takes the append path in
     * submitItems.
     */
    private void nextPage() {
        page += 1;
        requestVideos();
    }

    public int getContentType() {
        return contentType;
    }

    @Override
    public void onRefresh() {
        // Load-more is paused so the footer can't ask for another page while the list is replaced;
        // onSuccess turns it back on after a full page.
        if (videoAdapter != null) {
            videoAdapter.setLoadMoreEnabled(false);
        }
        // page goes back to 1, but outside local mode setupFragment then picks a random start page
        // again.
        page = 1;
        setupFragment();
    }
}
