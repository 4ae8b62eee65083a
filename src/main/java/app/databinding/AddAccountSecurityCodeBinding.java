/*
 * Looks up the layout's id'd views once and hands them to the superclass, which keeps them as
 * fields for the screen to read and write; no expression is bound here. The one moving part is the
 * included toolbar layout, whose binding is marked as contained in this one. invalidateAll,
 * hasPendingBindings and executeBindings each pass on to it, so the pair is invalidated, queried
 * and flushed together. A long of dirty bits, guarded by the instance lock, records whether a pass
 * is due.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import android.widget.TextView;

/**
 * Binding for fragment_add_account_part2: the security code step of adding an account.
 */
public class AddAccountSecurityCodeBinding extends SecurityCodeBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots, matching the array that mapBindings fills below: slot 0 for the root, 1 to 7
        // for the views with ids, and 8 for the include.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The app_bar_layout include under the root (index 0) is put in slot 8, which the
        // constructor reads as a ToolbarBinding.
        sIncludes.setIncludes(0, new String[] {"app_bar_layout"}, new int[] {8}, new int[] {R.layout.app_bar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.accountNumberText, 1);
        sViewsWithIds.put(R.id.helpLink, 2);
        sViewsWithIds.put(R.id.hintContainer, 3);
        sViewsWithIds.put(R.id.hintText, 4);
        sViewsWithIds.put(R.id.securityCodeInput, 5);
        sViewsWithIds.put(R.id.securityCodeLayout, 6);
        sViewsWithIds.put(R.id.submitButton, 7);
    }

    // dirty flags: one bit per variable, the highest bit for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AddAccountSecurityCodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The view tree is walked once here, and each id listed in sViewsWithIds puts its view in
        // the slot paired with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private AddAccountSecurityCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches, so there is never a field
        // change to handle.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            , (TextInputEditText) bindings[5]
            , (TextInputLayout) bindings[6]
            , (MaterialButton) bindings[7]
            , (ToolbarBinding) bindings[8]);
        // Marks the toolbar binding as held by this one, so its rebind requests are routed through
        // this binding instead of being scheduled on their own.
        setContainedBinding(this.toolbarBinding);
        // Tags the root so that DataBindingUtil.getBinding(root) can find this binding again.
        setRootTag(root);
        // Replaces the all-ones start value with the single full-rebind bit and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The toolbar keeps its own dirty bits, so it is invalidated as well; its pending state
        // would otherwise stay as it was.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock that invalidateAll and executeBindings also hold, so a bit set
            // on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside this lock, because the toolbar guards its own flags.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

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
        synchronized(this) {
            // The layout binds no expressions: the views are read and written by the screen.
            mDirtyFlags = 0;
        }
        // Flushes the contained toolbar in the same pass, since its rebind requests were routed to
        // this binding.
        executeBindingsOn(toolbarBinding);
    }
}
