/*
 * Binds a form layout with an included app bar, a scroll view, a save button, and name, address,
 * unit, city, state, zip, email and phone inputs. The static tables place 28 views by id in slots
 * 3 to 30. An include rule puts the app bar's own binding in slot 2, and the constructor casts
 * every slot to its superclass field. The included binding is registered as a child, and
 * invalidation, pending checks and execution are each passed on to it. The form has no variables
 * of its own, so its own cycle only tracks a dirty flag.
 */
package app.databinding;

import android.view.View;

public class NotifyMeBinding extends FragmentNotifyMeBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The capacity 31 matches the bindings count given to mapBindings in the public
        // constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(31);
        // The include is declared under slot 1, the coordinator layout. Its binding goes into slot
        // 2, which the constructor casts to ToolbarBinding.
        sIncludes.setIncludes(
            1
            , new String[] {"app_bar_layout"}
            , new int[] {2}
            , new int[] {com.galnodex.ctl_droid_wrap.R.layout.app_bar_layout});
        // Slots 0 and 1, the root and the coordinator, are absent here because they are reached
        // through binding tags. Slot 2 is filled by the include rule above.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.nestedScrollViewNotifyMe, 3);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textViewNotifyMeDescription, 4);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.inputLayoutFirstName, 5);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.editTextFirstName, 6);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.inputLayoutLastName, 7);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.editTextLastName, 8);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.inputLayoutAddress, 9);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.editTextAddress, 10);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.unitType, 11);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.spinnerUnitType, 12);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.viewUnitType, 13);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.inputLayoutUnitNumber, 14);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.editTextUnitNumber, 15);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.inputLayoutCity, 16);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.editTextCity, 17);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.state, 18);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.inputLayoutStateSpinner, 19);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.spinnerState, 20);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.viewState, 21);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.inputLayoutZipCode, 22);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.editTextZip, 23);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.inputLayoutEmail, 24);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.editTextEmail, 25);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.inputLayoutPhone, 26);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.editTextPhone, 27);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textViewRequiredLabel, 28);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.linearLayoutNextButton, 29);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.buttonSave, 30);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;

    public NotifyMeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 31 covers slots 0 through 30. A new slot past 30 in the tables also needs this
        // count raised, or its view falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private NotifyMeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes views in its own parameter order, not slot order. For example, slot
        // 30 (the save button) comes first and slot 2 (the toolbar binding) tenth.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[30]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[25]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[27]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[23]
            , (ToolbarBinding) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[29]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[28]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[13]
            );
        // Registers the included toolbar binding as a child of this one, so the runtime treats it
        // as part of this binding.
        setContainedBinding(toolbarInclude);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's and the coordinator's binding tags once they have been mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets this binding's dirty flag and also invalidates the toolbar, so the first pass
        // rebinds both.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings right after clearing this binding's flag, so the
        // child updates in the same pass even though this binding sets nothing itself.
        executeBindingsOn(toolbarInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work even when only the toolbar is dirty, so anyone waiting on
        // hasPendingBindings also waits for the child.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Uses bit 2 as the invalidate-all mark; any non-zero value counts as pending.
            mDirtyFlags = 2;
        }
        // Invalidates the toolbar before requesting a rebind, so the child is already dirty when
        // executeBindings reaches it.
        toolbarInclude.invalidateAll();
        requestRebind();
    }
    /**
     * Initialised with all bits set; the constructor's invalidateAll replaces it with 2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
