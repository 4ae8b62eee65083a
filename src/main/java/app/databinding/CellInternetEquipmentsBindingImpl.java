/*
 * Fills TwoImageTextBinding's fields for a card that binds no data. mapBindings places the root in
 * slot 0 and four mapped views in slots 1 to 4. The private constructor casts them into the
 * superclass order, clears the root's tag, stores the binding on the root and invalidates.
 * dirtyFlags, held under the binding's lock, is set by invalidateAll, cleared by executeBindings
 * and read by hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding for TwoImageTextBinding, with two images and two text views under the root.
 */
public class CellInternetEquipmentsBindingImpl extends TwoImageTextBinding  {

    /**
     * Null because no other layouts are included.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot map; for example imageViewDotsMenu goes to slot 4 and is passed as the second
     * ImageView.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four ids fill slots 1 to 4, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.imageViewCard, 1);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textViewCardNameAndNumber, 2);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textViewDefaultCard, 3);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.imageViewDotsMenu, 4);
    }
    /**
     * Starts with all bits set, so the binding counts as pending from construction until
     * executeBindings first runs.
     */
    private long dirtyFlags = -1L;

    /**
     * A view whose type differs from its cast in the private constructor makes construction fail
     * with a ClassCastException.
     */
    public CellInternetEquipmentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count is 5: four ids plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CellInternetEquipmentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is root, images, then texts, so slot 4, the dots menu image, comes
        // before slots 2 and 3.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // rootLayout is slot 0, so this clears the root's tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so that a rebind is requested.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the lock so that a set made by invalidateAll on another thread is seen.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag, because nothing is bound from data.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
