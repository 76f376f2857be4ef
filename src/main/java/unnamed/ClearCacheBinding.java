/*
 * Holds direct references to the views of a screen made of a root coordinator, a toolbar and a
 * relative layout, found once when the binding is built. The constructor fills a slot array
 * through mapBindings, casts each slot into its field, tags the root with this binding and marks
 * everything dirty. The rebind that follows only clears the flag, since there are no variables or
 * observed fields.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.elveren.whatsapp.status.video.R;

public class ClearCacheBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each entry maps a view id to its slot; slot 0 holds the root, so the ids start at 1.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.clearcache, 2);
    }

    public final RelativeLayout clearCacheLayout;
    private final CoordinatorLayout coordinatorLayout;

    public final Toolbar toolbar;

    private long mDirtyFlags = -1L;

    public ClearCacheBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // The 3 is one past the highest slot in sViewsWithIds (2), giving slots 0 to 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);

        this.clearCacheLayout = (RelativeLayout) bindings[2];
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[1];

        setRootTag(root);
        invalidateAll();
    }


    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Cleared under the lock, so hasPendingBindings() sees either the old flags or zero,
            // never a partial update.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable id, so every call reports false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
