/*
 * Binds the modem restart screen's views into the fields of RestartModemBinding, with an app bar
 * layout included as a nested toolbar binding. Views are mapped into a 14-slot array from the
 * static include and id tables, then cast into superclass fields in the private constructor.
 * mDirtyFlags is guarded by the object's lock. invalidateAll(), executeBindings() and
 * hasPendingBindings() each act on both this binding and the included toolbar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

public class ModemRestartBinding extends RestartModemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The include under slot 1, the CoordinatorLayout, fills slot 2, which the constructor
        // casts to ToolbarBinding.
        sIncludes.setIncludes(1, new String[]{"app_bar_layout"}, new int[]{2}, new int[]{R.layout.app_bar_layout});
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 13 come from these ids; slots 0 and 1 are the root views and slot 2 is the
        // include.
        sViewsWithIds.put(R.id.constraintLayoutBack, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.constraintLayoutModemInfo, 5);
        sViewsWithIds.put(R.id.textViewTitle, 6);
        sViewsWithIds.put(R.id.textViewSomeThingsToKeepInMind, 7);
        sViewsWithIds.put(R.id.textViewFirstBullet, 8);
        sViewsWithIds.put(R.id.textViewSecondBullet, 9);
        sViewsWithIds.put(R.id.textViewThirdBullet, 10);
        sViewsWithIds.put(R.id.textViewFourthBullet, 11);
        sViewsWithIds.put(R.id.linearLayoutNextButton, 12);
        sViewsWithIds.put(R.id.buttonRestart, 13);
    }

    private final ConstraintLayout mRootConstraintLayout;
    private final CoordinatorLayout mRootCoordinatorLayout;

    /**
     * -1L makes the binding read as pending from the start.
     */
    private long mDirtyFlags = -1L;

    public ModemRestartBinding(DataBindingComponent bindingComponent, View root) {
        // 14 leaves room for slot 13, the restart button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ModemRestartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, for the included toolbar. The casts follow superclass parameter order,
        // so slot 13 is passed first.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (app.databinding.ToolbarBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
        );
        // Set after super() has stored includedToolbar; links the include to this binding as its
        // container.
        this.setContainedBinding(this.includedToolbar);
        this.mRootConstraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootConstraintLayout.setTag(null);
        this.mRootCoordinatorLayout =(androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mRootCoordinatorLayout.setTag(null);
        // Tags the root view with this binding once every field is assigned.
        this.setRootTag(root);
        this.invalidateAll();
    }

    // Clears the dirty flags and runs the included toolbar binding.
    @Override
    protected void executeBindings() {
        synchronized (this) {
                this.mDirtyFlags = 0L;
        }
        // Runs outside the lock, after this binding's own flags are cleared.
        executeBindingsOn(includedToolbar);
    }

    // Reports whether this binding or the included toolbar still has work pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Example: after executeBindings() the flags are 0, but this still returns true if the
        // toolbar has been marked since.
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Marks everything dirty, including the toolbar, and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writes 0x2 outright; any nonzero value counts as pending.
            this.mDirtyFlags = 0x2L;
        }
        // Marks the toolbar before the rebind is requested, so one pass covers both bindings.
        includedToolbar.invalidateAll();
        this.requestRebind();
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
