/*
 * Gives typed access to a screen with an app bar, a toolbar, a recycler view and a linear layout,
 * located once at construction. mapBindings walks the inflated tree and returns five slots, root
 * first. The constructor casts each slot into its field, registers this binding on the root and
 * schedules the first rebind. With no variables and no observed fields, a rebind does nothing
 * beyond clearing the dirty flag.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.elveren.whatsapp.status.video.R;

public class RecyclerNavigationBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers are indices into the array mapBindings returns; 4 is the largest, so the
        // array needs 5 entries.
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.ndView, 4);
    }

    public final AppBarLayout appBar;
    private final CoordinatorLayout coordinatorLayout;

    public final LinearLayout ndView;

    public final RecyclerView recyclerView;

    public final Toolbar toolbar;

    /**
     * -1L sets every bit, so hasPendingBindings() reports pending work from the start. The
     * constructor's invalidateAll then narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public RecyclerNavigationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);

        this.appBar = (AppBarLayout) bindings[1];
        // Slot 0 holds the root, which has no entry in sViewsWithIds; its tag is cleared once
        // mapping is done.
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.ndView = (LinearLayout) bindings[4];
        this.recyclerView = (RecyclerView) bindings[3];
        this.toolbar = (Toolbar) bindings[2];

        // Stores this binding on the root so it can be retrieved from the view later.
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
            // Flags are read and cleared under the same lock that hasPendingBindings() and
            // invalidateAll use.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Handles no variable id, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
