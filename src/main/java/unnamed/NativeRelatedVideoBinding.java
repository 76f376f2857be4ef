/*
 * Binds an item_native_related_video layout with a CardView root and exposes its ConstraintLayout,
 * RelativeLayout, AdIconView, Button and four TextViews as fields. Static inflate methods pick the
 * default component, inflate the layout detached and pass the root to bind. bind rejects any view
 * whose tag is not this layout's root tag and otherwise runs the constructor. The constructor maps
 * the views, clears the root tag, links the binding to the root and asks for a first rebind, after
 * which hasPendingBindings stays false until invalidateAll is called again.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;

import com.elveren.whatsapp.status.video.R;

public class NativeRelatedVideoBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Eight ids take slots 1 to 8; slot 0 is the CardView root.
        viewsWithIds.put(R.id.mainlayout, 1);
        viewsWithIds.put(R.id.ad_choices_container, 2);
        viewsWithIds.put(R.id.native_ad_sponsored_label, 3);
        viewsWithIds.put(R.id.native_icon_view, 4);
        viewsWithIds.put(R.id.native_ad_title, 5);
        viewsWithIds.put(R.id.native_ad_social_context, 6);
        viewsWithIds.put(R.id.native_ad_call_to_action, 7);
        viewsWithIds.put(R.id.placeholder, 8);
    }

    public final android.widget.RelativeLayout adChoicesContainer;

    public final android.support.constraint.ConstraintLayout mainLayout;

    /**
     * This field is private; callers get the root through getRoot() from the base class.
     */
    private final android.support.v7.widget.CardView cardViewRoot;

    public final android.widget.Button callToAction;

    public final android.widget.TextView socialContext;

    public final android.widget.TextView sponsoredLabel;

    public final android.widget.TextView title;

    public final com.facebook.ads.AdIconView iconView;

    public final android.widget.TextView placeholder;
    private long mDirtyFlags = -1;

    public NativeRelatedVideoBinding(DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Builds a 9-slot array in one walk; each index read below must match its entry in
        // viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewsWithIds);
        this.adChoicesContainer = (android.widget.RelativeLayout) bindings[2];
        this.mainLayout = (android.support.constraint.ConstraintLayout) bindings[1];
        this.cardViewRoot = (android.support.v7.widget.CardView) bindings[0];
        // Clearing this tag is what makes a repeat bind of the same view fail the tag check.
        this.cardViewRoot.setTag(null);
        this.callToAction = (android.widget.Button) bindings[7];
        this.socialContext = (android.widget.TextView) bindings[6];
        this.sponsoredLabel = (android.widget.TextView) bindings[3];
        this.title = (android.widget.TextView) bindings[5];
        this.iconView = (com.facebook.ads.AdIconView) bindings[4];
        this.placeholder = (android.widget.TextView) bindings[8];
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
    public static NativeRelatedVideoBinding inflate(android.view.LayoutInflater inflater) {
        // Delegates with the default DataBindingComponent, and fails the same way as bind if the
        // inflated root's tag does not match.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static NativeRelatedVideoBinding inflate(android.view.LayoutInflater inflater,
                                                    DataBindingComponent bindingComponent) {
        // The inflated root is not attached to any parent, so the caller has to add it.
        return bind(inflater.inflate(R.layout.item_native_related_video, null, false), bindingComponent);
    }
    public static NativeRelatedVideoBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Calling equals on the constant handles a null tag without throwing here.
        if (!"layout/item_native_related_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NativeRelatedVideoBinding(bindingComponent, view);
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
