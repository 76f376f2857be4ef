/*
 * Gives typed access to the views of a native ad card: the card and frame around it, the ad
 * library's media and icon views, the title and body text, the call-to-action button and a
 * container for the ad-choices view. The constructor resolves all of them in one pass over the
 * root LinearLayout. The binding has no variables and watches no fields, so its rebind cycle does
 * nothing beyond clearing the dirty flag.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.elveren.whatsapp.status.video.R;

public class NativeAdBinding2 extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Ids 1 to 8 fix the bindings array slot for each ad view. An id missing from the inflated
     * layout leaves its slot null, and the matching field is then null.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout adChoicesContainer;
    public final TextView adBody;
    public final AppCompatButton adCallToAction;
    public final AdIconView adIcon;
    public final MediaView adMedia;
    public final TextView adTitle;
    public final CardView cardView;
    public final FrameLayout flayout;
    private long mDirtyFlags = -1;
    private final LinearLayout root;

    static {
        sViewsWithIds.put(R.id.cardview, 1);
        sViewsWithIds.put(R.id.flayout, 2);
        sViewsWithIds.put(R.id.native_ad_media, 3);
        sViewsWithIds.put(R.id.ad_choices_container, 4);
        sViewsWithIds.put(R.id.native_ad_icon, 5);
        sViewsWithIds.put(R.id.native_ad_title, 6);
        sViewsWithIds.put(R.id.native_ad_body, 7);
        sViewsWithIds.put(R.id.native_ad_call_to_action, 8);
    }

    public NativeAdBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root at 0 plus the eight mapped ids. The AdIconView and MediaView casts
        // require the layout to declare exactly those classes for the icon and media ids.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.adChoicesContainer = (LinearLayout) bindings[4];
        this.cardView = (CardView) bindings[1];
        this.flayout = (FrameLayout) bindings[2];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.adBody = (TextView) bindings[7];
        this.adCallToAction = (AppCompatButton) bindings[8];
        this.adIcon = (AdIconView) bindings[5];
        this.adMedia = (MediaView) bindings[3];
        this.adTitle = (TextView) bindings[6];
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
