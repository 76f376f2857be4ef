/*
 * Keeps typed references to a tabbed pager screen: app bar, toolbar, tab layout, two tab items and
 * a view pager found under the container id. Seven slots are mapped, with the root at 0.
 * Construction walks the view tree once, casts each slot into a final field, clears and then sets
 * the root's binding tag, and requests the first rebind. Rebinding clears the dirty flag and sets
 * nothing, as there are no variables.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabItem;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

import com.elveren.whatsapp.status.video.R;

public class TabbedPagerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids get slots 1 to 6; the largest, 6, is why mapBindings is asked for 7.
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tabs, 3);
        sViewsWithIds.put(R.id.tabItem, 4);
        sViewsWithIds.put(R.id.tabItem2, 5);
        sViewsWithIds.put(R.id.container, 6);
    }

    public final AppBarLayout appBar;
    public final ViewPager viewPager;

    public final CoordinatorLayout coordinatorLayout;

    public final TabItem tabItem;

    public final TabItem tabItem2;

    public final TabLayout tabLayout;

    public final Toolbar toolbar;

    private long mDirtyFlags = -1L;

    public TabbedPagerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // The returned array is indexed by those slot numbers, with the root at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);

        this.appBar = (AppBarLayout) bindings[1];
        this.viewPager = (ViewPager) bindings[6];
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        // Resets the root's tag after mapping; setRootTag below then stores this binding on the
        // root view.
        this.coordinatorLayout.setTag(null);
        this.tabItem = (TabItem) bindings[4];
        this.tabItem2 = (TabItem) bindings[5];
        this.tabLayout = (TabLayout) bindings[3];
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
        // True from construction until the first executeBindings, since mDirtyFlags starts at -1
        // and invalidateAll leaves it at 0x1.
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
        // Handles no variables; every id returns false.
        return false;
    }

    /**
     * No observed fields exist, so changes are never acted on.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
