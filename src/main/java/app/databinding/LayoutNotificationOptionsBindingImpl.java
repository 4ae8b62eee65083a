/*
 * Binds the notification options layout by mapping its ten checkboxes, six containers, six titles
 * and five dividers into the fields of FilterCheckboxesBinding. No variables or expressions are
 * bound, so the dirty flag only records whether the first pass has run. The static id table fixes
 * each view's slot, and the public constructor has mapBindings fill those slots from the inflated
 * root. The private constructor then hands the slots to the superclass in its field order.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

import android.widget.CheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

/**
 * Binding for layout_notification_options: the notification option checkboxes.
 */
public class LayoutNotificationOptionsBindingImpl extends FilterCheckboxesBinding {

    /**
     * No included layouts are declared, so mapBindings resolves views by id alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1, because slot 0 of the bindings array is reserved for the root,
        // which this class never passes on.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.checkBoxOne, 1);
        sViewsWithIds.put(R.id.checkBoxTwo, 2);
        sViewsWithIds.put(R.id.checkBoxThree, 3);
        sViewsWithIds.put(R.id.checkBoxFour, 4);
        sViewsWithIds.put(R.id.checkBoxFive, 5);
        sViewsWithIds.put(R.id.checkBoxSix, 6);
        sViewsWithIds.put(R.id.checkBoxSeven, 7);
        sViewsWithIds.put(R.id.checkBoxEight, 8);
        sViewsWithIds.put(R.id.checkBoxNine, 9);
        sViewsWithIds.put(R.id.checkBoxTen, 10);
        // Slots 11 to 16 hold the six containers, and their widget types are fixed by the casts in
        // the private constructor.
        sViewsWithIds.put(R.id.layoutOne, 11);
        sViewsWithIds.put(R.id.layoutTwo, 12);
        sViewsWithIds.put(R.id.layoutThree, 13);
        sViewsWithIds.put(R.id.layoutFour, 14);
        sViewsWithIds.put(R.id.layoutFive, 15);
        sViewsWithIds.put(R.id.layoutSix, 16);
        sViewsWithIds.put(R.id.titleOne, 17);
        sViewsWithIds.put(R.id.titleTwo, 18);
        sViewsWithIds.put(R.id.titleThree, 19);
        sViewsWithIds.put(R.id.titleFour, 20);
        sViewsWithIds.put(R.id.titleFive, 21);
        sViewsWithIds.put(R.id.titleSix, 22);
        sViewsWithIds.put(R.id.dividerOne, 23);
        sViewsWithIds.put(R.id.dividerTwo, 24);
        sViewsWithIds.put(R.id.dividerThree, 25);
        sViewsWithIds.put(R.id.dividerFour, 26);
        sViewsWithIds.put(R.id.dividerFive, 27);
    }

    // dirty flags: one bit per variable, the highest bit for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * 28 slots cover index 0 plus the 27 ids in the table, so any new id needs a slot number below
     * this size.
     */
    public LayoutNotificationOptionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private LayoutNotificationOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observable fields are tracked. Each cast must match the widget in the
        // layout: the third container is cast to LinearLayout and the others to ConstraintLayout,
        // so a different widget type there throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[1]
            , (CheckBox) bindings[2]
            , (CheckBox) bindings[3]
            , (CheckBox) bindings[4]
            , (CheckBox) bindings[5]
            , (CheckBox) bindings[6]
            , (CheckBox) bindings[7]
            , (CheckBox) bindings[8]
            , (CheckBox) bindings[9]
            , (CheckBox) bindings[10]
            , (ConstraintLayout) bindings[11]
            , (ConstraintLayout) bindings[12]
            , (LinearLayout) bindings[13]
            , (ConstraintLayout) bindings[14]
            , (ConstraintLayout) bindings[15]
            , (ConstraintLayout) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            , (View) bindings[23]
            , (View) bindings[24]
            , (View) bindings[25]
            , (View) bindings[26]
            , (View) bindings[27]);
        // Tags the root with this binding so a later lookup on that view returns this same
        // instance.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, which only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so both the initial all-ones value and the single bit from
            // invalidateAll read as pending.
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
        // Nothing is observed, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The layout binds no expressions: the views are read and written by the screen.
            mDirtyFlags = 0;
        }
    }
}
