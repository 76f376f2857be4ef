/*
 * Exposes the children of a layout whose root is a NativeContentAdView: a CardView, headline,
 * image, callToAction text, body, advertiser text and logo. Views are located once in the
 * constructor through the static id table, so later access is a plain field read. Only the root
 * stays private, and the dirty flag guards nothing but the first rebind the constructor schedules,
 * since setVariable and onFieldChange accept nothing.
 */
package unnamed;

import android.databinding.DataBindingComponent;

import com.elveren.whatsapp.status.video.R;

public class ContentAdBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Ids fill slots 1 to 7 in this order, and the constructor's indexes must match; for
        // example the logo id is slot 7 and is read as bindings[7].
        viewsWithIds.put(R.id.menu_item_card_view, 1);
        viewsWithIds.put(R.id.contentad_headline, 2);
        viewsWithIds.put(R.id.contentad_image, 3);
        viewsWithIds.put(R.id.contentad_call_to_action, 4);
        viewsWithIds.put(R.id.contentad_body, 5);
        viewsWithIds.put(R.id.contentad_advertiser, 6);
        viewsWithIds.put(R.id.contentad_logo, 7);
    }

    public final android.widget.TextView advertiser;

    public final android.widget.TextView body;

    public final android.widget.TextView callToAction;

    public final android.widget.TextView headline;

    public final android.widget.ImageView image;

    public final android.widget.ImageView logo;

    private final com.google.android.gms.ads.formats.NativeContentAdView nativeContentAdView;

    public final android.support.v7.widget.CardView menuItemCardView;
    private long mDirtyFlags = -1;
    public ContentAdBinding(DataBindingComponent bindingComponent, android.view.View root) {
        // Zero observable fields are registered here, which is why onFieldChange never has a field
        // to react to.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        this.advertiser = (android.widget.TextView) bindings[6];
        this.body = (android.widget.TextView) bindings[5];
        this.callToAction = (android.widget.TextView) bindings[4];
        this.headline = (android.widget.TextView) bindings[2];
        this.image = (android.widget.ImageView) bindings[3];
        this.logo = (android.widget.ImageView) bindings[7];
        this.nativeContentAdView = (com.google.android.gms.ads.formats.NativeContentAdView) bindings[0];
        // Removes the root's layout tag now that mapping is done.
        this.nativeContentAdView.setTag(null);
        this.menuItemCardView = (android.support.v7.widget.CardView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Empties mDirtyFlags under the same lock invalidateAll uses, so the two never interleave
     * mid-update.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Returns false for every id because there is no layout variable to set.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
