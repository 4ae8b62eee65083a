/*
 * Binds a username input form made of a root ConstraintLayout, a subtitle, a TextInputLayout with
 * its TextInputEditText, and a submit button inside a LinearLayout. The public constructor maps
 * six slots, and the private one casts them into InputRowBinding's fields and clears the tag on
 * container. One dirty bit, with no variables behind it, tracks pending rebinds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.galnodex.ctl_droid_wrap.R;

public class UsernameInputBinding extends  InputRowBinding {

    @Nullable
    private static final IncludedLayouts includes = null ;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Ids fill slots 1 to 5, and slot 0 is the root ConstraintLayout.
        viewsWithIds.put(R.id.textViewSubTitle, 1);
        viewsWithIds.put(R.id.inputlayoutUserName, 2);
        viewsWithIds.put(R.id.editTextUsername, 3);
        viewsWithIds.put(R.id.linearLayoutSubmitButton, 4);
        viewsWithIds.put(R.id.submitButton, 5);
    }

    public UsernameInputBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the root slot plus five id slots, one more than the highest slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private UsernameInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: the edit text in slot 3 comes before
        // its input layout in slot 2, and the subtitle in slot 1 comes last. A wrong slot here
        // fails with ClassCastException only when the types differ.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tag on container once mapping has found it.
        this.container.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound from data, so the flag is simply reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
