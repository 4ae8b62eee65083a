/*
 * Builds a concrete binding for a card layout by mapping its views into one array and handing them
 * to IconCardBinding in that superclass's parameter order. The layout binds no variables or
 * observables, so rebinding only tracks a dirty flag. invalidateAll sets the flag and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is non-zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

public class DeviceCardSimpleBinding extends IconCardBinding  {

    /**
     * No included layouts, so mapBindings receives null; the id table lists the five views with
     * ids and the array slot each takes, leaving slot 0 for the root.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.materialCardView, 1);
        sViewsWithIds.put(R.id.constrainLayoutCard, 2);
        sViewsWithIds.put(R.id.imageViewIconBlue, 3);
        sViewsWithIds.put(R.id.textViewDeviceName, 4);
        sViewsWithIds.put(R.id.imgChevron, 5);
    }

    public DeviceCardSimpleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots in all, the root plus the five ids above; the filled array goes straight to
        // the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DeviceCardSimpleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the superclass expects; if a view in the layout changes
        // type, the cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass, so hasPendingBindings returns true
        // until that pass runs.
        invalidateAll();
    }
    /**
     * A non-zero value means a pass is pending; it starts at -1 (all bits set) and invalidateAll
     * sets it to 1 before the constructor returns.
     */
    private long mDirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound from data, so a pass only clears the flag; for example, the flag is
            // 1 after invalidateAll, becomes 0 here, and hasPendingBindings then returns false.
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected and the caller sees false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
