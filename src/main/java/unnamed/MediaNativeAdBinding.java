/*
 * Binds a FrameLayout-rooted layout with a header LinearLayout, an AdIconView, title,
 * sponsoredLabel and socialContext texts, an AppCompatButton and the adChoicesContainer
 * LinearLayout, and adds static factories for the item_mediam_native_ad layout. inflate resolves
 * the default binding component, inflates the layout detached and hands the root to bind, which
 * checks the root tag before calling the constructor. The constructor maps the views in one pass
 * and schedules a first rebind; since no variable is bound, the dirty flag only tells whether that
 * rebind is still pending.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;

import com.elveren.whatsapp.status.video.R;

public class MediaNativeAdBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // These ids take slots 1 to 7, and the constructor reads the same numbers; for example the
        // button id is slot 6.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.ll_header, 1);
        viewsWithIds.put(R.id.native_ad_icon, 2);
        viewsWithIds.put(R.id.native_ad_title, 3);
        viewsWithIds.put(R.id.sponsored_label, 4);
        viewsWithIds.put(R.id.native_ad_social_context, 5);
        viewsWithIds.put(R.id.native_ad_call_to_action, 6);
        viewsWithIds.put(R.id.ad_choices_container, 7);
    }

    public final android.widget.LinearLayout adChoicesContainer;

    public final android.widget.LinearLayout header;

    public final android.support.v7.widget.AppCompatButton callToAction;

    public final com.facebook.ads.AdIconView adIcon;

    public final android.widget.TextView socialContext;

    public final android.widget.TextView title;
    private long mDirtyFlags = -1;

    public final android.widget.FrameLayout mediaNativeAdRoot;

    public final android.widget.TextView sponsoredLabel;
    public MediaNativeAdBinding(DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        this.adChoicesContainer = (android.widget.LinearLayout) bindings[7];
        this.header = (android.widget.LinearLayout) bindings[1];
        this.callToAction = (android.support.v7.widget.AppCompatButton) bindings[6];
        this.adIcon = (com.facebook.ads.AdIconView) bindings[2];
        this.socialContext = (android.widget.TextView) bindings[5];
        this.title = (android.widget.TextView) bindings[3];
        this.mediaNativeAdRoot = (android.widget.FrameLayout) bindings[0];
        // Removes the layout tag from the root; bind only accepts a view that still carries that
        // tag.
        this.mediaNativeAdRoot.setTag(null);
        this.sponsoredLabel = (android.widget.TextView) bindings[4];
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static MediaNativeAdBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MediaNativeAdBinding inflate(android.view.LayoutInflater inflater,
                                               DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false gives a detached root with no layout parameters
        // generated from a parent, so the caller has to attach it.
        return bind(inflater.inflate(R.layout.item_mediam_native_ad, null, false), bindingComponent);
    }
    public static MediaNativeAdBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Comparing the constant against getTag() avoids a NullPointerException when the view has
        // no tag; a missing or different tag leads to the exception below.
        if (!"layout/item_mediam_native_ad_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MediaNativeAdBinding(bindingComponent, view);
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
