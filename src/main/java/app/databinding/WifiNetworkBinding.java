/*
 * Binds a Wi-Fi network card to CellWifiNetworksFailureBinding: a card, an image, the network name
 * and a learn-more button. It maps the four views with ids and the root into a five-slot array.
 * Rebinding only tracks a dirty flag, since the layout has no variables or observable fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

public class WifiNetworkBinding extends CellWifiNetworksFailureBinding  {

    /**
     * No includes; the four ids take slots 1 to 4, leaving slot 0 for the root.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.materialCardView, 1);
        sViewsWithIds.put(R.id.wifiImage, 2);
        sViewsWithIds.put(R.id.textViewNetworkName, 3);
        sViewsWithIds.put(R.id.textViewNetworkLearnMore, 4);
    }

    public WifiNetworkBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots, the root plus four ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WifiNetworkBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass order: root (0), card (1), button (4), name (3), image (2);
        // the view in slot 4 must be a MaterialButton or the cast throws.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so it can be retrieved from that view later.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * A non-zero value means a pass is pending; starts at -1 and invalidateAll sets it to 1 during
     * construction.
     */
    private long mDirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing bound from data, the pass only resets the flag to 0.
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // Set under the lock, then a pass is scheduled to clear it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
