/*
 * Maps the views of a modem equipment card layout into the LayoutMyservicesEquipmentBinding
 * superclass: two buttons, a card, image and text views, a linear layout, a separator and the
 * ConstraintLayout root. The constructor builds a 12-slot array with mapBindings, casts each slot
 * to the type the superclass expects, clears a tag, registers the binding on the root and
 * schedules a first rebind. Later calls only toggle dirtyFlags, because no values are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding for LayoutMyservicesEquipmentBinding, with no bound variables.
 */
public class ModemInfoCardBinding extends LayoutMyservicesEquipmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eleven ids fill slots 1 to 11, and slot 0 is the root, giving the 12 slots passed to
     * mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.constraint_layout, 1);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textVewEquipment, 2);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.cardViewModemData, 3);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.imageViewCard, 4);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.linearLayout_modemInfo, 5);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textViewModemTitle, 6);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textViewModemModel, 7);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.imageViewDotsMenu, 8);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.buttonRebootModem, 9);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.button_InstallNewModem, 10);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.viewSeparator, 11);
    }
    /**
     * Starts with every bit set, so the card reports pending bindings until the first
     * executeBindings.
     */
    private long dirtyFlags = -1L;

    public ModemInfoCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ModemInfoCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in superclass parameter order. The install button at slot 10 comes
        // first, the reboot button at slot 9 second, and the root at slot 0 fifth.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[11]
            );
        // layoutBottom is a superclass field; its tag is cleared before the binding registers
        // itself on root.
        this.layoutBottom.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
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
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /**
     * Returns false for every id, telling the caller that this binding has no variable to set.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
