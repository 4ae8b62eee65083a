/*
 * Gathers a settings form's views, three text fields with their input layouts, descriptions, a
 * divider, a save button and an included app bar, into FormInputBinding. The root ConstraintLayout
 * and the CoordinatorLayout that holds the include are not parent fields, so they are kept here.
 * The constructor links the included toolbar binding as header and schedules a first pass. Later
 * passes, pending checks and invalidations cover both pendingFlags and header.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class EditSettingsBinding extends FormInputBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seventeen slots: 0 the ConstraintLayout root, 1 the CoordinatorLayout holding the
        // app_bar_layout include, 2 the included toolbar binding, and 3 to 16 the fourteen views
        // found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, new String[]{"app_bar_layout"}, new int[]{2}, new int[]{R.layout.app_bar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayoutBack, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.textViewDescription, 5);
        sViewsWithIds.put(R.id.textInputLayout, 6);
        sViewsWithIds.put(R.id.edittextField, 7);
        sViewsWithIds.put(R.id.textInputLayout2, 8);
        sViewsWithIds.put(R.id.edittextField2, 9);
        sViewsWithIds.put(R.id.textInputLayout3, 10);
        sViewsWithIds.put(R.id.edittextField3, 11);
        sViewsWithIds.put(R.id.textViewDescription2, 12);
        sViewsWithIds.put(R.id.divider, 13);
        sViewsWithIds.put(R.id.textViewChangeInFuture, 14);
        sViewsWithIds.put(R.id.linearLayoutNextButton, 15);
        sViewsWithIds.put(R.id.buttonSave, 16);
    }
    
    /**
     * Nonzero from the start, so the binding reports pending work until the first pass clears it.
     */
    private long pendingFlags = -1;
    
    /**
     * Slot 0 of the bindings array; it is held here because the parent constructor takes no root
     * layout.
     */
    private final ConstraintLayout rootLayout;
    
    /**
     * Slot 1, the view that setIncludes names as the holder of the app bar include.
     */
    private final CoordinatorLayout coordinatorRoot;

    public EditSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 17, sIncludes, sViewsWithIds));
    }

    private EditSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Arguments follow the parent's order, not slot order: buttonSave from slot 16 comes
        // first, then constraintLayoutBack from slot 3.
        super(bindingComponent, rootView, 1
                , (MaterialButton) bindings[16]
                , (ConstraintLayout) bindings[3]
                , (View) bindings[13]
                , (TextInputEditText) bindings[7]
                , (TextInputEditText) bindings[9]
                , (TextInputEditText) bindings[11]
                , (ToolbarBinding) bindings[2]
                , (LinearLayout) bindings[15]
                , (NestedScrollView) bindings[4]
                , (TextInputLayout) bindings[6]
                , (TextInputLayout) bindings[8]
                , (TextInputLayout) bindings[10]
                , (TextView) bindings[14]
                , (TextView) bindings[5]
                , (TextView) bindings[12]
                );

        this.rootLayout = (ConstraintLayout) bindings[0];
        // Both layouts' tags are cleared after mapping, since the views are now reached through
        // these fields.
        this.rootLayout.setTag(null);
        this.coordinatorRoot = (CoordinatorLayout) bindings[1];
        this.coordinatorRoot.setTag(null);
        // Links the included toolbar binding to this one, so its rebind requests are handled
        // through this binding.
        setContainedBinding(header);
        setRootTag(rootView);
        invalidateAll();
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            pendingFlags = 0;
        }
        // Clears this binding's flag first, then runs the toolbar's pending work in the same pass.
        executeBindingsOn(header);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also keeps this binding pending, even when
        // pendingFlags is zero.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 0x2L;
        }
        // Invalidates the toolbar as well, so the one rebind request refreshes both layouts.
        header.invalidateAll();
        requestRebind();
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
