/*
 * Binds a layout with a FrameLayout root around a single PhotoView, and adds static factories that
 * inflate item_image_view and check its root tag before constructing the binding. Callers either
 * inflate through the factories or pass an already inflated view to bind; both paths end in the
 * constructor, which maps the two views and requests a first rebind.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;

import com.elveren.whatsapp.status.video.R;

public class ImageViewItemBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.imageView, 1);
    }

    public final com.elveren.whatsapp.status.video.lib.photoview.PhotoView photoView;
    private long mDirtyFlags = -1;

    private final android.widget.FrameLayout frameLayout;
    public ImageViewItemBinding(DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.photoView = (com.elveren.whatsapp.status.video.lib.photoview.PhotoView) bindings[1];
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
     * Uses the process-wide default DataBindingComponent.
     */
    public static ImageViewItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ImageViewItemBinding inflate(android.view.LayoutInflater inflater,
                                               DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a container.
        return bind(inflater.inflate(R.layout.item_image_view, null, false), bindingComponent);
    }
    public static ImageViewItemBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout carries this root tag; because the constructor
        // then clears that tag, binding the same view a second time fails here.
        if (!"layout/item_image_view_0".equals(view.getTag())) {
            // The message shows the tag actually found, which tells which layout was passed in.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ImageViewItemBinding(bindingComponent, view);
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
