/*
 * Holds direct references to the views of a native app-install ad layout whose root is a
 * UnifiedNativeAdView. Callers can then fill the headline, icon, media, rating, price, store and
 * call-to-action views without looking them up. The static table maps each view id to a slot in
 * the array filled by mapBindings, and the constructor casts each slot into its field. The inflate
 * and bind methods build an instance from the layout, and bind checks the root tag first. Dirty
 * flags only track whether a pass is pending; the pass itself sets nothing on the views.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatButton;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.elveren.whatsapp.status.video.R;

public class InstallAdBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Filled in the static block; each layout id maps to its slot, with slot 0 kept for the root.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView adAdvertiser;
    public final TextView adAttribution;
    public final AppCompatButton adCallToAction;
    public final TextView adHeadline;
    public final ImageView adIcon;
    public final MediaView adMedia;
    public final TextView adPrice;
    public final RatingBar adStars;
    public final TextView adStore;
    public final UnifiedNativeAdView adView;
    public final LinearLayout llayout;
    private long dirtyFlags = -1;

    public InstallAdBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eleven slots: the root plus the ten ids in sViewsWithIds, so R.id.ad_call_to_action
        // lands in bindings[10] and becomes adCallToAction. A view of another type at one of these
        // ids makes its cast throw ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.adAdvertiser = (TextView) bindings[6];
        this.adAttribution = (TextView) bindings[3];
        this.adCallToAction = (AppCompatButton) bindings[10];
        this.adHeadline = (TextView) bindings[5];
        this.adIcon = (ImageView) bindings[4];
        this.adMedia = (MediaView) bindings[2];
        this.adPrice = (TextView) bindings[8];
        this.adStars = (RatingBar) bindings[7];
        this.adStore = (TextView) bindings[9];
        this.adView = (UnifiedNativeAdView) bindings[0];
        // Clears the layout tag that marked the root while mapping; setRootTag then ties the root
        // to this binding.
        this.adView.setTag(null);
        this.llayout = (LinearLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only bit 1 is used; hasPendingBindings reports true until executeBindings clears it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    static {
        // Slot numbers must match the indexes cast in the constructor, or a field gets the wrong
        // view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llayout, 1);
        sViewsWithIds.put(R.id.ad_media, 2);
        sViewsWithIds.put(R.id.ad_attribution, 3);
        sViewsWithIds.put(R.id.ad_icon, 4);
        sViewsWithIds.put(R.id.ad_headline, 5);
        sViewsWithIds.put(R.id.ad_advertiser, 6);
        sViewsWithIds.put(R.id.ad_stars, 7);
        sViewsWithIds.put(R.id.ad_price, 8);
        sViewsWithIds.put(R.id.ad_store, 9);
        sViewsWithIds.put(R.id.ad_call_to_action, 10);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static InstallAdBinding inflate(LayoutInflater inflater) {
        // Uses whatever component is registered as the default with DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static InstallAdBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a container.
        return bind(inflater.inflate(R.layout.item_amnative_app_install1, null, false), bindingComponent);
    }

    public static InstallAdBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from any other layout, or one with no tag,
        // ends in the RuntimeException below.
        if ("layout/item_amnative_app_install1_0".equals(view.getTag())) {
            return new InstallAdBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
