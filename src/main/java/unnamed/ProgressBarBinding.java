/*
 * Binds a LinearLayout that holds a progress bar and a progress text view, and exposes both plus
 * the root as fields. The static table puts progressBar at slot 1 and txtprogress at slot 2, and
 * the constructor casts them. The flag methods only track a pending pass, which sets no view
 * values, so callers update the bar and the text themselves.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elveren.whatsapp.status.video.R;

public class ProgressBarBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final ProgressBar progressBar;
    public final LinearLayout rootLayout;
    public final TextView txtProgress;
    private long dirtyFlags = -1;

    public ProgressBarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root, the bar and the text.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.progressBar = (ProgressBar) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // The mapping tag is removed from the root before setRootTag marks it with this binding.
        this.rootLayout.setTag(null);
        this.txtProgress = (TextView) bindings[2];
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

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 1);
        // The layout id txtprogress fills the field txtProgress.
        sViewsWithIds.put(R.id.txtprogress, 2);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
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
