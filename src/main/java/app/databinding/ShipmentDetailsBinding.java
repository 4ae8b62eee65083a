/*
 * Wires the equipment-row layout into the views ButtonTextBinding holds. The constructor looks up
 * twelve views by id, casts each one to its view type and hands them up, then tags the root and
 * schedules a first rebind. The layout binds no expressions and observes nothing. The rest of the
 * class only tracks pending work in mDirtyFlags, which invalidateAll sets and executeBindings
 * clears.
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
import com.google.android.material.button.MaterialButton;
import android.widget.TextView;
import android.view.View;

/**
 * Binding for cell_orderdetail_equipment_belrenia: an equipment row of a self-install order.
 */
public class ShipmentDetailsBinding extends ButtonTextBinding {

    /**
     * Each id maps to its slot in the array that mapBindings fills, from 1 to 12. The private
     * constructor reads those same slots, so a new view needs an entry here and a matching cast
     * there.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button, 1);
        sViewsWithIds.put(R.id.root, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.subtitle, 4);
        sViewsWithIds.put(R.id.first, 5);
        sViewsWithIds.put(R.id.second, 6);
        sViewsWithIds.put(R.id.third, 7);
        sViewsWithIds.put(R.id.fourth, 8);
        sViewsWithIds.put(R.id.fifth, 9);
        sViewsWithIds.put(R.id.sixth, 10);
        sViewsWithIds.put(R.id.dividerTop, 11);
        sViewsWithIds.put(R.id.dividerBottom, 12);
    }

    // dirty flags: one bit per variable, the highest bit for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ShipmentDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 13 must be greater than the highest slot index in sViewsWithIds, which is
        // 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ShipmentDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means there are no observable local fields, which is why onFieldChange returns
        // false. A slot whose view is not of the cast type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (View) bindings[11]
            , (View) bindings[12]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value marks work as pending, so this 0x1 has the same effect on
            // hasPendingBindings as the all-ones start value.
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

    /**
     * Clearing the flags is all a rebind does, so hasPendingBindings turns false after each pass.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The layout binds no expressions: the views are read and written by the screen.
            mDirtyFlags = 0;
        }
    }
}
