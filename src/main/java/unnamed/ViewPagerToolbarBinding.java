/*
 * Looks up a coordinator screen's app bar, toolbar and pager view once and exposes them. The pager
 * is the ViewPager from the view package imported above, not the support-library one. The
 * constructor maps four slots, casts them into fields, clears the root's tag, registers this
 * binding on the root and marks it dirty; rebinding only clears that flag.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

import com.elveren.whatsapp.status.video.R;
import com.elveren.whatsapp.status.video.view.ViewPager;

public class ViewPagerToolbarBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        // The pager gets slot 3, the highest, so mapBindings is asked for 4 slots.
        sViewsWithIds.put(R.id.pager, 3);
    }

    public final AppBarLayout appBar;
    private final CoordinatorLayout coordinatorLayout;

    public final ViewPager viewPager;

    public final Toolbar toolbar;

    private long mDirtyFlags = -1L;

    public ViewPagerToolbarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);

        this.appBar = (AppBarLayout) bindings[1];
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        // Cast to the imported ViewPager class; the view under the pager id in the layout must be
        // that type.
        this.viewPager = (ViewPager) bindings[3];
        this.toolbar = (Toolbar) bindings[2];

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
        // Locks on the binding instance, as invalidateAll and executeBindings do.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
