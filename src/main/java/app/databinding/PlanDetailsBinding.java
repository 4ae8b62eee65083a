/*
 * Binds a layout with a card, text views, two MaterialButtons and a Flow helper inside a root
 * ConstraintLayout, and no variables. The constructor maps ten slots, clears the root's tag and
 * schedules one bind. executeBindings has nothing to write and only clears the pending flag.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

public class PlanDetailsBinding extends LayoutMyservicesCurrentplanBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 1 to 9 are found by resource id. Slot 0, the root container, comes from its layout
     * tag. Slot 8 holds the view with id textViewCancelService, which the constructor casts to
     * MaterialButton.
     */
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        viewsWithIds.put(R.id.textViewInternet, 1);
        viewsWithIds.put(R.id.CardViewCurrentPlan, 2);
        viewsWithIds.put(R.id.textViewCurrentPlan, 3);
        viewsWithIds.put(R.id.textViewUpgradeAvailable, 4);
        viewsWithIds.put(R.id.textViewInternetSpeed, 5);
        viewsWithIds.put(R.id.textViewSpeedQuailify, 6);
        viewsWithIds.put(R.id.buttonChangePlan, 7);
        viewsWithIds.put(R.id.textViewCancelService, 8);
        viewsWithIds.put(R.id.flow1, 9);
    }

    private long dirtyFlags = -1;

    public PlanDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }
    private PlanDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the superclass's parameter order, not slot order. For example,
        // slot 2, the card, goes first and slot 7, buttonChangePlan, goes second. Each cast must
        // match the view mapped to that slot, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.container.setTag(null);
        // The container view from slot 0 is registered as the binding's root, and invalidateAll
        // then marks a full bind as pending.
        setRootTag(container);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // With no variables there is nothing else to track, so the single bit 1 stands for a
            // pending bind of the whole layout.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
