/*
 * Holds direct references to the child views of a layout whose root is a NativeAppInstallAdView,
 * so callers reach appIcon, headline, ratingBar, price, store and callToAction without id lookups.
 * The constructor maps the view tree once, casts each slot into a field, then schedules a first
 * binding pass. No variable or observable field is bound, so the flag methods only track whether
 * that pass has run.
 */
package unnamed;

import android.databinding.DataBindingComponent;

import com.elveren.whatsapp.status.video.R;

public class AppInstallRatingBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Slot 0 of the mapped array is the root, so these ids take slots 1 to 9 and the size passed
     * to mapBindings is 10.
     */
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.mainlayout, 1);
        viewsWithIds.put(R.id.native_ad_sponsored_label, 2);
        viewsWithIds.put(R.id.appinstall_app_icon, 3);
        viewsWithIds.put(R.id.appinstall_headline, 4);
        viewsWithIds.put(R.id.appinstall_stars, 5);
        viewsWithIds.put(R.id.appinstall_price, 6);
        viewsWithIds.put(R.id.appinstall_store, 7);
        viewsWithIds.put(R.id.appinstall_call_to_action, 8);
        viewsWithIds.put(R.id.placeholder, 9);
    }

    public final android.widget.ImageView appIcon;

    public final android.widget.Button callToAction;

    public final android.widget.TextView headline;

    public final android.widget.TextView price;

    public final android.widget.RatingBar ratingBar;

    public final android.widget.TextView store;

    public final android.support.constraint.ConstraintLayout mainLayout;

    public final android.widget.TextView sponsoredLabel;

    public final com.google.android.gms.ads.formats.NativeAppInstallAdView nativeAppInstallAdRoot;

    public final android.widget.TextView placeholder;
    /**
     * All bits set at the start mark everything as pending; invalidateAll narrows this to bit 0
     * and executeBindings clears it.
     */
    private long mDirtyFlags = -1;

    public AppInstallRatingBinding(DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // A cast below throws ClassCastException if the layout holds a different view type at that
        // id.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewsWithIds);
        this.appIcon = (android.widget.ImageView) bindings[3];
        this.callToAction = (android.widget.Button) bindings[8];
        this.headline = (android.widget.TextView) bindings[4];
        this.price = (android.widget.TextView) bindings[6];
        this.ratingBar = (android.widget.RatingBar) bindings[5];
        this.store = (android.widget.TextView) bindings[7];
        this.mainLayout = (android.support.constraint.ConstraintLayout) bindings[1];
        this.sponsoredLabel = (android.widget.TextView) bindings[2];
        this.nativeAppInstallAdRoot = (com.google.android.gms.ads.formats.NativeAppInstallAdView) bindings[0];
        // Clears the layout tag that let mapBindings put the root at slot 0.
        this.nativeAppInstallAdRoot.setTag(null);
        this.placeholder = (android.widget.TextView) bindings[9];
        setRootTag(root);
        // Called last so the rebind is requested only after every final field is set.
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
     * Reads and clears the flags in one locked step, so hasPendingBindings turns false once this
     * pass runs.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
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
