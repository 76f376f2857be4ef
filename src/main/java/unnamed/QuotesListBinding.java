package unnamed;

import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.elveren.whatsapp.status.video.R;

public class QuotesListBinding extends ViewDataBinding {

    private static final ViewDataBinding.b sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots here; this must match the 6 passed to a(...) in the constructor.
        sIncludes = new ViewDataBinding.b(6);
        // Both includes sit under slot 1, the content layout, at slots 2 and 3. The plain ids then
        // continue at 4 and 5.
        sIncludes.a(
                1,
                new String[]{"item_quotes_list", "item_native_ad"},
                new int[]{2, 3},
                new int[]{R.layout.item_quotes_list, R.layout.item_native_ad});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
    }

    /**
     * Holds slot 3, the item_native_ad include, whatever the field name suggests.
     */
    public final NativeAdMediaBinding quotesListBinding;
    public final AppBarLayout appBar;

    public final LinearLayout contentLayout;
    public final CoordinatorLayout coordinatorLayout;

    /**
     * Holds slot 2, the item_quotes_list include.
     */
    public final QuoteBinding nativeAdBinding;

    public final Toolbar toolbar;

    private long mDirtyFlags = -1L;

    public QuotesListBinding(z bindingComponent, View root) {
        super(bindingComponent, root, 2);

        final Object[] bindings = a(bindingComponent, root, 6, sIncludes, sViewsWithIds);

        this.quotesListBinding = (NativeAdMediaBinding) bindings[3];
        b(this.quotesListBinding);
        this.appBar = (AppBarLayout) bindings[4];
        // Slots 0 and 1 are both absent from the id map. Only those two get their tags cleared.
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.nativeAdBinding = (QuoteBinding) bindings[2];
        b(this.nativeAdBinding);
        this.toolbar = (Toolbar) bindings[5];

        a(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        nativeAdBinding.invalidateAll();
        quotesListBinding.invalidateAll();
        e();
    }

    @Override
    public boolean c() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first, then each include. Any one pending makes the whole binding
        // pending.
        if (nativeAdBinding.c()) {
            return true;
        }
        if (quotesListBinding.c()) {
            return true;
        }
        return false;
    }

    @Override
    protected void b() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        a(nativeAdBinding);
        a(quotesListBinding);
    }
}
