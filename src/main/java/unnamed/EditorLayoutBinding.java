/*
 * Data-binding class for a layout of fifteen views, including an app bar, toolbar, cards, an
 * image, an editable text, several linear layouts and a button. The constructor maps every view
 * into a final field once. The layout declares no variables, so the flag methods only track a
 * pending rebind and executeBindings updates no views.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.elveren.whatsapp.status.video.R;

public class EditorLayoutBinding  extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Keys are view ids and values are slots in the mapBindings array. Slots 0 and 1 have no id
     * entry: they hold the root coordinator and the relative container.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.logo, 2);
        viewsWithIds.put(R.id.appbar, 3);
        viewsWithIds.put(R.id.toolbar, 4);
        viewsWithIds.put(R.id.container, 5);
        viewsWithIds.put(R.id.googleAds, 6);
        viewsWithIds.put(R.id.cardview, 7);
        viewsWithIds.put(R.id.flayout, 8);
        viewsWithIds.put(R.id.image, 9);
        viewsWithIds.put(R.id.quotes, 10);
        viewsWithIds.put(R.id.saveQ, 11);
        viewsWithIds.put(R.id.shareQ, 12);
        viewsWithIds.put(R.id.changeBg, 13);
        viewsWithIds.put(R.id.removeWatermark, 14);

    }

    // views
    public final AppBarLayout appbar;
    public final CardView cardview;
    public final LinearLayout changeBgLayout;
    public final LinearLayout container;
    public final FrameLayout frameLayout;
    public final CardView adsCard;
    public final ImageView image;
    public final View logo;
    private final CoordinatorLayout coordinator;
    public final EditText quotes;
    public final AppCompatButton removeWatermark;
    public final RelativeLayout relativeContainer;
    public final LinearLayout saveButton;
    public final LinearLayout shareButton;
    public final Toolbar toolbar;
    // runtime flag
    private long dirtyFlags  = -1;

    public EditorLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fifteen slots: the root at 0, the relative container at 1, and the thirteen registered
        // ids at 2 to 14.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, includes, viewsWithIds);
        this.appbar = (android.support.design.widget.AppBarLayout) bindings[3];
        this.cardview = (android.support.v7.widget.CardView) bindings[7];
        // Several field names differ from their ids (changeBg, flayout, googleAds, saveQ, shareQ).
        // The slot index, not the name, ties each field to its view, so keep indices and
        // viewsWithIds in step when editing.
        this.changeBgLayout = (android.widget.LinearLayout) bindings[13];
        this.container = (android.widget.LinearLayout) bindings[5];
        this.frameLayout = (android.widget.FrameLayout) bindings[8];
        this.adsCard = (android.support.v7.widget.CardView) bindings[6];
        this.image = (android.widget.ImageView) bindings[9];
        this.logo = (android.view.View) bindings[2];
        this.coordinator = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Both views without an id entry, the root and the relative container, have their tags
        // reset to null after mapping.
        this.coordinator.setTag(null);
        this.quotes = (android.widget.EditText) bindings[10];
        this.removeWatermark = (android.support.v7.widget.AppCompatButton) bindings[14];
        this.relativeContainer = (android.widget.RelativeLayout) bindings[1];
        this.relativeContainer.setTag(null);
        this.saveButton = (android.widget.LinearLayout) bindings[11];
        this.shareButton = (android.widget.LinearLayout) bindings[12];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Sets the one dirty bit and asks for a rebind. With nothing to bind, the rebind only
            // clears the bit again.
            dirtyFlags = 0x1l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Starts out true because dirtyFlags begins at -1, and stays true until
            // executeBindings runs.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets the flags under the same lock that invalidateAll uses; no view
            // updates follow.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, telling the caller that this layout accepts no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change ever triggers a rebind.
        return false;
    }
}
