/*
 * Binds a card layout whose root is a LinearLayout, exposing its card, frame, image and
 * description views as final fields looked up once in the constructor. It declares no binding
 * variables and observes no fields. Its dirty-flag cycle therefore only records that a rebind was
 * requested, and executeBindings has no view values to write.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elveren.whatsapp.status.video.R;

public class CardItemAltBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for the
     * root view, so these ids take slots 1 to 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CardView cardView;
    public final AppCompatTextView description;
    public final FrameLayout flayout;
    public final ImageView image;
    private long mDirtyFlags = -1;
    private final LinearLayout root;

    static {
        sViewsWithIds.put(R.id.cardview, 1);
        sViewsWithIds.put(R.id.flayout, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.description, 4);
    }

    public CardItemAltBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 5 is the root slot plus the four mapped ids. Each cast below must match the
        // class of the view carrying that id, or construction fails with ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cardView = (CardView) bindings[1];
        this.description = (AppCompatTextView) bindings[4];
        this.flayout = (FrameLayout) bindings[2];
        this.image = (ImageView) bindings[3];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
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
