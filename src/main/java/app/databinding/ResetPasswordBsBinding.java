/*
 * A concrete binding whose constructor maps a 13-slot view array, builds an EmptyViewsBinding for
 * slot 2 when that view exists, and passes the views to ToolbarContentBinding. It has no variables
 * and no observed fields, so invalidateAll and executeBindings only set and clear a dirty flag,
 * and no view property is written during binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnodex.ctl_droid_wrap.R;

public class ResetPasswordBsBinding extends ToolbarContentBinding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No layout include is registered here; instead, the view in slot 2 is found by id and
        // wrapped with EmptyViewsBinding.bind in the constructor.
        sIncludes = null;
        // Slot 0 is the root and slot 1 the content constraint layout; the ids fill slots 2 to 12,
        // so mapBindings is asked for 13 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include_progress_line, 2);
        sViewsWithIds.put(R.id.imageViewLogo, 3);
        sViewsWithIds.put(R.id.textViewTitle, 4);
        sViewsWithIds.put(R.id.textViewEmail, 5);
        sViewsWithIds.put(R.id.layout_bs_content, 6);
        sViewsWithIds.put(R.id.txtBsMessage, 7);
        sViewsWithIds.put(R.id.btnGoToBsSite, 8);
        sViewsWithIds.put(R.id.resetPassInstructionTextView, 9);
        sViewsWithIds.put(R.id.signinAgainTextView, 10);
        sViewsWithIds.put(R.id.linearLayoutSubmitButton, 11);
        sViewsWithIds.put(R.id.backToSignInButton, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ResetPasswordBsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ResetPasswordBsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0. bindings[2] is null when the inflated layout has no view
        // with that id, and the superclass then receives null instead of a binding.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[12]
                , (com.google.android.material.button.MaterialButton) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , bindings[2] != null ? app.databinding.EmptyViewsBinding.bind((View) bindings[2]) : null
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[7]
                );
        // constraintLayoutContent is the superclass field set from slot 1; its mapping tag is
        // cleared just like the root's.
        this.constraintLayoutContent.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding(root) finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings return true until executeBindings
                // resets it.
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
            // Clearing the flag is the entire bind pass, because no view property depends on a
            // variable.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
