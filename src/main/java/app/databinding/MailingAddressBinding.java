/*
 * Concrete data binding for the mailing address dialog: it maps a button, a container, tabs and a
 * pager, plus an included app bar layout whose own binding becomes toolbarLayout. mapBindings
 * fills six slots, and slot 2 comes from sIncludes rather than sViewsWithIds. The constructor
 * registers that child binding as contained. invalidateAll, hasPendingBindings and executeBindings
 * each pass through to the child after handling this binding's own flag word. The dialog binds no
 * expressions of its own.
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
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Binding for dialog_mailing_address: the mailing address dialog.
 */
public class MailingAddressBinding extends MailingAddressDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts(6) matches the six-slot array. setIncludes at index 0 says the root in
        // slot 0 includes app_bar_layout, whose binding is placed in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"app_bar_layout"}, new int[] {2}, new int[] {R.layout.app_bar_layout});
        sViewsWithIds = new SparseIntArray();
        // Slot 2 is skipped here because the include fills it.
        sViewsWithIds.put(R.id.button, 1);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.tabs, 4);
        sViewsWithIds.put(R.id.pager, 5);
    }

    // dirty flags: one bit per variable, the highest bit for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MailingAddressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, four tagged views and the included toolbar binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MailingAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 already holds a ToolbarBinding object rather than a view, so it is cast to that
        // binding type.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[1]
            , (ToolbarBinding) bindings[2]
            , (LinearLayout) bindings[3]
            , (TabLayout) bindings[4]
            , (ViewPager2) bindings[5]);
        // Registering toolbarLayout as a contained binding ties it to this binding's lifecycle
        // owner and rebind cycle.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidating the child as well makes a full rebind of the dialog cover the toolbar.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, so flushing this binding also
        // flushes the toolbar.
        if (toolbarLayout.hasPendingBindings()) {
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
        // The toolbar's pending bindings run in the same pass, right after this binding's flags
        // are cleared.
        executeBindingsOn(toolbarLayout);
    }
}
