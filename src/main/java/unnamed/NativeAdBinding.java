/*
 * Holds the views of a native ad card: a CardView root wrapping a UnifiedNativeAdView, its inner
 * layout, the media, icon, text, rating and call-to-action views, and a placeholder text. The
 * static table assigns every id a slot, mapBindings fills a thirteen-slot array from the inflated
 * tree, and the constructor casts each slot into a field. The flag methods only record and clear a
 * pending pass; no values are pushed into the views, so callers fill them directly.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.elveren.whatsapp.status.video.R;

public class NativeAdBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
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
    /**
     * Kept private; callers reach the ad through adView and the public fields.
     */
    private final CardView cardView;
    public final LinearLayout llayout;
    public final TextView placeholder;
    private long dirtyFlags = -1;

    public NativeAdBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Thirteen slots: the CardView root at 0 plus twelve ids. The ad view is slot 1, not the
        // root, because the card wraps it.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.adAdvertiser = (TextView) bindings[7];
        this.adAttribution = (TextView) bindings[4];
        this.adCallToAction = (AppCompatButton) bindings[11];
        this.adHeadline = (TextView) bindings[6];
        this.adIcon = (ImageView) bindings[5];
        this.adMedia = (MediaView) bindings[3];
        this.adPrice = (TextView) bindings[9];
        this.adStars = (RatingBar) bindings[8];
        this.adStore = (TextView) bindings[10];
        // A missing or differently typed view at R.id.ad_view makes this cast fail at
        // construction.
        this.adView = (UnifiedNativeAdView) bindings[1];
        this.llayout = (LinearLayout) bindings[2];
        this.cardView = (CardView) bindings[0];
        // Only the root's tag is cleared, before setRootTag ties the root to this binding.
        this.cardView.setTag(null);
        this.placeholder = (TextView) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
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
        // Keep this order in step with the constructor's casts; a changed slot number puts the
        // wrong view in a field or throws ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ad_view, 1);
        sViewsWithIds.put(R.id.llayout, 2);
        sViewsWithIds.put(R.id.ad_media, 3);
        sViewsWithIds.put(R.id.ad_attribution, 4);
        sViewsWithIds.put(R.id.ad_icon, 5);
        sViewsWithIds.put(R.id.ad_headline, 6);
        sViewsWithIds.put(R.id.ad_advertiser, 7);
        sViewsWithIds.put(R.id.ad_stars, 8);
        sViewsWithIds.put(R.id.ad_price, 9);
        sViewsWithIds.put(R.id.ad_store, 10);
        sViewsWithIds.put(R.id.ad_call_to_action, 11);
        sViewsWithIds.put(R.id.placeholder, 12);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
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
