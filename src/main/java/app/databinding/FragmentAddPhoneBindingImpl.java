/*
 * Binds the add-phone screen, which includes the app bar layout as a nested ToolbarBinding next to
 * nine directly mapped views. The binding also holds one settable value, enabledState. mapBindings
 * fills an 11-slot array, and the constructor registers the nested binding as a contained child.
 * invalidateAll, hasPendingBindings and executeBindings each reach that child as well as this
 * binding. setEnabledState uses its own dirty bit, apart from the bit for a full rebind.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;
import android.view.View;

/**
 * Binding for fragment_add_phone: the add-phone screen.
 */
public class FragmentAddPhoneBindingImpl extends FragmentAddPhoneBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The root (slot 0) holds one include of app_bar_layout, and its binding goes into slot 4.
        sIncludes.setIncludes(0, new String[] {"app_bar_layout"}, new int[] {4}, new int[] {R.layout.app_bar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.saveButton, 1);
        sViewsWithIds.put(R.id.rootLayout, 2);
        sViewsWithIds.put(R.id.divider, 3);
        // Slot 4 is skipped here because the include fills it. Slot 3 is the divider, which the
        // constructor casts to a plain View.
        sViewsWithIds.put(R.id.formContainer, 5);
        sViewsWithIds.put(R.id.cancelButton, 6);
        sViewsWithIds.put(R.id.phoneList, 7);
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(R.id.emptyText, 9);
        sViewsWithIds.put(R.id.hintText, 10);
    }

    // dirty flags: one bit per variable, the highest bit for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentAddPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover the root in slot 0, the include in slot 4 and nine ids in the other
        // slots up to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentAddPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (View) bindings[3]
            , (ToolbarBinding) bindings[4]
            , (LinearLayout) bindings[5]
            , (MaterialButton) bindings[6]
            , (RecyclerView) bindings[7]
            , (NestedScrollView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]);
        // Registers headerSection as a contained child before invalidateAll runs, because
        // invalidateAll calls headerSection.invalidateAll().
        setContainedBinding(this.headerSection);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 marks a full rebind, which keeps bit 0x1 free for enabledState. Setting only
            // 0x2 here drops any earlier 0x1 mark, since a full rebind covers it.
            mDirtyFlags = 0x2L;
        }
        headerSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the included header counts as pending for the whole screen.
        if (headerSection.hasPendingBindings()) {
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
    public void setEnabledState(@Nullable Boolean enabledState) {
        this.enabledState = enabledState;
        synchronized(this) {
            // ORs in bit 0x1 rather than assigning it, so a pending full rebind (0x2) is kept. For
            // example, flags of 0x2 become 0x3.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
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
        // Once this binding's flags are cleared, the included header's pending bindings run in the
        // same pass.
        executeBindingsOn(headerSection);
    }
}
