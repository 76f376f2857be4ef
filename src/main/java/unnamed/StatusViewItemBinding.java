/*
 * Binds a status view item rooted in a FrameLayout that holds a StatusView and a video icon view.
 * It has no variables, so it only resolves the two views once in the constructor, and its rebind
 * cycle merely clears the dirty flag.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.elveren.whatsapp.status.video.R;
import com.elveren.whatsapp.status.video.lib.insta.StatusView;

public class StatusViewItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final StatusView statusView;
    public final AppCompatImageView ivVideo;
    private long mDirtyFlags = -1;
    private final FrameLayout root;

    static {
        // The view with id image is cast to StatusView in the constructor, so in this layout that
        // id must sit on a StatusView.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.ivvideo, 2);
    }

    public StatusViewItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0, then the two mapped ids. A mismatch between these indexes
        // and the map above would hand back the wrong view.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.statusView = (StatusView) bindings[1];
        this.ivVideo = (AppCompatImageView) bindings[2];
        this.root = (FrameLayout) bindings[0];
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
