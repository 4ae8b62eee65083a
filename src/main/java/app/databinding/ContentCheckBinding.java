/*
 * Finds the views of a checkbox row, the name text and the check box, plus the root container, and
 * passes them to CheckboxItemBinding. There are no variables, so the binding only tracks whether a
 * pass is pending. The constructor schedules one pass, executeBindings clears the flag, and
 * hasPendingBindings reports it; all three touch pendingFlags under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

public class ContentCheckBinding extends CheckboxItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * txtContentName goes to slot 1 and checkBoxContent to slot 2; the root fills slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.txtContentName, 1);
        sViewsWithIds.put(R.id.checkBoxContent, 2);
    }
    
    private long pendingFlags = -1;

    public ContentCheckBinding(androidx.databinding.DataBindingComponent bindingComponent, View rootView) {
        // Three slots: the root plus the two ids. No includes are looked up because sIncludes is
        // null.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 3, sIncludes, sViewsWithIds));
    }

    private ContentCheckBinding(androidx.databinding.DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, 0
                , (MaterialCheckBox) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (MaterialTextView) bindings[1]
                );

        // Once mapBindings has placed the root in the array, the tag it carried is no longer
        // needed and is cleared.
        this.container.setTag(null);
        setRootTag(rootView);
        // Sets the flag and requests a rebind, so the first executeBindings happens after
        // construction.
        invalidateAll();
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            pendingFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Refuses every variable id, because this layout declares none.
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
