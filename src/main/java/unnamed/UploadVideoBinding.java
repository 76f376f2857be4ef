/*
 * Holds the views of a video upload form: app bar, toolbar, a frame container, two material text
 * fields each with an edit text, an image preview, pick and upload buttons, and a native ad
 * container. The constructor maps twelve slots from the inflated tree and casts each into its
 * field. The root coordinator is kept private after its tag is cleared. The binding then tags the
 * root with itself and marks itself dirty; no data is bound, so a rebind just clears that mark.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elveren.whatsapp.status.video.R;
import com.elveren.whatsapp.status.video.lib.materialtextfield.MaterialTextField;

public class UploadVideoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each wrapper field comes just before its edit text (mtEmail 4, etEmail 5; mtVideoTitle
        // 6, etVideoTitle 7); the buttons take 9 and 10, and the ad container takes 11.
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.mtEmail, 4);
        sViewsWithIds.put(R.id.etEmail, 5);
        sViewsWithIds.put(R.id.mtVideoTitle, 6);
        sViewsWithIds.put(R.id.etVideoTitle, 7);
        sViewsWithIds.put(R.id.ivVideo, 8);
        sViewsWithIds.put(R.id.PickVideo, 9);
        sViewsWithIds.put(R.id.upload, 10);
        sViewsWithIds.put(R.id.native_ad_container, 11);
    }

    public final AppCompatButton pickVideoButton;
    public final AppBarLayout appBar;

    public final FrameLayout container;
    public final EditText etEmail;
    public final EditText etVideoTitle;

    public final ImageView ivVideo;
    private final CoordinatorLayout coordinatorLayout;

    public final MaterialTextField mtEmail;

    public final MaterialTextField mtVideoTitle;

    public final LinearLayout nativeAdContainer;

    public final Toolbar toolbar;

    public final AppCompatButton uploadButton;

    private long mDirtyFlags = -1L;

    public UploadVideoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // Twelve slots, indices 0 to 11: the root plus the eleven mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);

        this.pickVideoButton = (AppCompatButton) bindings[9];
        this.appBar = (AppBarLayout) bindings[1];
        this.container = (FrameLayout) bindings[3];
        this.etEmail = (EditText) bindings[5];
        this.etVideoTitle = (EditText) bindings[7];
        this.ivVideo = (ImageView) bindings[8];
        // Cast to CoordinatorLayout; a different root type in the layout would throw here.
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.mtEmail = (MaterialTextField) bindings[4];
        this.mtVideoTitle = (MaterialTextField) bindings[6];
        this.nativeAdContainer = (LinearLayout) bindings[11];
        this.toolbar = (Toolbar) bindings[2];
        this.uploadButton = (AppCompatButton) bindings[10];

        setRootTag(root);
        invalidateAll();
    }


    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero means a rebind is still owed, whether the flag comes from the -1 start
            // value or from invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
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
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
