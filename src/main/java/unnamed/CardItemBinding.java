/*
 * Holds direct references to the four views of a card item layout rooted in a LinearLayout,
 * resolved by the constructor in one walk of the view tree. No binding variables or observable
 * fields exist, so setVariable and onFieldChange both reject every input, and a rebind only clears
 * the dirty flag.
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

public class CardItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CardView cardView;
    public final AppCompatTextView description;
    public final FrameLayout flayout;
    public final ImageView image;
    /**
     * Starts at -1 so a binding is reported as pending from construction. invalidateAll sets it to
     * 1 and executeBindings resets it to 0, and hasPendingBindings tests exactly that value.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout root;

    static {
        sViewsWithIds.put(R.id.cardview, 1);
        sViewsWithIds.put(R.id.flayout, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.description, 4);
    }

    public CardItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cardView = (CardView) bindings[1];
        this.description = (AppCompatTextView) bindings[4];
        this.flayout = (FrameLayout) bindings[2];
        this.image = (ImageView) bindings[3];
        this.root = (LinearLayout) bindings[0];
        // Clearing the root's layout tag and then calling setRootTag stores this binding on the
        // root view in place of the layout marker, so the binding can later be found from the
        // view.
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
