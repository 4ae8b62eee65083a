/*
 * Builds the view binding for a layout with nine tagged children under a LinearLayoutCompat root.
 * The static id table tells mapBindings which slot each view goes to, and the private constructor
 * casts those slots into the parent's fields. No variables or expressions are bound, so
 * mDirtyFlags is the only state: invalidateAll sets it and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is nonzero. The public constructor has to
 * run mapBindings before the private one can read the array.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for an address form whose nine input views are all found by id and passed to the parent
 * class.
 */
public class FragmentMailingAddressCrisBindingImpl extends FragmentMailingAddressCrisBinding {

    /**
     * Null tells mapBindings that there are no included layouts to bind into slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Built once in the static block and shared by every instance; only mapBindings reads it.
     */
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // The slots run from 1 to 9 in layout order. Slot 0 is the root LinearLayoutCompat.
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.editTextAddress1, 1);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.editTextAddress2, 2);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.editTextCity, 3);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.spinnerState, 4);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.viewState, 5);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.textInputLayoutZip, 6);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.editTextZip, 7);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.switchCompatMail, 8);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.imageViewInfo, 9);
    }
    
    /**
     * Kept only so its tag can be cleared; nothing reads it afterwards.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;


    public FragmentMailingAddressCrisBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 10 is one above the highest slot. It must grow with any added view id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, VIEWS_WITH_IDS));
    }
    private FragmentMailingAddressCrisBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields. The parent's parameter order differs from the slot
        // order; for example, slot 7 (the zip edit text) comes fourth and slot 4 (the state field)
        // comes sixth, so each cast must match its parameter.
        super(bindingComponent, root, 0,
              (com.google.android.material.textfield.TextInputEditText) bindings[1],
              (com.google.android.material.textfield.TextInputEditText) bindings[2],
              (com.google.android.material.textfield.TextInputEditText) bindings[3],
              (com.google.android.material.textfield.TextInputEditText) bindings[7],
              (android.widget.ImageView) bindings[9],
              (com.google.android.material.textfield.TextInputEditText) bindings[4],
              (androidx.appcompat.widget.SwitchCompat) bindings[8],
              (com.google.android.material.textfield.TextInputLayout) bindings[6],
              (android.view.View) bindings[5]
              );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // This clears the root's lookup tag once the binding has been made.
        this.mboundView0.setTag(null);
        // Ties this binding to the root view, so the same binding can be found from that view
        // later.
        setRootTag(root);
        // Runs last, after every field is assigned, so the pass it schedules sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag bit 0x1 means "rebind everything". The all-ones initial value is
                // replaced here.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the all-ones start value before the
            // constructor's invalidateAll replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions, so executing only resets the dirty state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Returns false for every id because this binding holds no variables, so callers learn that
     * the value was not accepted.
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
