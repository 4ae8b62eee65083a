/*
 * Maps an edit-field screen's views into NameChangeDialogBinding, including an included app bar
 * exposed as a ToolbarBinding. The toolbar is registered as a contained binding, and each state
 * method also acts on it. invalidateAll invalidates both bindings, and executeBindings clears its
 * own flag and then runs the toolbar's pass. hasPendingBindings is true if either binding is
 * dirty. No variables or observables are bound, so this binding's own flag plus the toolbar are
 * the only state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

public class EditFieldBinding extends NameChangeDialogBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots in all; the view in slot 1, the CoordinatorLayout, includes app_bar_layout,
        // whose binding is placed in slot 2 and later cast to ToolbarBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"app_bar_layout"},
            new int[] {2},
            new int[] {R.layout.app_bar_layout});
        // The remaining views with ids take slots 3 to 9; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayoutBack, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.textViewDescription, 5);
        sViewsWithIds.put(R.id.textInputLayout, 6);
        sViewsWithIds.put(R.id.edittextField, 7);
        sViewsWithIds.put(R.id.linearLayoutNextButton, 8);
        sViewsWithIds.put(R.id.buttonSave, 9);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final CoordinatorLayout mboundView1;

    public EditFieldBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private EditFieldBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (app.databinding.ToolbarBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Registers the included toolbar binding as contained in this one, so it is rebound as
        // part of this binding rather than on its own.
        this.setContainedBinding(nameChangeToolbar);
        // The root and the CoordinatorLayout have no ids in the table, so they are kept privately
        // and their tags are cleared after mapping.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * invalidateAll sets this to 2 rather than 1, but any non-zero value counts as pending.
     */
    private long mDirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending pass inside this one, after this binding's own flag is
        // cleared.
        ViewDataBinding.executeBindingsOn(nameChangeToolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if the included toolbar still has work even when this binding's flag is 0; for
        // example, flag 0 with a dirty toolbar returns true.
        if (nameChangeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        // Invalidates the toolbar before scheduling, so the next pass refreshes both bindings.
        nameChangeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
