/*
 * Wraps a layout whose FrameLayout root holds one AppCompatTextView and exposes that text view as
 * a field. The constructor maps the two views, clears the root's layout tag and requests a first
 * rebind; with no variables, that rebind only resets the dirty flag.
 */
package unnamed;

import android.databinding.DataBindingComponent;

import com.elveren.whatsapp.status.video.R;

public class CateChipBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    /**
     * One id is mapped to slot 1; slot 0 is the root, which gives the array size of 2 used below.
     */
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.cateChip, 1);
    }

    public final android.support.v7.widget.AppCompatTextView cateChip;
    private long mDirtyFlags = -1;

    private final android.widget.FrameLayout cateChipRoot;
    public CateChipBinding(DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.cateChip = (android.support.v7.widget.AppCompatTextView) bindings[1];
        this.cateChipRoot = (android.widget.FrameLayout) bindings[0];
        this.cateChipRoot.setTag(null);
        // Attaches this binding to the root view so it can be retrieved from the view later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single pending bit under the lock before requesting the rebind, so
     * hasPendingBindings is already true when the request is made.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
