/*
 * Binds a form of two text inputs and a submit button, with no data variables. One mapBindings
 * call yields seven slots, which the private constructor casts into the base class fields. A
 * single lock-guarded dirty flag ties the lifecycle together: invalidateAll sets it and schedules
 * a pass, executeBindings clears it, and hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class PasswordVerifyBinding extends InputFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.passwordLayout, 1);
        sViewsWithIds.put(R.id.passwordEditText, 2);
        sViewsWithIds.put(R.id.verifyEmailInputLayout, 3);
        sViewsWithIds.put(R.id.verifyEmailEditText, 4);
        sViewsWithIds.put(R.id.linearLayoutSubmitButton, 5);
        sViewsWithIds.put(R.id.passwordSubmitButton, 6);
    }

    public PasswordVerifyBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Slot 0 is the root ConstraintLayout, found through its binding tag. Slots 1 to 6 come
        // from the ID table above, which gives the count of 7 passed here.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }
    private PasswordVerifyBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // R.id.passwordSubmitButton maps to 6, so bindings[6] goes fifth, as a MaterialButton. The
        // two TextInputEditText and the two TextInputLayout arguments share types, so swapping
        // either pair would compile yet bind the wrong views.
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[0]
                , (LinearLayout) bindings[5], (TextInputEditText) bindings[2], (TextInputLayout) bindings[1]
                , (MaterialButton) bindings[6], (TextInputEditText) bindings[4], (TextInputLayout) bindings[3]);
        // rootLayout is the base field that super set from bindings[0]. Clearing its tag after
        // mapping leaves the tag free.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // invalidateAll sets the flag to 1 and calls requestRebind(), so a first pass is scheduled.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the -1 the field holds before the constructor's
            // invalidateAll sets 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // False for every id, since this binding holds no variables to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
