/*
 * Binds a drawer screen whose root holds an included app-bar layout, a search view and a
 * navigation view, and owns the binding of that include. mapBindings creates the include's binding
 * in slot 1, and it is registered as contained. Invalidation, pending checks and rebinding run on
 * this binding first and then on the include. Nothing of its own is bound: the rebind clears its
 * flags and then executes the include.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.elveren.whatsapp.status.video.R;
import com.elveren.whatsapp.status.video.lib.materialsearchview.MaterialSearchView;

public class DrawerNavigationBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The size 4 must equal the slot count passed to mapBindings(...) in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include sits inside the view in slot 0 (the drawer root), and its binding is placed
        // in slot 1.
        sIncludes.setIncludes(
                0,
                new String[]{"app_bar_main"},
                new int[]{1},
                new int[]{R.layout.app_bar_main});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_view, 2);
        sViewsWithIds.put(R.id.nav_view, 3);
    }

    public final MainBinding appBarMain;
    public final DrawerLayout drawerLayout;

    public final NavigationView navView;
    public final MaterialSearchView searchView;

    private long mDirtyFlags = -1L;

    public DrawerNavigationBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 matches the single contained binding; the 0x2 flag in invalidateAll is 1 shifted
        // left by that count.
        super(bindingComponent, root, 1);

        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);

        this.appBarMain = (MainBinding) bindings[1];
        // Registered as contained so the include's own rebind requests are routed through this
        // binding.
        setContainedBinding(this.appBarMain);
        this.drawerLayout = (DrawerLayout) bindings[0];
        this.drawerLayout.setTag(null);
        this.navView = (NavigationView) bindings[3];
        this.searchView = (MaterialSearchView) bindings[2];

        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // hasPendingBindings() only tests for non-zero, so this single bit is enough to report
            // pending work.
            mDirtyFlags = 0x2L;
        }
        // The include is invalidated before requestRebind(), so both levels are already flagged
        // when it runs.
        appBarMain.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first; only when they are clear does the answer depend on the
        // include.
        if (appBarMain.hasPendingBindings()) {
            return true;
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

        // Runs the include after this binding's flags are cleared, so a parent rebind also brings
        // the include up to date.
        executeBindingsOn(appBarMain);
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
