/*
 * Gives field access to the views of a layout with a FrameLayout root and seven children that have
 * ids: a LinearLayout, a ProgressBar, two FrameLayouts and three TextViews. The constructor
 * resolves all of them in one tree walk, keeps the root private and asks for an initial rebind.
 * Because no variables exist, that rebind just clears the dirty flag read by hasPendingBindings.
 */
package unnamed;

import android.databinding.DataBindingComponent;

import com.elveren.whatsapp.status.video.R;

public class LoadMoreBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Slot numbers follow this put order; the array size of 8 passed to mapBindings is the
        // highest slot plus one.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.load_more_loading_view, 1);
        viewsWithIds.put(R.id.loading_progress, 2);
        viewsWithIds.put(R.id.loading_text, 3);
        viewsWithIds.put(R.id.load_more_load_fail_view, 4);
        viewsWithIds.put(R.id.tv_prompt, 5);
        viewsWithIds.put(R.id.load_more_load_end_view, 6);
        viewsWithIds.put(R.id.loadmoreend, 7);
    }

    public final android.widget.FrameLayout loadMoreEndView;
    public final android.widget.FrameLayout loadMoreFailView;
    public final android.widget.LinearLayout loadMoreLoadingView;
    public final android.widget.ProgressBar loadingProgress;
    public final android.widget.TextView loadingText;
    public final android.widget.TextView loadMoreEnd;
    private long mDirtyFlags = -1;

    private final android.widget.FrameLayout loadMoreRoot;
    public final android.widget.TextView promptText;
    public LoadMoreBinding(DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Each slot is cast to its field's declared type below, so changing a view's type in the
        // layout means changing the cast here too.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        this.loadMoreEndView = (android.widget.FrameLayout) bindings[6];
        this.loadMoreFailView = (android.widget.FrameLayout) bindings[4];
        this.loadMoreLoadingView = (android.widget.LinearLayout) bindings[1];
        this.loadingProgress = (android.widget.ProgressBar) bindings[2];
        this.loadingText = (android.widget.TextView) bindings[3];
        this.loadMoreEnd = (android.widget.TextView) bindings[7];
        this.loadMoreRoot = (android.widget.FrameLayout) bindings[0];
        this.loadMoreRoot.setTag(null);
        this.promptText = (android.widget.TextView) bindings[5];
        // Links the root view back to this binding.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0 is the only flag this binding uses; requestRebind then schedules executeBindings.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Rejects every variable id by returning false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Has nothing to react to, because the super call registered zero observable fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
