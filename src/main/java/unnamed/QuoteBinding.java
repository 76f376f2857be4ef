/*
 * Gives field access to a LinearLayout-rooted layout containing a CardView, a FrameLayout, a
 * RelativeLayout, an ImageView, the app's own TextView subclass and three LinearLayouts held in
 * saveButton, copyButton and shareButton. The views are resolved once, in the constructor, from
 * the static id table, and a first rebind is requested afterwards. As setVariable and
 * onFieldChange accept nothing, that rebind just clears the pending flag.
 */
package unnamed;

import android.databinding.DataBindingComponent;

import com.elveren.whatsapp.status.video.R;

public class QuoteBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Slot order is put order, 1 to 8; for example the image id is slot 4, and the constructor
        // reads bindings[4] into imageView.
        viewsWithIds.put(R.id.cardview, 1);
        viewsWithIds.put(R.id.flayout, 2);
        viewsWithIds.put(R.id.rlsQ, 3);
        viewsWithIds.put(R.id.image, 4);
        viewsWithIds.put(R.id.quotes, 5);
        viewsWithIds.put(R.id.saveQ, 6);
        viewsWithIds.put(R.id.copyQ, 7);
        viewsWithIds.put(R.id.shareQ, 8);
    }

    public final android.support.v7.widget.CardView cardView;

    public final android.widget.LinearLayout copyButton;
    public final android.widget.FrameLayout container;

    public final android.widget.ImageView imageView;
    private long mDirtyFlags = -1;

    private final android.widget.LinearLayout quoteRoot;

    /**
     * Typed as the app's own TextView class from its view package, so the mapped view must be that
     * class or a subclass of it.
     */
    public final com.elveren.whatsapp.status.video.view.TextView quoteTextView;
    public final android.widget.RelativeLayout quotesLayout;

    public final android.widget.LinearLayout saveButton;

    public final android.widget.LinearLayout shareButton;
    public QuoteBinding(DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Nine slots: eight ids plus the root at 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewsWithIds);
        this.cardView = (android.support.v7.widget.CardView) bindings[1];
        this.copyButton = (android.widget.LinearLayout) bindings[7];
        this.container = (android.widget.FrameLayout) bindings[2];
        this.imageView = (android.widget.ImageView) bindings[4];
        this.quoteRoot = (android.widget.LinearLayout) bindings[0];
        this.quoteRoot.setTag(null);
        this.quoteTextView = (com.elveren.whatsapp.status.video.view.TextView) bindings[5];
        this.quotesLayout = (android.widget.RelativeLayout) bindings[3];
        this.saveButton = (android.widget.LinearLayout) bindings[6];
        this.shareButton = (android.widget.LinearLayout) bindings[8];
        // Stores this binding on the root so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Writes bit 0 under the lock, then schedules executeBindings through requestRebind.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * The super call registered zero observable fields, so there is never a change to report.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
