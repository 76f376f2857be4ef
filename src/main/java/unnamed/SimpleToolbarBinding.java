/*
 * Data-binding class for a layout with a coordinator root, a toolbar and a frame container. The
 * views are found once in the constructor and exposed as fields. With no variables in the layout,
 * the flag methods only record whether a rebind is pending, and executeBindings updates nothing.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.elveren.whatsapp.status.video.R;

public class SimpleToolbarBinding  extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; the root always takes
     * slot 0.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.container, 2);

    }

    // views
    public final FrameLayout container;
    private final CoordinatorLayout coordinator;
    public final Toolbar toolbar;
    // runtime flag
    private long dirtyFlags  = -1;

    public SimpleToolbarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: root 0, toolbar 1, container 2, in line with viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.container = (android.widget.FrameLayout) bindings[2];
        this.coordinator = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clears the root's tag after mapping.
        this.coordinator.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Sets the only flag bit, so hasPendingBindings stays true until the next
            // executeBindings.
            dirtyFlags = 0x1l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True right after construction as well, since dirtyFlags starts at -1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets the flags under the lock that invalidateAll also uses; nothing is
            // bound afterwards.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, because this layout has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
