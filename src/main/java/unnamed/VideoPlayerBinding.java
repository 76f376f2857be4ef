/*
 * Gives direct references to the views of a video player screen. These include a media frame with
 * an ExoPlayer view, an image with loading and play overlays, the toolbar and title, download and
 * sharing controls, a recycler view for related items, a progress bar and ad containers. The
 * constructor asks mapBindings for 27 slots, casts each into its field and clears the root's tag.
 * It then tags the root with this binding and marks itself dirty. No values are bound, so a rebind
 * only resets mDirtyFlags.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.elveren.whatsapp.status.video.R;
import com.elveren.whatsapp.status.video.lib.recycleview.AutofitRecyclerView;

public class VideoPlayerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 26 follow the order of these puts; 26 is the highest, so 27 slots are mapped.
        sViewsWithIds.put(R.id.main_media_frame, 1);
        sViewsWithIds.put(R.id.exoplayer, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.pbLoading, 4);
        sViewsWithIds.put(R.id.playframe, 5);
        sViewsWithIds.put(R.id.play, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.vname, 8);
        sViewsWithIds.put(R.id.ivyoutube, 9);
        // Three download layouts each have an icon in the next slot: rlDownload 10 with icdownload
        // 11, rlDownloadLoading 12 with icdownloadloading 13, and rldownloadcomplated 14 with
        // icdownloadcomplated 15.
        sViewsWithIds.put(R.id.rlDownload, 10);
        sViewsWithIds.put(R.id.icdownload, 11);
        sViewsWithIds.put(R.id.rlDownloadLoading, 12);
        sViewsWithIds.put(R.id.icdownloadloading, 13);
        sViewsWithIds.put(R.id.rldownloadcomplated, 14);
        sViewsWithIds.put(R.id.icdownloadcomplated, 15);
        sViewsWithIds.put(R.id.rlShare, 16);
        sViewsWithIds.put(R.id.rlWhatasapp, 17);
        sViewsWithIds.put(R.id.rlFacebook, 18);
        sViewsWithIds.put(R.id.rlInstagram, 19);
        sViewsWithIds.put(R.id.icmessanger, 20);
        sViewsWithIds.put(R.id.recyclerViewRelated, 21);
        sViewsWithIds.put(R.id.lView, 22);
        sViewsWithIds.put(R.id.progressBar, 23);
        sViewsWithIds.put(R.id.cardnativead, 24);
        sViewsWithIds.put(R.id.native_ad_container, 25);
        sViewsWithIds.put(R.id.googleAds, 26);
    }

    /**
     * Slot 24, the cardnativead id.
     */
    public final FrameLayout cardNativeAdFrame;

    public final SimpleExoPlayerView exoPlayer;

    public final CardView googleAdsCard;

    public final AppCompatImageView icDownload;

    public final AppCompatImageView icDownloadComplete;

    /**
     * A ProgressBar rather than an image view, though it sits among the download icons; it comes
     * from slot 13.
     */
    public final ProgressBar icDownloadLoading;

    public final AppCompatImageView icMessenger;

    public final ImageView image;

    public final AppCompatImageView ivYoutube;

    public final LinearLayout lView;

    public final FrameLayout mainMediaFrame;
    private final CoordinatorLayout coordinatorLayout;

    public final LinearLayout nativeAdContainer;

    /**
     * From slot 4, the pbLoading id; progressBar below comes from slot 23.
     */
    public final ProgressBar loadingBar;

    public final ImageView playButton;

    public final FrameLayout playFrame;

    public final ProgressBar progressBar;

    public final AutofitRecyclerView recyclerViewRelated;

    public final RelativeLayout downloadLayout;
    public final RelativeLayout downloadLoadingLayout;
    /**
     * This field and the three image views after it come from slots 18, 19, 16 and 17, all cast to
     * AppCompatImageView.
     */
    public final AppCompatImageView facebookButton;

    public final AppCompatImageView instagramButton;

    /**
     * An AppCompatImageView, not a layout, taken from the rlShare id in slot 16.
     */
    public final AppCompatImageView shareLayout;

    public final AppCompatImageView whatsAppButton;

    public final RelativeLayout downloadCompleteLayout;
    public final Toolbar toolbar;

    public final AppCompatTextView videoName;

    private long mDirtyFlags = -1L;

    public VideoPlayerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // 27 slots, indices 0 to 26; the root takes 0 and is not listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);

        this.cardNativeAdFrame = (FrameLayout) bindings[24];
        // Each cast must match the view type the layout uses for that id, or construction throws a
        // ClassCastException.
        this.exoPlayer = (SimpleExoPlayerView) bindings[2];
        this.googleAdsCard = (CardView) bindings[26];
        this.icDownload = (AppCompatImageView) bindings[11];
        this.icDownloadComplete = (AppCompatImageView) bindings[15];
        this.icDownloadLoading = (ProgressBar) bindings[13];
        this.icMessenger = (AppCompatImageView) bindings[20];
        this.image = (ImageView) bindings[3];
        this.ivYoutube = (AppCompatImageView) bindings[9];
        this.lView = (LinearLayout) bindings[22];
        this.mainMediaFrame = (FrameLayout) bindings[1];
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.nativeAdContainer = (LinearLayout) bindings[25];
        this.loadingBar = (ProgressBar) bindings[4];
        this.playButton = (ImageView) bindings[6];
        this.playFrame = (FrameLayout) bindings[5];
        this.progressBar = (ProgressBar) bindings[23];
        this.recyclerViewRelated = (AutofitRecyclerView) bindings[21];
        this.downloadLayout = (RelativeLayout) bindings[10];
        this.downloadLoadingLayout = (RelativeLayout) bindings[12];
        this.facebookButton = (AppCompatImageView) bindings[18];
        this.instagramButton = (AppCompatImageView) bindings[19];
        this.shareLayout = (AppCompatImageView) bindings[16];
        this.whatsAppButton = (AppCompatImageView) bindings[17];
        // Slot 14, the rldownloadcomplated id.
        this.downloadCompleteLayout = (RelativeLayout) bindings[14];
        this.toolbar = (Toolbar) bindings[7];
        // Slot 8, the vname id, cast to AppCompatTextView.
        this.videoName = (AppCompatTextView) bindings[8];

        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is used, since the binding has no observed fields (the super
            // constructor got 0).
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and cleared in one locked step, so hasPendingBindings turns false once this
            // runs.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables; every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
