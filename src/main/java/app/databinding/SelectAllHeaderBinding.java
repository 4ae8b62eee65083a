/*
 * Binds a header layout with a root ConstraintLayout, three MaterialTextViews, a MaterialCheckBox
 * and a divider view, and no variables. The constructor maps six slots, clears the root's tag and
 * schedules one bind. executeBindings has nothing to write and only clears the pending flag.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

public class SelectAllHeaderBinding extends CellScheduleHeaderBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 1 to 5 are found by resource id: txtHeader, txtAll, checkBoxAll, dividerHeader and
     * txtHeaderError, in that order. Slot 0, the root, comes from its layout tag.
     */
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        viewsWithIds.put(R.id.txtHeader, 1);
        viewsWithIds.put(R.id.txtAll, 2);
        viewsWithIds.put(R.id.checkBoxAll, 3);
        viewsWithIds.put(R.id.dividerHeader, 4);
        viewsWithIds.put(R.id.txtHeaderError, 5);
    }

    private long dirtyFlags = -1;

    public SelectAllHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private SelectAllHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the superclass's parameter order: the checkbox from slot 3 and
        // the divider from slot 4 come before the root and the text views. Each cast must match
        // the view mapped to that slot.
        super(bindingComponent, root, 0
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            );
        // The tag used to find the root is cleared. setRootTag then links this binding to the root
        // view, and invalidateAll marks a full bind as pending.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
