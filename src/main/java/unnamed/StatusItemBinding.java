/*
 * Exposes the image, ivVideo, rlCheck, ivCheck and ivChecked views of a status item as final
 * fields resolved once from the root LinearLayout. Unlike the card bindings, the root field is
 * public here, so callers can reach the whole item view. With no variables or observed fields, the
 * binding's rebind cycle only resets the dirty flag.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.elveren.whatsapp.status.video.R;

public class StatusItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Ids map to bindings slots 1 to 5, and the constructor's casts read those same slots. Adding
     * a view therefore needs a new id, a new slot and a larger array size.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView image;
    public final AppCompatImageView ivCheck;
    public final AppCompatImageView ivChecked;
    public final AppCompatImageView ivVideo;
    private long mDirtyFlags = -1;
    public final LinearLayout root;
    public final RelativeLayout rlCheck;

    static {
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.ivvideo, 2);
        sViewsWithIds.put(R.id.rlcheck, 3);
        sViewsWithIds.put(R.id.ivCheck, 4);
        sViewsWithIds.put(R.id.ivChecked, 5);
    }

    public StatusItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[1];
        this.ivCheck = (AppCompatImageView) bindings[4];
        this.ivChecked = (AppCompatImageView) bindings[5];
        this.ivVideo = (AppCompatImageView) bindings[2];
        this.root = (LinearLayout) bindings[0];
        // Drops the root's layout tag before setRootTag attaches this binding to the view.
        this.root.setTag(null);
        this.rlCheck = (RelativeLayout) bindings[3];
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
