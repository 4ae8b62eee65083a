/*
 * Fills DetailCardBinding's view fields for a device card that binds no data. The public
 * constructor asks mapBindings for an eleven-slot array, with slot 0 the root and slots 1 to 10
 * taken from sViewsWithIds. The private constructor casts and reorders those slots into the
 * superclass's parameters, clears the root's tag, stores the binding on the root and marks it
 * dirty. mDirtyFlags, read and written under the binding's lock, is the only mutable state:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

/**
 * Binding that maps eleven views into slots 0 to 10; the casts below must match the super
 * constructor's parameter order, not slot order.
 */
public class CellConnectedDeviceChildBindingImpl extends DetailCardBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot map read by mapBindings; for example R.id.textViewSubtitle goes to slot 7, which
     * the constructor casts to MaterialTextView.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id goes to a fixed slot; the count 11 passed to mapBindings must exceed the highest
        // slot number, 10, or the array is too short.
        sViewsWithIds.put(R.id.materialCardView, 1);
        sViewsWithIds.put(R.id.constrainLayoutCard, 2);
        sViewsWithIds.put(R.id.imageViewIconBlue, 3);
        sViewsWithIds.put(R.id.textViewDeviceName, 4);
        sViewsWithIds.put(R.id.imageViewIconSubtitle, 5);
        sViewsWithIds.put(R.id.viewSpace, 6);
        sViewsWithIds.put(R.id.textViewSubtitle, 7);
        sViewsWithIds.put(R.id.txtFrequency, 8);
        sViewsWithIds.put(R.id.textViewPaused, 9);
        sViewsWithIds.put(R.id.imageViewPaymentMethodMenu, 10);
    }

    /**
     * Runs mapBindings once over the root's hierarchy and then delegates; if a view's type does
     * not match its cast in the private constructor, construction fails with a ClassCastException.
     */
    public CellConnectedDeviceChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CellConnectedDeviceChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed first and slot 0, the root, second, because the super constructor takes
        // the inner layout before the root.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (android.view.View) bindings[6]
            );
        // contentLayout is the second super argument, slot 0, so this clears the root's tag before
        // setRootTag stores the binding there.
        this.contentLayout.setTag(null);
        // Lets this binding be looked up from the root view later.
        setRootTag(root);
        // Sets the flag and requests a rebind, so hasPendingBindings is true until the scheduled
        // executeBindings runs.
        invalidateAll();
    }
    /**
     * All bits set marks the binding dirty until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        // Clears every dirty bit at once; with no expressions there is nothing else to update.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // True from construction or any invalidateAll until executeBindings has run, and checked
        // under the lock so it sees the latest write.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marking one bit and requesting a rebind is enough since no expressions exist; the rebind
     * then only resets the flag.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false: no variable ids exist for this layout, so any id is reported as unknown.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
