/*
 * Binds a scrolling form with one text input and a save button, whose app bar comes from an
 * included layout with its own binding. mapBindings fills ten slots, putting the included
 * ToolbarBinding in slot 2. The constructor registers that binding as contained and keeps the root
 * and coordinator views locally. From then on, invalidateAll, hasPendingBindings and
 * executeBindings each handle this binding's flag first and then forward to toolbarLayout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class DescriptionEditBinding extends NicknameChangeDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;


    // views
    private final ConstraintLayout rootLayout8;

    private final CoordinatorLayout coordinatorRoot;

    static {
        // The size 10 matches the slot count. setIncludes says the view in slot 1 holds one
        // include of app_bar_layout whose binding goes into slot 2, which is why bindings[2] is
        // cast to ToolbarBinding rather than to a view.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(
                1
                , new String[]{"app_bar_layout"}
                , new int[]{2}
                , new int[] {R.layout.app_bar_layout});

        sViewsWithIds = new SparseIntArray();
        // IDs start at 3 because slots 0 to 2 are taken by the root, the include host and the
        // included binding.
        sViewsWithIds.put(R.id.constraintLayoutBack, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.textViewDescription, 5);
        sViewsWithIds.put(R.id.textInputLayout, 6);
        sViewsWithIds.put(R.id.edittextField, 7);
        sViewsWithIds.put(R.id.linearLayoutNextButton, 8);
        sViewsWithIds.put(R.id.buttonSave, 9);
    }

    public DescriptionEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }
    private DescriptionEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1, (MaterialButton) bindings[9], (ConstraintLayout) bindings[3]
                , (TextInputEditText) bindings[7], (ToolbarBinding) bindings[2], (LinearLayout) bindings[8]
                , (NestedScrollView) bindings[4], (TextInputLayout) bindings[6], (TextView) bindings[5]);
        // toolbarLayout is the base field that super set from bindings[2]. Registering it as
        // contained ties its rebind requests to this binding before invalidateAll below touches
        // it.
        setContainedBinding(this.toolbarLayout);
        this.rootLayout8 = (ConstraintLayout) bindings[0];
        this.rootLayout8.setTag(null);
        this.coordinatorRoot = (CoordinatorLayout) bindings[1];
        this.coordinatorRoot.setTag(null);

        setRootTag(view);
        invalidateAll();

    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs after the flag reset, so the toolbar's own pending changes are applied in the same
        // pass as this binding's.
        ViewDataBinding.executeBindingsOn(this.toolbarLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with this flag at 0, a dirty included toolbar makes the whole binding report
        // pending work.
        if (this.toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2L rather than 1L, but only nonzero matters: executeBindings clears the value
            // without reading it.
            mDirtyFlags = 2L;
        }
        this.toolbarLayout.invalidateAll();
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
