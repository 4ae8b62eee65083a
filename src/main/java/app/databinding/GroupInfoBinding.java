/*
 * Builds a concrete binding for a group information row. It locates the seven views with ids plus
 * the root and passes them to TextFooterBinding. Nothing is bound from data, so the methods only
 * manage one dirty flag. invalidateAll sets the flag to 1 and schedules a rebind, and
 * executeBindings resets it to 0. hasPendingBindings checks the flag under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

public class GroupInfoBinding extends TextFooterBinding  {

    /**
     * No includes; the seven ids take slots 1 to 7 and the root takes slot 0.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraint_layout, 1);
        sViewsWithIds.put(R.id.imageViewIconBlue, 2);
        sViewsWithIds.put(R.id.layoutGroupInfo, 3);
        sViewsWithIds.put(R.id.txtGroupName, 4);
        sViewsWithIds.put(R.id.txtDeviceCount, 5);
        sViewsWithIds.put(R.id.txtPaused, 6);
        sViewsWithIds.put(R.id.imageArrow, 7);
    }

    public GroupInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root plus the seven ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private GroupInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow TextFooterBinding's parameter order, not slot order: slot 1 comes first,
        // then the root in slot 0, then slot 7, and so on.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            );
        // Clears this view's tag after mapping; setRootTag then attaches this binding to the root
        // view so it can be found from there.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts at -1; any non-zero value, including this initial one, makes hasPendingBindings
     * return true.
     */
    private long mDirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, because no expressions are bound to any view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // The flag is set under the lock before requestRebind, so the scheduled pass finds it
            // set and clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so any id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
