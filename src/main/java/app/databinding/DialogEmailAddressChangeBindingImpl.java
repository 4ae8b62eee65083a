/*
 * Wires the eighteen id-carrying views of the e-mail change dialog into the superclass fields and
 * runs a rebind cycle that binds no expressions. The static table maps each view id to a slot in
 * the array that mapBindings fills. The private constructor casts each slot to its view type in
 * superclass argument order. The dirty flag is shared under the instance lock: invalidateAll sets
 * it, requestRebind schedules executeBindings, and executeBindings clears it, so
 * hasPendingBindings reports true only between those two steps.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;
import androidx.core.widget.NestedScrollView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

/**
 * Binding for dialog_email_address_change: the e-mail address change dialog.
 */
public class DialogEmailAddressChangeBindingImpl extends EmailAddressChangeDialogBinding {

    /**
     * Null because the layout has no include tags, so mapBindings expects no child bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array. Each slot must match the
        // cast at the same index in the private constructor, or the cast throws ClassCastException
        // when the dialog is inflated.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.cancelButton, 2);
        sViewsWithIds.put(R.id.collapsingToolbar, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.emailInput, 6);
        sViewsWithIds.put(R.id.confirmEmailInput, 7);
        sViewsWithIds.put(R.id.formLayout, 8);
        sViewsWithIds.put(R.id.messageText, 9);
        sViewsWithIds.put(R.id.scrollView, 10);
        sViewsWithIds.put(R.id.emailLayout, 11);
        sViewsWithIds.put(R.id.confirmEmailLayout, 12);
        sViewsWithIds.put(R.id.titleText, 13);
        sViewsWithIds.put(R.id.subtitleText, 14);
        sViewsWithIds.put(R.id.submitButton, 15);
        sViewsWithIds.put(R.id.footerText, 16);
        sViewsWithIds.put(R.id.footerLink, 17);
        sViewsWithIds.put(R.id.toolbar, 18);
    }

    // dirty flags: one bit per variable, the highest bit for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogEmailAddressChangeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots: slot 0 belongs to the root and slots 1 to 18 to the ids in the table, so
        // adding an id means raising this count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private DialogEmailAddressChangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (MaterialButton) bindings[2]
            , (CollapsingToolbarLayout) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (View) bindings[5]
            , (TextInputEditText) bindings[6]
            , (TextInputEditText) bindings[7]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[9]
            , (NestedScrollView) bindings[10]
            , (TextInputLayout) bindings[11]
            , (TextInputLayout) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (MaterialButton) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (Toolbar) bindings[18]);
        // Tags the root view with this binding, which lets DataBindingUtil.getBinding find the
        // binding from the view.
        setRootTag(root);
        // Runs last, after every view field is set, so the first scheduled pass sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value marks a pass as pending, and 1 is the only bit this layout uses.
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
    }
}
