/*
 * Maps a layout with a checkbox, two text views, a divider view, an inner ConstraintLayout and two
 * included sub-layouts. The two included views are found by id like ordinary views and wrapped
 * with TimeInputBinding.bind, so they are not contained bindings: hasPendingBindings,
 * invalidateAll and executeBindings here do not touch them. The inner ConstraintLayout in slot 1
 * is kept in a private field rather than passed to the superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

public class TimeSlotPickerBinding extends CheckboxRowBinding {

    // Includes
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot 1 has no id entry and is found by its binding tag; slots 2 and 3 are the root views of
     * the included layouts.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.includeStartTime, 2);
        sViewsWithIds.put(R.id.includeEndTime, 3);
        sViewsWithIds.put(R.id.txtHeader, 4);
        sViewsWithIds.put(R.id.checkBoxAll, 5);
        sViewsWithIds.put(R.id.dividerFooter, 6);
        sViewsWithIds.put(R.id.txtTimeSlotError, 7);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }


    // Fields
    private long mDirtyFlags = -1;
    /**
     * Final, so it is assigned once in the constructor, after super returns.
     */
    private final ConstraintLayout layoutTimeSlot;


    public TimeSlotPickerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }



    private TimeSlotPickerBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // A missing include view leaves its slot null, and the superclass then receives null
        // instead of a TimeInputBinding.
        super(bindingComponent,
                root, 0,
                (MaterialCheckBox) bindings[5],
                (View) bindings[6],
                bindings[2] != null ? TimeInputBinding.bind((View) bindings[2]) : null,
                bindings[3] != null ? TimeInputBinding.bind((View) bindings[3]) : null,
                (ConstraintLayout) bindings[0],
                (MaterialTextView) bindings[4],
                (MaterialTextView) bindings[7]);

        // initialize components


        this.layoutRoot.setTag(null);
        // Slot 1 is read after the super call because the field belongs to this class; its tag is
        // then cleared like the root's.
        this.layoutTimeSlot = (ConstraintLayout) bindings[1];
        this.layoutTimeSlot.setTag(null);

        setRootTag(root);


        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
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
