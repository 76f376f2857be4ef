/*
 * Exposes the views of a LinearLayout-rooted layout: a CardView, a FrameLayout, an ImageView and
 * three LinearLayouts held in setButton, shareButton and deleteButton. The constructor maps them
 * in one pass and requests an initial rebind, which only resets the pending flag because nothing
 * is bound to data.
 */
package unnamed;

import android.databinding.DataBindingComponent;

import com.elveren.whatsapp.status.video.R;

public class QuoteActionsBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Six ids take slots 1 to 6; the root makes seven.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.cardview, 1);
        viewsWithIds.put(R.id.flayout, 2);
        viewsWithIds.put(R.id.image, 3);
        viewsWithIds.put(R.id.setQ, 4);
        viewsWithIds.put(R.id.shareQ, 5);
        viewsWithIds.put(R.id.DeleteQ, 6);
    }

    public final android.widget.LinearLayout deleteButton;
    public final android.support.v7.widget.CardView cardView;
    public final android.widget.FrameLayout frameLayout;

    public final android.widget.ImageView image;
    private long mDirtyFlags = -1;

    private final android.widget.LinearLayout quoteActionsRoot;

    public final android.widget.LinearLayout setButton;

    public final android.widget.LinearLayout shareButton;
    public QuoteActionsBinding(DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        // Indexes must match viewsWithIds: deleteButton reads slot 6 because its id was put sixth.
        this.deleteButton = (android.widget.LinearLayout) bindings[6];
        this.cardView = (android.support.v7.widget.CardView) bindings[1];
        this.frameLayout = (android.widget.FrameLayout) bindings[2];
        this.image = (android.widget.ImageView) bindings[3];
        this.quoteActionsRoot = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once it has been placed in slot 0.
        this.quoteActionsRoot.setTag(null);
        this.setButton = (android.widget.LinearLayout) bindings[4];
        this.shareButton = (android.widget.LinearLayout) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();

    }

    /**
     * Returns true from construction until the scheduled executeBindings has run.
     */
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
     * Swaps the flags to zero atomically with respect to invalidateAll.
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

    /**
     * Always returns false, because the binding watches no observable field.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
