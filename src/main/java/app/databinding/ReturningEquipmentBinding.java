/*
 * Binds a layout with three text views about returning equipment to the fields of
 * ThreeTextBinding. It records only whether a rebind is pending, because no expressions or
 * variables are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

public class ReturningEquipmentBinding extends ThreeTextBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.txtReturningOldEquipment, 1);
        viewsWithIds.put(R.id.txtReturningEquipmentMessage, 2);
        viewsWithIds.put(R.id.txtGetFreeReturnLabel, 3);
    }

    private long dirtyFlags = -1;

    public ReturningEquipmentBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0 and the three text IDs at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private ReturningEquipmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The text views are passed in reverse slot order (3, 2, 1) to match the parent
        // constructor's parameters.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Leaves the flag nonzero and schedules a rebind, so the first executeBindings clears it.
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
            dirtyFlags = 1;
        }
        requestRebind();
    }


    @Override
    protected void executeBindings() {
        // No view is updated; the pass only resets the flag that hasPendingBindings reads.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every ID is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
