/*
 * Binds a phone number edit row made of number and type input fields, a type dropdown, a cancel
 * link and edit and delete icons. mapBindings fills eight slots: slot 0 is the root
 * ConstraintLayout itself and slots 1 to 7 are the views listed by id. The private constructor
 * passes these slots to the superclass in its parameter order. With no variables or observable
 * fields, a binding pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

public class PhoneNumberEditLayoutBinding extends AlternateTnItemBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.inputLayoutPhoneNumber, 1);
        viewsWithIds.put(R.id.editTextPhoneNumber, 2);
        viewsWithIds.put(R.id.inputLayoutPhoneType, 3);
        viewsWithIds.put(R.id.phoneTypeSpinner, 4);
        viewsWithIds.put(R.id.linkCancel, 5);
        viewsWithIds.put(R.id.imageViewPhoneEdit, 6);
        viewsWithIds.put(R.id.imageViewPhoneDelete, 7);
    }

    private long dirtyFlags = -1L;

    public PhoneNumberEditLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 8 sizes the array to hold slots 0 to 7, where slot 7 is the highest one in
        // the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private PhoneNumberEditLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.textfield.TextInputEditText) bindings[2]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[6]
                , (com.google.android.material.textfield.TextInputLayout) bindings[1]
                , (com.google.android.material.textfield.TextInputLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.google.android.material.button.MaterialButton) bindings[5]
                , (android.widget.AutoCompleteTextView) bindings[4]
        );
        // The root is one of the bound views, so its tag is cleared directly on root instead of
        // through a separate field.
        root.setTag(null);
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
            // One bit records that a pass is due; the rebind it requests then runs
            // executeBindings, which resets the flag to zero.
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
     * No variables are declared, so every id is reported as not handled.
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
