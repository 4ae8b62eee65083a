/*
 * Binds a form screen to the fields of PasswordChangeDialogBinding; the screen has a collapsing
 * toolbar, three text input fields and a save button. The constructor asks mapBindings for
 * nineteen slots: slot 0 is the root ConstraintLayout, and slots 1 to 18 come from the IDs in
 * viewsWithIds. No expressions are bound, so the dirty flag only records whether a rebind was
 * requested, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class FormEditBinding extends PasswordChangeDialogBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        // Maps each view ID to its slot in the array that mapBindings returns. These slot numbers
        // must match the indexes read in the private constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.constraintLayoutBack, 1);
        viewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.app_bar_layout, 2);
        viewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.collapsing_toolbar_layout, 3);
        viewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textViewTitle, 4);
        viewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textViewSubTitle, 5);
        viewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textViewFirstButtonWithBorder, 6);
        viewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.toolbar, 7);
        viewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.menuOption, 8);
        viewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.recycler_view, 9);
        viewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textInputLayout, 10);
        viewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.edittextField, 11);
        viewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textInputLayout2, 12);
        viewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.edittextField2, 13);
        viewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textInputLayout3, 14);
        viewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.edittextField3, 15);
        viewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textViewDescription2, 16);
        viewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.linearLayoutNextButton, 17);
        viewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.buttonSave, 18);
    }

    private long dirtyFlags = -1;

    /**
     * Holds the root from slot 0, because the parent constructor receives only slots 1 to 18.
     */
    private final ConstraintLayout rootLayout;

    public FormEditBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includes, viewsWithIds));
    }

    private FormEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, not slot order. For
        // example, slot 2 (the app bar) comes first and slot 18 (the save button) second.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[2], (MaterialButton) bindings[18], (CollapsingToolbarLayout) bindings[3], (ConstraintLayout) bindings[1], (TextInputEditText) bindings[11], (TextInputEditText) bindings[13], (TextInputEditText) bindings[15], (LinearLayout) bindings[17], (TextView) bindings[8], (NestedScrollView) bindings[9], (TextInputLayout) bindings[10], (TextInputLayout) bindings[12], (TextInputLayout) bindings[14], (TextView) bindings[16], (MaterialButton) bindings[6], (TextView) bindings[5], (TextView) bindings[4], (Toolbar) bindings[7]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Resets the root's plain tag, and setRootTag then links this binding to the root view.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, so hasPendingBindings stays true
        // until executeBindings runs.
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
        synchronized (this) {
            // No view is written; clearing the flag under the lock is the whole pass.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no layout variables, so every variable ID is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
