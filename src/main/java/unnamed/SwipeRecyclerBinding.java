/*
 * Binds a FrameLayout root holding a SwipeRefreshLayout with a RecyclerView inside, and a
 * LinearLayout found by the ndView id. The static table assigns slots 1 to 3, mapBindings fills a
 * four-slot array, and the constructor casts the slots into fields, keeping the root private.
 * Passes only reset dirtyFlags, so the list and empty-state views are driven by callers.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.elveren.whatsapp.status.video.R;

public class SwipeRecyclerBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout ndView;
    public final RecyclerView recyclerView;
    /**
     * Private; callers use the three public child views.
     */
    private final FrameLayout rootLayout;
    public final SwipeRefreshLayout swipeLayout;
    private long dirtyFlags = -1;

    public SwipeRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root and the three mapped ids.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // ndView must be a LinearLayout here, while SwipeListBinding's ndView is a TextView.
        this.ndView = (LinearLayout) bindings[3];
        this.recyclerView = (RecyclerView) bindings[2];
        this.swipeLayout = (SwipeRefreshLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // The id order gives the refresh layout slot 1, the list slot 2 and ndView slot 3.
        sViewsWithIds.put(R.id.swipeLayout, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.ndView, 3);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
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
