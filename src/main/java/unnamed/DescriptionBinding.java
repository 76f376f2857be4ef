/*
 * Binds a layout whose root is a SquareView and exposes its CardView and AppCompatTextView as
 * fields. The constructor maps three views, then requests a rebind that only clears the pending
 * flag.
 */
package unnamed;

import android.databinding.DataBindingComponent;

import com.elveren.whatsapp.status.video.R;

public class DescriptionBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Two ids take slots 1 and 2; with the root at 0, the mapped array has 3 entries.
        viewsWithIds.put(R.id.cardview, 1);
        viewsWithIds.put(R.id.description, 2);
    }

    public final android.support.v7.widget.CardView cardView;

    public final android.support.v7.widget.AppCompatTextView description;
    /**
     * -1 sets every bit, so the binding counts as pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    private final com.elveren.whatsapp.status.video.view.SquareView squareView;
    public DescriptionBinding(DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.cardView = (android.support.v7.widget.CardView) bindings[1];
        this.description = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.squareView = (com.elveren.whatsapp.status.video.view.SquareView) bindings[0];
        // Clears the root's layout tag once it has been mapped to slot 0.
        this.squareView.setTag(null);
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
     * Reads the flag under the lock so that a value written by invalidateAll on another thread is
     * seen.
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
