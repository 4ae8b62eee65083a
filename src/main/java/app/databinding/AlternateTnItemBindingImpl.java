/*
 * Looks up the eight id'd views of one alternate number row once and passes them to the
 * superclass. These are the number input, two icons, two input layouts, the row container, a
 * button and a dropdown, which the row's owner then reads and writes. The layout binds no
 * expressions and includes nothing. A long of dirty bits under the instance lock tracks whether a
 * pass is due, and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

import android.widget.AutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for item_alternate_tn: one alternate phone number row.
 */
public class AlternateTnItemBindingImpl extends AlternateTnItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so null.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.input, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.clearIcon, 3);
        sViewsWithIds.put(R.id.inputLayout, 4);
        sViewsWithIds.put(R.id.dropdownLayoutView, 5);
        sViewsWithIds.put(R.id.root, 6);
        sViewsWithIds.put(R.id.button, 7);
        sViewsWithIds.put(R.id.dropdown, 8);
    }

    // dirty flags: one bit per variable, the highest bit for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AlternateTnItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: slot 0 for the root, and 1 to 8 for the ids in sViewsWithIds, matching the
        // casts in the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private AlternateTnItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched for this row.
        super(bindingComponent, root, 0
            , (TextInputEditText) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (TextInputLayout) bindings[4]
            , (TextInputLayout) bindings[5]
            , (ConstraintLayout) bindings[6]
            , (MaterialButton) bindings[7]
            , (AutoCompleteTextView) bindings[8]);
        // Tags the root so that DataBindingUtil.getBinding(root) returns this binding for the
        // row's view.
        setRootTag(root);
        // Brings the all-ones start value down to the full-rebind bit and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any earlier bits with the single full-rebind bit 0x1.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock shared with invalidateAll and executeBindings, so the answer
            // matches the last write from any thread.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rejects every id, so a by-id variable set through ViewDataBinding reports failure.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The variables are set through their setters; no property ids are known here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass has no values to write, so clearing the flags under the lock is all it does.
        synchronized(this) {
            // The layout binds no expressions: the views are read and written by the screen.
            mDirtyFlags = 0;
        }
    }
}
