/*
 * Wraps a layout whose root is a NativeAppInstallAdView from com.google.android.gms.ads.formats.
 * It exposes a LinearLayout container, a CardView, a FrameLayout, a formats MediaView, an overlay
 * View, the adChoicesContainer and bottomActionLayout LinearLayouts, an AdIconView from
 * com.facebook.ads, an appIcon ImageView, headline and body texts and an AppCompatButton. The
 * constructor maps these twelve views plus the root in one walk, casts each slot into a public
 * final field, then requests one rebind. As no variable or observable field exists, that rebind
 * only zeroes the dirty flag, which is all hasPendingBindings reports on.
 */
package unnamed;

import android.databinding.DataBindingComponent;

import com.elveren.whatsapp.status.video.R;

public class NativeAppInstallAdBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Slots 1 to 12 follow the put order, and the root of the tree fills slot 0.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.nativeAdContainer, 1);
        viewsWithIds.put(R.id.cardview, 2);
        viewsWithIds.put(R.id.flayout, 3);
        viewsWithIds.put(R.id.appinstall_media, 4);
        viewsWithIds.put(R.id.overlay, 5);
        viewsWithIds.put(R.id.ad_choices_container, 6);
        viewsWithIds.put(R.id.llbottomAction, 7);
        viewsWithIds.put(R.id.native_ad_icon, 8);
        viewsWithIds.put(R.id.appinstall_app_icon, 9);
        viewsWithIds.put(R.id.appinstall_headline, 10);
        viewsWithIds.put(R.id.appinstall_body, 11);
        viewsWithIds.put(R.id.appinstall_call_to_action, 12);
    }

    public final android.widget.LinearLayout adChoicesContainer;

    public final android.widget.ImageView appIcon;

    public final android.widget.TextView body;

    public final android.support.v7.widget.AppCompatButton callToAction;

    public final android.widget.TextView headline;
    /**
     * This MediaView comes from the Google formats package, not from com.facebook.ads.
     */
    public final com.google.android.gms.ads.formats.MediaView media;
    public final android.support.v7.widget.CardView cardView;
    public final android.widget.FrameLayout frameLayout;
    public final android.widget.LinearLayout bottomActionLayout;
    public final android.widget.LinearLayout nativeAdContainer;
    public final com.facebook.ads.AdIconView adIcon;
    public final com.google.android.gms.ads.formats.NativeAppInstallAdView nativeAppInstallAdView;
    public final android.view.View overlay;
    private long mDirtyFlags = -1;
    public NativeAppInstallAdBinding(DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // The size of 13 is the twelve mapped ids plus the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, includes, viewsWithIds);
        this.adChoicesContainer = (android.widget.LinearLayout) bindings[6];
        this.appIcon = (android.widget.ImageView) bindings[9];
        this.body = (android.widget.TextView) bindings[11];
        this.callToAction = (android.support.v7.widget.AppCompatButton) bindings[12];
        this.headline = (android.widget.TextView) bindings[10];
        this.media = (com.google.android.gms.ads.formats.MediaView) bindings[4];
        this.cardView = (android.support.v7.widget.CardView) bindings[2];
        this.frameLayout = (android.widget.FrameLayout) bindings[3];
        this.bottomActionLayout = (android.widget.LinearLayout) bindings[7];
        this.nativeAdContainer = (android.widget.LinearLayout) bindings[1];
        this.adIcon = (com.facebook.ads.AdIconView) bindings[8];
        this.nativeAppInstallAdView = (com.google.android.gms.ads.formats.NativeAppInstallAdView) bindings[0];
        // The root's layout tag is cleared once mapping has used it.
        this.nativeAppInstallAdView.setTag(null);
        this.overlay = (android.view.View) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Resets the flags to the single bit 0 rather than combining bits, since there is only one bit
     * to track.
     */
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Accepts no variable; every id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Reports no change because no field is observed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
