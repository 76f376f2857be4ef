/*
 * Holds references to a saved-status screen: app bar, toolbar, a container, a recycler view, three
 * buttons and a card for a native ad. mapBindings fills nine slots from the view tree, and the
 * constructor casts each slot into its field. A different view type under one of these ids would
 * throw a ClassCastException during construction. After tagging the root, the binding marks itself
 * dirty and requests a rebind, which only resets the flag.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.elveren.whatsapp.status.video.R;

public class SavedStatusBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids map to slots 1 through 8; slot 0 is left for the root.
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.recent_status, 5);
        sViewsWithIds.put(R.id.saved_status, 6);
        sViewsWithIds.put(R.id.how_work, 7);
        sViewsWithIds.put(R.id.native_ad_container, 8);
    }

    public final AppBarLayout appBar;

    public final LinearLayout container;

    public final AppCompatButton howWorkButton;
    public final CoordinatorLayout coordinatorLayout;

    public final CardView nativeAdCard;

    public final AppCompatButton recentStatusButton;

    public final RecyclerView recyclerView;

    public final AppCompatButton savedStatusButton;

    public final Toolbar toolbar;

    private long mDirtyFlags = -1L;

    public SavedStatusBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // Nine slots: the root at 0 plus the eight ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);

        this.appBar = (AppBarLayout) bindings[1];
        this.container = (LinearLayout) bindings[3];
        this.howWorkButton = (AppCompatButton) bindings[7];
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        // Only the root has its tag reset here; the other views are found by id and their tags are
        // not touched.
        this.coordinatorLayout.setTag(null);
        this.nativeAdCard = (CardView) bindings[8];
        this.recentStatusButton = (AppCompatButton) bindings[5];
        this.recyclerView = (RecyclerView) bindings[4];
        this.savedStatusButton = (AppCompatButton) bindings[6];
        this.toolbar = (Toolbar) bindings[2];

        setRootTag(root);
        invalidateAll();
    }


    public void invalidateAll() {
        synchronized (this) {
            // hasPendingBindings() only tests for non-zero, so this single bit is enough to mark
            // the binding pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use, so a
        // concurrent rebind is seen either before or after it clears the flag.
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
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are handled; any id yields false.
        return false;
    }

    /**
     * Nothing is observed, so no field change triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
