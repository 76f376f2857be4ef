/*
 * Maps a layout resource id and the inflated root view to the binding object that wraps that view.
 * getDataBinder first checks that the root's tag names the same layout, which getLayoutId resolves
 * to an id by reflection on R.layout. It then picks the binding class with a switch on the id and
 * builds a new instance over the view. The overload that takes several views returns null, and so
 * does any layout id missing from the switch. convertBrIdToString knows a name for id 0 only.
 */
package android.databinding;

import android.view.View;

import com.elveren.whatsapp.status.video.R;

import unnamed.CardItemAltBinding;
import unnamed.CardItemBinding;
import unnamed.ContainerToolbarBinding;
import unnamed.ContentAdBinding;
import unnamed.DrawerNavigationBinding;
import unnamed.EditorLayoutBinding;
import unnamed.ImageViewItemBinding;
import unnamed.InstallAdBinding;
import unnamed.LoadMoreBinding;
import unnamed.MainBinding;
import unnamed.MediaNativeAdBinding;
import unnamed.NativeAdMediaBinding;
import unnamed.NativeRelatedVideoBinding;
import unnamed.ProgressBarBinding;
import unnamed.QuoteActionsBinding;
import unnamed.QuoteBinding;
import unnamed.QuotesListBinding;
import unnamed.RecyclerNavigationBinding;
import unnamed.SavedStatusBinding;
import unnamed.SimpleToolbarBinding;
import unnamed.StatusItemBinding;
import unnamed.StatusViewItemBinding;
import unnamed.SwipeListBinding;
import unnamed.SwipeRecyclerFragmentBinding;
import unnamed.TabbedContainerBinding;
import unnamed.TabbedPagerBinding;
import unnamed.UpVidDialogBinding;
import unnamed.UploadVideoBinding;
import unnamed.VideoPlayerBinding;
import unnamed.ViewPagerBinding;
import unnamed.ViewPagerToolbarBinding;
import unnamed.WebViewLoadingBinding;

/**
 * The layout to binding map that the data binding compiler would generate. DataBindingUtil
 * creates it and asks it for the binding of a layout whose root carries the tag
 * "layout/<layout name>_0".
 */
public class DataBinderMapper {
    static final int TARGET_MIN_SDK = 16;

    /**
     * Precondition: the view's tag must be a String that resolves to layoutId. A tag of another
     * type fails on the cast with ClassCastException before the check is reached. A null or
     * malformed tag resolves to 0, which no resource id equals, so it throws the RuntimeException.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: the tag "layout/item_video_0" resolves to R.layout.item_video. If the caller
        // passes R.layout.item_status for that view, the two ids differ and the exception message
        // includes the tag.
        if (getLayoutId((String) view.getTag()) != layoutId) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each case builds a new binding over the given view, chosen by resource id. The binding
        // class names do not follow the layout names, so the pairing here is the only link between
        // a layout and its binding.
        switch (layoutId) {
            case R.layout.activity_main:
                return new DrawerNavigationBinding(bindingComponent, view);
            case R.layout.app_bar_main:
                return new MainBinding(bindingComponent, view);
            case R.layout.content_main:
                return new ViewPagerBinding(bindingComponent, view);
            case R.layout.fragment_video:
                return new SwipeListBinding(bindingComponent, view);
            case R.layout.fragment_status:
                return new SwipeRecyclerFragmentBinding(bindingComponent, view);
            case R.layout.activity_category:
                return new ContainerToolbarBinding(bindingComponent, view);
            case R.layout.activity_quotes:
                return new QuotesListBinding(bindingComponent, view);
            case R.layout.item_quotes_list:
                return new QuoteBinding(bindingComponent, view);
            case R.layout.item_native_ad:
                return new NativeAdMediaBinding(bindingComponent, view);
            case R.layout.activity_saved_quotes:
                return new RecyclerNavigationBinding(bindingComponent, view);
            case R.layout.activity_recenet_status:
                return new TabbedContainerBinding(bindingComponent, view);
            case R.layout.activity_saved_status:
                return new TabbedPagerBinding(bindingComponent, view);
            case R.layout.activity_image_view:
                return new ViewPagerToolbarBinding(bindingComponent, view);
            case R.layout.item_image_view:
                return new ImageViewItemBinding(bindingComponent, view);
            case R.layout.activity_about:
                return new SimpleToolbarBinding(bindingComponent, view);
            case R.layout.activity_privacy_policy:
                return new WebViewLoadingBinding(bindingComponent, view);
            case R.layout.item_status:
                return new StatusItemBinding(bindingComponent, view);
            case R.layout.item_status_round:
                return new StatusViewItemBinding(bindingComponent, view);
            case R.layout.dialog_upvid_layout:
                return new UpVidDialogBinding(bindingComponent, view);
            case R.layout.dialog_download:
                return new ProgressBarBinding(bindingComponent, view);
            case R.layout.item_video:
                return new CardItemBinding(bindingComponent, view);
            case R.layout.item_video_alt:
                return new CardItemAltBinding(bindingComponent, view);
            case R.layout.item_custom_ad:
                return new ContentAdBinding(bindingComponent, view);
            case R.layout.item_load_more:
                return new LoadMoreBinding(bindingComponent, view);
            case R.layout.item_saved_quote:
                return new QuoteActionsBinding(bindingComponent, view);
            case R.layout.item_native_related_video:
                return new NativeRelatedVideoBinding(bindingComponent, view);
            case R.layout.item_mediam_native_ad:
                return new MediaNativeAdBinding(bindingComponent, view);
            case R.layout.item_amnative_app_install1:
                return new InstallAdBinding(bindingComponent, view);
            case R.layout.activity_video_view:
                return new VideoPlayerBinding(bindingComponent, view);
            case R.layout.activity_video_up:
                return new UploadVideoBinding(bindingComponent, view);
            case R.layout.activity_whatsapp_status:
                return new SavedStatusBinding(bindingComponent, view);
            case R.layout.activity_create_quotes:
                return new EditorLayoutBinding(bindingComponent, view);
        }
        // Reached only when the tag matched layoutId but the switch has no case for that layout,
        // so the caller gets null rather than an exception.
        return null;
    }

    /**
     * A layout with several root views has no mapping here, so this overload returns null for
     * every id.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * "layout/<layout name>_0" names the layout whose id R.layout holds under that name.
     */
    int getLayoutId(String tag) {
        // Returns 0 for a tag that cannot name a layout, for example "layout/main" without the
        // "_0" suffix. That 0 makes the comparison in getDataBinder fail.
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        try {
            // 7 is the length of "layout/" and 2 the length of "_0". "layout/item_video_0" has 19
            // characters, and substring(7, 17) gives "item_video". Because "/" and "_" differ, the
            // prefix and suffix cannot overlap, so the indices are always in order. getInt(null)
            // reads a static field.
            return R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    /**
     * Any id other than 0 has no name and yields null.
     */
    String convertBrIdToString(int id) {
        // The only BR id is _all (0): no layout declares a variable.
        return id == 0 ? "_all" : null;
    }
}
