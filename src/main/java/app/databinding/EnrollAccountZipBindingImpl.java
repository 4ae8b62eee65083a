/*
 * Binds an enrollment step layout to EnrollPartOneBinding and embeds an included app bar layout as
 * a child ToolbarBinding. The layout holds account-number and zip inputs, step counters and a next
 * button. The constructor chain maps seventeen slots, passes the child binding and the views to
 * the superclass, and then links the child as a contained binding. From then on each lifecycle
 * call is forwarded: invalidateAll invalidates the child too, hasPendingBindings also asks the
 * child, and executeBindings runs the child's pass after clearing its own flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

@SuppressWarnings("ALL")
public class EnrollAccountZipBindingImpl extends EnrollPartOneBinding  {


    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include table is sized to the 17 slots of the bindings array, so mapBindings places
        // the included layout's binding object in its slot rather than a plain view.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // the app bar layout is included inside view 1 and bound at index 2
        sIncludes.setIncludes(1,
                new String[]{"app_bar_layout"},
                new int[]{2},
                new int[]{R.layout.app_bar_layout});
        sViewsWithIds = new SparseIntArray();
        // Id slots start at 3 because slot 0 is the root ConstraintLayout (footerLayout), slot 1
        // is the CoordinatorLayout that holds the include, and slot 2 is the included binding.
        sViewsWithIds.put(R.id.nestedScrollView, 3);
        sViewsWithIds.put(R.id.constraintLayoutEnrollStepOne, 4);
        sViewsWithIds.put(R.id.linearLayoutNumberDisplay, 5);
        sViewsWithIds.put(R.id.textview_count_one, 6);
        sViewsWithIds.put(R.id.textview_count_two, 7);
        sViewsWithIds.put(R.id.textview_count_three, 8);
        sViewsWithIds.put(R.id.textViewSubTitle, 9);
        sViewsWithIds.put(R.id.textViewHaveItEmailed, 10);
        sViewsWithIds.put(R.id.inputLayoutAccountNumber, 11);
        sViewsWithIds.put(R.id.accountNumberEditText, 12);
        sViewsWithIds.put(R.id.inputLayoutZipCode, 13);
        sViewsWithIds.put(R.id.zipCodeEditText, 14);
        sViewsWithIds.put(R.id.linearLayoutNextButton, 15);
        sViewsWithIds.put(R.id.buttonNext, 16);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    public EnrollAccountZipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private EnrollAccountZipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed here declares one local field slot, and bindings[2] is already a
        // ToolbarBinding created by mapBindings for the include, so it is cast rather than bound
        // from a view.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (app.databinding.ToolbarBinding) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
        );
        // Registering the include as contained routes its rebind requests through this binding, so
        // both are refreshed in the same pass.
        setContainedBinding(this.toolbarInclude);
        this.footerLayout.setTag(null);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 lies just above the single local field slot declared to the superclass;
                // the included toolbar is invalidated as well, so both bindings start out dirty.
                mDirtyFlags = 0x2L;
        }
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, so a caller that checks before
        // executing also flushes the toolbar.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The included toolbar's pending bindings run as part of this pass, after the local flags
        // have been cleared.
        executeBindingsOn(toolbarInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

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
