/*
 * Holds the views of a list screen: a FrameLayout root, three plain views, a swipe-to-refresh
 * container around a RecyclerView, a floating button, and a LinearLayout with two text views. The
 * static table maps nine ids to slots 1 to 9, and the constructor casts each slot into a public
 * field. The dirty-flag methods only note and clear a pending pass; nothing is written to the
 * views, so the screen code drives visibility and content itself.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveren.whatsapp.status.video.R;
import com.elveren.whatsapp.status.video.view.OnlyVerticalSwipeRefreshLayout;

public class SwipeListBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * eView, lView and wView are typed as plain View, so any view class at those ids passes the
     * cast.
     */
    public final View eView;
    public final View lView;
    public final TextView ndView;
    public final LinearLayout nView;
    public final TextView nViewText;
    public final FrameLayout rootLayout;
    public final RecyclerView recyclerView;
    public final FloatingActionButton sttop;
    public final OnlyVerticalSwipeRefreshLayout swipeLayout;
    public final View wView;
    private long dirtyFlags = -1;

    public SwipeListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten slots: the root plus nine ids. For example, R.id.ndView maps to 9, and bindings[9]
        // becomes the TextView ndView.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.eView = (View) bindings[2];
        this.lView = (View) bindings[1];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // nView must be a LinearLayout; a different view type at that id throws at construction.
        this.nView = (LinearLayout) bindings[7];
        this.nViewText = (TextView) bindings[8];
        this.ndView = (TextView) bindings[9];
        this.recyclerView = (RecyclerView) bindings[5];
        this.sttop = (FloatingActionButton) bindings[6];
        // The cast needs the view at R.id.swipeLayout to be this custom refresh layout, not a
        // plain SwipeRefreshLayout.
        this.swipeLayout = (OnlyVerticalSwipeRefreshLayout) bindings[4];
        this.wView = (View) bindings[3];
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
        // Slot numbers here must match the indexes read in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lView, 1);
        sViewsWithIds.put(R.id.eView, 2);
        sViewsWithIds.put(R.id.wView, 3);
        sViewsWithIds.put(R.id.swipeLayout, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.sttop, 6);
        sViewsWithIds.put(R.id.nView, 7);
        sViewsWithIds.put(R.id.nViewText, 8);
        sViewsWithIds.put(R.id.ndView, 9);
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
