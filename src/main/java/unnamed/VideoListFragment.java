/*
 * Lists .mp4 and .3gp files from the "Video Status" folder on external storage in a
 * swipe-to-refresh RecyclerView, newest first. The first load happens in onViewCreated if the
 * fragment is already visible, or in setUserVisibleHint once the view exists. Later visibility
 * changes and swipe refreshes rescan the folder. A tap either opens VideoViewActivity directly or
 * first shows a ready interstitial. In that case the position is saved in selectedPosition, and
 * adListener opens the video 200 ms after the ad closes.
 */
package unnamed;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.elveren.whatsapp.status.video.R;
import com.elveren.whatsapp.status.video.ui.activity.b.VideoViewActivity;

import java.io.File;
import java.io.FilenameFilter;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class VideoListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {


    /**
     * Non-null only after onCreateView, which the visibility and load paths rely on.
     */
    private SwipeListBinding binding;

    VideoAdapter videoAdapter;

    /**
     * Empty list handed to the adapter on creation; each scan passes a new list through setItems
     * instead of changing this one.
     */
    List<File> files = new ArrayList<>();


    private LinearLayoutManager layoutManager;
    /**
     * Written before the interstitial is shown and read by adListener after the ad closes.
     */
    int selectedPosition=0;

    /**
     * Attached to the shared interstitial on each ad-gated tap.
     */
    public AdListener adListener = new AdListener() {

        @Override
        public void onAdClosed() {
            super.onAdClosed();



            // Requests the next interstitial right away so that a later tap can show one.
            activity.app.interstitialManager.interstitialAd.loadAd(activity.app.interstitialManager.buildAdRequest());
            activity.app.handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    // Opens the position saved at tap time, not the current scroll position.
                    openVideo(selectedPosition);
                }
            }, 200);
        }

    };

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The hint can arrive before onCreateView; in that case onViewCreated performs the first
        // load instead.
        if (isVisibleToUser && binding!=null) {
            if (videoAdapter == null) {
                // The adapter is built only once; later visible events just rescan the folder.
                initAndLoad();
            } else loadVideoFiles();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video, container, false);
        binding.swipeLayout.setOnRefreshListener(this);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getUserVisibleHint()) initAndLoad();

    }

    private void initAndLoad() {

        if (activity == null) activity = (AppActivity) getActivity();
        setupRecyclerView();
        loadVideoFiles();

    }

    private void setupRecyclerView() {


        binding.swipeLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorPrimary));


        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;

        int paddingDp = 20;
        // Converts 20 dp to pixels; for example, a density of 3.0 gives 60 px.
        int paddingPixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingDp, getResources().getDisplayMetrics());

        // Worked example: a width of 1080 px minus 60 px gives 1020, and 1020*270/480 = 573 after
        // integer division.
        screenWidth = (screenWidth - (paddingPixel));

        // 16:9 video height for the available width
        int videoViewHeight= screenWidth*270/480;


        videoAdapter = new VideoAdapter(activity, files, videoViewHeight);

        layoutManager = new LinearLayoutManager(activity);
        binding.recyclerView.setLayoutManager(layoutManager);


        binding.recyclerView.setAdapter(videoAdapter);

        binding.recyclerView.addOnItemTouchListener(new ItemClickListener() {
            @Override

            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {

                // Shows the ad only when one is ready and nextInt(3) returns 1, which is one of
                // three equally likely values, so roughly one ready tap in three is gated.
                if(activity.app.isInterstitialReady(true) && activity.app.random.nextInt(3)==1){

                    selectedPosition=position;
                    activity.app.interstitialManager.interstitialAd.setAdListener(adListener);
                    activity.app.interstitialManager.interstitialAd.show();

                }else openVideo(position);


            }
        });


    }


    /**
     * An invalid position or a failed start is logged, and nothing is opened.
     */
    private void openVideo(int position){

        try {

            Intent intent = new Intent(activity, VideoViewActivity.class);

            // The cast selects the Serializable overload of putExtra; File implements
            // Serializable.
            intent.putExtra("data", (Serializable) videoAdapter.getItem(position));
            intent.putExtra("file", true);

            startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
            ReportUtil.logException(e);
        }

    }

    private void loadVideoFiles() {

        // Stops the swipe spinner at the start of every load.
        binding.swipeLayout.setRefreshing(false);
        File[] videoLists = new File[0];
        try {
            // listFiles returns null when the folder is missing or cannot be read; the null check
            // below treats that the same as an empty folder.
            videoLists = new File(Environment.getExternalStorageDirectory() + File.separator + "Video Status").listFiles(new FilenameFilter() {
                @Override
               public boolean accept(File file, String name) {
                  // The suffix check ignores case, so "CLIP.MP4" matches, and it excludes
                  // directories even when their names end in .mp4.
                  return !new File(file, name).isDirectory() && (name.toLowerCase().endsWith(".mp4") || name.toLowerCase().endsWith(".3gp"));
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
            ReportUtil.logException(e);
        }
        try {

            // Hides the loading view that onRefresh made visible.
            binding.lView.setVisibility(View.GONE);
            // An empty result shows the no-data view, and a result with files hides it again.
            if (videoLists == null || videoLists.length < 1) {
                videoLists = new File[0];
                binding.ndView.setVisibility(View.VISIBLE);

            } else binding.ndView.setVisibility(View.GONE);

            // Arrays.asList gives a fixed-size view that supports set, so Collections.sort can
            // reorder it in place.
            List<File> fileList = Arrays.asList(videoLists);

            try {

                // Newest files first
                Collections.sort(fileList, new Comparator<File>() {
                    @Override
                    public int compare(File file1, File file2) {

                        return compareFiles(file1, file2);

                    }

                    public int compareFiles(File file1, File file2) {

                        try {
                            // lastModified returns 0 for a file that no longer exists, so such
                            // files sort last.
                            long firstMod = Long.valueOf(file1.lastModified());
                            long secondMod = Long.valueOf(file2.lastModified());
                            // The comparison uses the second file's time against the first's,
                            // which gives descending order; for example, times 200 and 100 put the
                            // 200 file first.
                            return Long.valueOf(secondMod).compareTo(firstMod);
                        } catch (Exception e) {
                            ReportUtil.logException(e);
                        }

                        return 0;
                    }
                });


            } catch (Exception e) {
                e.printStackTrace();
                ReportUtil.logException(e);
            }


            // Builds the adapter if a load runs before setupRecyclerView.
            if (videoAdapter == null) setupRecyclerView();

            videoAdapter.setItems(fileList);

        } catch (Exception e) {
            e.printStackTrace();
            ReportUtil.logException(e);
        }
    }

    @Override
    public void onRefresh() {
        // Resets both views before rescanning; loadVideoFiles then sets them according to what it
        // finds.
        binding.lView.setVisibility(View.VISIBLE);
        binding.ndView.setVisibility(View.GONE);
        loadVideoFiles();
    }


}
