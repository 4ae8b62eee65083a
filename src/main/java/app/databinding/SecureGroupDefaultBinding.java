/*
 * Ties the default group card layout to its views. It extends ViewDataBinding directly, so it
 * declares and assigns the five view fields itself rather than passing them to a subclass of its
 * own. The views are found by id through mapBindings. The binding binds no variables and observes
 * nothing, so its rebind cycle only sets and clears one flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;
import android.widget.TextView;

/**
 * Binding for cell_secure_group_default: the default group card with its message and two buttons.
 */
public class SecureGroupDefaultBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no includes, every slot is filled from the id table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The five ids take slots 1 to 5 and the root takes slot 0, so 6 slots are requested
        // below.
        sViewsWithIds.put(R.id.rootLayout, 1);
        sViewsWithIds.put(R.id.buttonLayout, 2);
        sViewsWithIds.put(R.id.messageText, 3);
        sViewsWithIds.put(R.id.positiveButton, 4);
        sViewsWithIds.put(R.id.negativeButton, 5);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final MaterialButton positiveButton;

    @NonNull
    public final MaterialButton negativeButton;

    // dirty flags: one bit per variable, the highest bit for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SecureGroupDefaultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SecureGroupDefaultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means the binding watches no observable objects, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Each field is final and set once from its slot. A view whose type differs from its cast
        // makes construction throw a ClassCastException.
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.buttonLayout = (LinearLayout) bindings[2];
        this.messageText = (TextView) bindings[3];
        this.positiveButton = (MaterialButton) bindings[4];
        this.negativeButton = (MaterialButton) bindings[5];
        setRootTag(root);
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
