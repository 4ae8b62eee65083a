/*
 * Looks up the ten id'd views of the street address form once and passes them to the superclass,
 * where the screen reads and writes them directly. The layout binds no expressions and includes no
 * other layout. The only state is a long of dirty bits under the instance lock. invalidateAll sets
 * the full-rebind bit and asks for a pass, hasPendingBindings reports whether the bits are
 * non-zero, and executeBindings clears them without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

import android.widget.LinearLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import android.view.View;

/**
 * Binding for fragment_street_address: the street address form.
 */
public class AddressFormBinding extends FragmentStreetAddressBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.containerLayout, 1);
        sViewsWithIds.put(R.id.addressLine1Input, 2);
        sViewsWithIds.put(R.id.addressLine2Input, 3);
        sViewsWithIds.put(R.id.cityInput, 4);
        sViewsWithIds.put(R.id.stateInput, 5);
        sViewsWithIds.put(R.id.zipInput, 6);
        sViewsWithIds.put(R.id.countryInput, 7);
        sViewsWithIds.put(R.id.poBoxInput, 8);
        sViewsWithIds.put(R.id.addressInputLayout, 9);
        sViewsWithIds.put(R.id.dividerView, 10);
    }

    // dirty flags: one bit per variable, the highest bit for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AddressFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: slot 0 for the root, and 1 to 10 for the views in sViewsWithIds, in the
        // same order the constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private AddressFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are watched (the 0), so onFieldChange has nothing to report.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (TextInputEditText) bindings[2]
            , (TextInputEditText) bindings[3]
            , (TextInputEditText) bindings[4]
            , (TextInputEditText) bindings[5]
            , (TextInputEditText) bindings[6]
            , (TextInputEditText) bindings[7]
            , (TextInputEditText) bindings[8]
            , (TextInputLayout) bindings[9]
            , (View) bindings[10]);
        // Tags the root, so that DataBindingUtil.getBinding(root) returns this binding.
        setRootTag(root);
        // Lowers the all-ones start value to the single full-rebind bit and schedules the first
        // pass, which only clears it again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than OR-ed, so whatever bits were set before collapse into the one
            // full-rebind bit.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for every id, so a caller that sets a variable by id through ViewDataBinding
     * is told the variable is unknown.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The variables are set through their setters; no property ids are known here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Uses the same lock as invalidateAll and hasPendingBindings, so a flag written on another
        // thread is not read stale.
        synchronized(this) {
            // The layout binds no expressions: the views are read and written by the screen.
            mDirtyFlags = 0;
        }
    }
}
