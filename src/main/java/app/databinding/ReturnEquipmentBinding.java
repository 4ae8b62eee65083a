/*
 * Binds a small layout of a root and four tagged views: two subtitle texts, a container and a
 * button, with no binding expressions. The public constructor runs mapBindings over a five-slot
 * array. The private constructor passes slots 4, 1, 2 and 3 to ActionTextBinding in that order,
 * keeps slot 0 as the root, and then calls invalidateAll. The rebind it schedules reaches
 * executeBindings, which only clears dirtyFlags, and setVariable and onFieldChange return false
 * because nothing is observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public class ReturnEquipmentBinding extends ActionTextBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Slot numbers tie ids to array indices; buttonRestoreService goes to 4 and is the first
        // view handed to the superclass.
        sViewsWithIds.put(R.id.returnEquipmentItem, 1);
        sViewsWithIds.put(R.id.textViewSubtitle, 2);
        sViewsWithIds.put(R.id.textViewSubtitle2, 3);
        sViewsWithIds.put(R.id.buttonRestoreService, 4);
    }
    // views
        private final androidx.constraintlayout.widget.ConstraintLayout rootLayout9;

    private long dirtyFlags = -1;
    public ReturnEquipmentBinding(DataBindingComponent bindingComponent, View roots) {
        // Five slots: the root at index 0 plus the four views from sViewsWithIds.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }
    private ReturnEquipmentBinding(DataBindingComponent bindingComponent, View roots, Object[] bindings) {
        super(bindingComponent, roots, 0
            , (MaterialButton) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (MaterialTextView) bindings[2]
            , (MaterialTextView) bindings[3]
            );
        this.rootLayout9 = ( ConstraintLayout) bindings[0];
        this.rootLayout9.setTag(null);
        setRootTag(roots);
        // Marks the binding dirty right away, so hasPendingBindings reports true until the
        // scheduled executeBindings runs.
        invalidateAll();
    }

    /**
     * Marks every binding dirty and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Clears the dirty flags; this layout binds no expressions.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }

    }

    /**
     * Reports whether any binding is still dirty.
     */
    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings use for their writes,
        // so it sees their latest value.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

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
