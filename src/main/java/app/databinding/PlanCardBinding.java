/*
 * Binds a phone plan card whose root is a MaterialCardView. The public constructor maps seven
 * slots, the root plus six ids, and the private one casts them into ItemPhoneBinding's fields.
 * Because there are no variables, the single dirty bit only tracks whether a rebind is due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.galnodex.ctl_droid_wrap.R;

public class PlanCardBinding extends ItemPhoneBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.textViewCurrentPlan, 1);
        viewsWithIds.put(R.id.textViewPhoneNumber, 2);
        viewsWithIds.put(R.id.textViewPhonePlan, 3);
        viewsWithIds.put(R.id.buttonChangePlan, 4);
        viewsWithIds.put(R.id.textViewCancelService, 5);
        // The Flow helper sits in the view tree like any other view, so it gets its own slot.
        viewsWithIds.put(R.id.flow1, 6);
    }

    public PlanCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the root slot plus the six id slots, one more than the highest slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    @SuppressWarnings("unchecked")
    private PlanCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: button slot 4, flow slot 6 and slot 5
        // come first, and text views 1 to 3 come last. Slot 5 is cast to MaterialButton, so that
        // view must be a MaterialButton in the layout or the cast throws.
        super(bindingComponent, root, 0
                , (com.google.android.material.card.MaterialCardView) bindings[0]
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (androidx.constraintlayout.helper.widget.Flow) bindings[6]
                , (com.google.android.material.button.MaterialButton) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        // Clears the tag on the root card after mapping.
        this.cardView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so the only effect is a cleared flag.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as not handled because the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
