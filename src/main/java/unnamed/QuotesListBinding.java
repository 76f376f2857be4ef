/*
 * Binds a coordinator screen with an app bar, a toolbar and a content layout that includes two
 * child layouts, a quote item and a native ad item. The constructor maps six slots and keeps both
 * child bindings as contained. Every invalidate, pending check and rebind is passed on to both
 * children in the same order: quote item, then ad item. It binds no data of its own.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.elveren.whatsapp.status.video.R;

public class QuotesListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots here; this must match the 6 passed to mapBindings(...) in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Both includes sit inside the view in slot 1 (contentLayout); their bindings fill slots 2
        // and 3, in the same order as the layout names.
        sIncludes.setIncludes(
                1,
                new String[]{"item_quotes_list", "item_native_ad"},
                new int[]{2, 3},
                new int[]{R.layout.item_quotes_list, R.layout.item_native_ad});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
    }

    /**
     * Holds slot 3, the item_native_ad include.
     */
    public final NativeAdMediaBinding itemNativeAd;
    public final AppBarLayout appBar;

    public final LinearLayout contentLayout;
    public final CoordinatorLayout coordinatorLayout;

    public final QuoteBinding itemQuotesList;

    public final Toolbar toolbar;

    private long mDirtyFlags = -1L;

    public QuotesListBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 equals the number of contained bindings.
        super(bindingComponent, root, 2);

        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);

        this.itemNativeAd = (NativeAdMediaBinding) bindings[3];
        setContainedBinding(this.itemNativeAd);
        this.appBar = (AppBarLayout) bindings[4];
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.itemQuotesList = (QuoteBinding) bindings[2];
        setContainedBinding(this.itemQuotesList);
        this.toolbar = (Toolbar) bindings[5];

        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // With two contained bindings the flag bit is 0x4, one place above bits 0 and 1. This
            // follows the pattern of 0x1 with no includes and 0x2 with one.
            mDirtyFlags = 0x4L;
        }
        itemQuotesList.invalidateAll();
        itemNativeAd.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked in order, and the first one with pending work ends the search.
        if (itemQuotesList.hasPendingBindings()) {
            return true;
        }
        if (itemNativeAd.hasPendingBindings()) {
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

        // Executes the quote item before the ad item, the same order invalidateAll uses.
        executeBindingsOn(itemQuotesList);
        executeBindingsOn(itemNativeAd);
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
