/*
 * Binds the main screen: a CoordinatorLayout root holding a toolbar, a tab layout and a view
 * pager, plus an included layout bound by its own ViewPagerBinding. The static block declares that
 * include and the ids of the other views; the constructor casts the mapped slots and registers the
 * child binding. invalidateAll, hasPendingBindings and executeBindings each forward to
 * contentMain, so a pass on this binding also flushes the included one.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

import com.elveren.whatsapp.status.video.R;

public class MainBinding extends ViewDataBinding {
    /**
     * Five slots: the root at 0, the include at 1 and the three id views at 2 to 4.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds;
    public final ViewPagerBinding contentMain;
    
    private final CoordinatorLayout coordinatorLayout;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final ViewPager viewPager;
    private long dirtyFlags = -1;

    public MainBinding(DataBindingComponent bindingComponent, View root) {
        // Passes 1 as the count of observed local fields, where the other bindings here pass 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.contentMain = (ViewPagerBinding) bindings[1];
        // Marks contentMain as contained in this binding, so its rebinds are driven through this
        // one.
        setContainedBinding(this.contentMain);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.tabLayout = (TabLayout) bindings[3];
        this.toolbar = (Toolbar) bindings[2];
        this.viewPager = (ViewPager) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Unlike the single-view bindings, the full-refresh value here is 2.
            this.dirtyFlags = 2;
        }
        // The child is invalidated too, so a full refresh also reaches the included layout.
        this.contentMain.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, and only after this binding's own flags come back zero.
        if (this.contentMain.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    static {
        // The include named content_main in layout slot 0 goes to bindings[1] and uses the
        // content_main layout.
        sIncludes.setIncludes(0, new String[]{"content_main"}, new int[]{1}, new int[]{R.layout.content_main});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tabLayout, 3);
        sViewsWithIds.put(R.id.viewpager, 4);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the child's pending pass only after this binding's own flags are cleared.
        executeBindingsOn(this.contentMain);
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
