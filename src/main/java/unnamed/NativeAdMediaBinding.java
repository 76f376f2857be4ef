/*
 * Exposes twelve child views of a LinearLayout-rooted layout, among them a CardView, a
 * FrameLayout, a MediaView and an AdIconView from com.facebook.ads, two ImageViews, an overlay
 * View, title and body texts and an AppCompatButton. All of them are found in a single mapBindings
 * walk in the constructor and stored in final fields, so they stay fixed for the life of the
 * binding. The binding sets no view values itself. With no variables or observed fields, its only
 * job after construction is to clear the pending flag when the scheduled rebind runs.
 */
package unnamed;

import android.databinding.DataBindingComponent;

import com.elveren.whatsapp.status.video.R;

public class NativeAdMediaBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Twelve ids take slots 1 to 12, so mapBindings below is given 13 slots including the
        // root.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.cardview, 1);
        viewsWithIds.put(R.id.flayout, 2);
        viewsWithIds.put(R.id.native_ad_media, 3);
        viewsWithIds.put(R.id.native_ad_cmedia, 4);
        viewsWithIds.put(R.id.overlay, 5);
        viewsWithIds.put(R.id.ad_choices_container, 6);
        viewsWithIds.put(R.id.llbottomAction, 7);
        viewsWithIds.put(R.id.native_ad_icon, 8);
        viewsWithIds.put(R.id.native_ad_icon1, 9);
        viewsWithIds.put(R.id.native_ad_title, 10);
        viewsWithIds.put(R.id.native_ad_body, 11);
        viewsWithIds.put(R.id.native_ad_call_to_action, 12);
    }

    public final android.widget.LinearLayout adChoicesContainer;

    public final android.widget.TextView body;

    public final android.support.v7.widget.AppCompatButton callToAction;

    public final com.facebook.ads.AdIconView adIcon;

    public final android.widget.ImageView iconImage;
    public final android.widget.ImageView coverImage;
    public final android.support.v7.widget.CardView adContainer;
    public final android.widget.FrameLayout adLayout;
    public final android.widget.LinearLayout bottomActionLayout;

    public final com.facebook.ads.MediaView media;
    private long mDirtyFlags = -1;

    public final android.widget.LinearLayout nativeAdMediaRoot;
    public final android.widget.TextView title;
    /**
     * Typed as a plain View, so the view with this id may be any View subclass without a cast
     * failure.
     */
    public final android.view.View overlay;
    public NativeAdMediaBinding(DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // The field assignments below are not in slot order; what matters is that each index
        // matches its id in viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, includes, viewsWithIds);
        this.adChoicesContainer = (android.widget.LinearLayout) bindings[6];
        this.adContainer = (android.support.v7.widget.CardView) bindings[1];
        this.adLayout = (android.widget.FrameLayout) bindings[2];
        this.bottomActionLayout = (android.widget.LinearLayout) bindings[7];
        this.body = (android.widget.TextView) bindings[11];
        this.callToAction = (android.support.v7.widget.AppCompatButton) bindings[12];
        this.coverImage = (android.widget.ImageView) bindings[4];
        this.nativeAdMediaRoot = (android.widget.LinearLayout) bindings[0];
        this.nativeAdMediaRoot.setTag(null);
        this.adIcon = (com.facebook.ads.AdIconView) bindings[8];
        this.iconImage = (android.widget.ImageView) bindings[9];
        this.media = (com.facebook.ads.MediaView) bindings[3];
        this.title = (android.widget.TextView) bindings[10];
        this.overlay = (android.view.View) bindings[5];
        setRootTag(root);
        // Scheduled after all assignments so the rebind is never requested on a half-built
        // binding.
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
     * Resets the flag to zero under the lock; no view property is written.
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
     * Any variable id is refused with false.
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
