/*
 * Holds the views of a dialog layout: a LinearLayout root with a message text view, a progress bar
 * and a progress text view. The static table maps the three ids to slots 1 to 3, and the
 * constructor casts them into fields. The inflate and bind methods build an instance from the
 * dialog layout after checking the root's tag. Dirty flags only track a pending pass, which writes
 * no values, so callers update the progress views directly.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elveren.whatsapp.status.video.R;

public class UpVidDialogBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final ProgressBar progressBar;
    private final LinearLayout rootLayout;
    public final TextView tvMyTextview;
    public final TextView tvProgress;
    private long dirtyFlags = -1;

    static {
        // Runs at class initialisation, so the table is ready before the constructor below,
        // whatever its position in the source.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_my_textview, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.tvProgress, 3);
    }

    public UpVidDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0 and the three ids.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.progressBar = (ProgressBar) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the mapping tag; setRootTag then ties the root to this binding.
        this.rootLayout.setTag(null);
        this.tvMyTextview = (TextView) bindings[1];
        this.tvProgress = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags under the lock; no view is updated.
        synchronized (this) {
            long j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static UpVidDialogBinding inflate(LayoutInflater inflater) {
        // Falls back to the default component registered with DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static UpVidDialogBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated detached with no parent, so the caller must place the root, for example in a
        // dialog.
        return bind(inflater.inflate(R.layout.dialog_upvid_layout, null, false), bindingComponent);
    }

    public static UpVidDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root without this exact tag, including a null tag, ends in the RuntimeException
        // below, whose message then shows the tag.
        if ("layout/dialog_upvid_layout_0".equals(view.getTag())) {
            return new UpVidDialogBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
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
