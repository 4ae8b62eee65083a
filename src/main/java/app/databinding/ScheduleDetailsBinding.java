/*
 * Concrete binding for a screen built from four included rows, three of layout_basicinfo_action
 * and one of layout_basicinfo, plus two guidelines and a title text. Construction maps all eight
 * views and child bindings, registers the four child bindings with this one and requests a rebind.
 * Dirty bit 0x10, the only bit executeBindings tests, gates one step that pushes fixed strings and
 * flags into the rows. Every pass then also runs each child's own bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

public class ScheduleDetailsBinding extends ItemElScheduleBelreniaBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots in all: the includes under root slot 0 fill slots 1 to 4, and the ids below
        // fill 5 to 7. The name, slot and layout arrays are read by index, so they must stay
        // aligned.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_basicinfo_action", "layout_basicinfo_action", "layout_basicinfo", "layout_basicinfo_action"},
            new int[] {1, 2, 3, 4},
            new int[] {R.layout.layout_basicinfo_action, R.layout.layout_basicinfo_action,
                R.layout.layout_basicinfo, R.layout.layout_basicinfo_action});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineStart, 5);
        sViewsWithIds.put(R.id.textViewScheduleDetails, 6);
        sViewsWithIds.put(R.id.guidelineEnd, 7);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Starting at -1 means bit 0x10 is set and hasPendingBindings is true from construction
     * onward.
     */
    private long mDirtyFlags = -1L;

    public ScheduleDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ScheduleDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order; for example slot 7,
        // guidelineEnd, is passed before slot 5. The 4 is the local field count given to
        // ViewDataBinding.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (app.databinding.RowItemBinding) bindings[2]
            , (app.databinding.RowItemBinding) bindings[1]
            , (app.databinding.StatusItemBinding) bindings[3]
            , (app.databinding.RowItemBinding) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            );
        // Registers each row as a child of this binding. The later invalidateAll,
        // hasPendingBindings and executeBindingsOn calls then treat the rows as part of this one.
        setContainedBinding(this.firstRow);
        setContainedBinding(this.secondRow);
        setContainedBinding(this.thirdRow);
        setContainedBinding(this.fourthRow);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only this binding's own bit and then invalidates every child, so one call
                // refreshes both the fixed row values and each row's internal bindings.
                mDirtyFlags = 0x10L;
        }
        secondRow.invalidateAll();
        firstRow.invalidateAll();
        thirdRow.invalidateAll();
        fourthRow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child counts as pending here, so a caller waiting on this binding
        // also waits for the rows.
        if (secondRow.hasPendingBindings()) {
            return true;
        }
        if (firstRow.hasPendingBindings()) {
            return true;
        }
        if (thirdRow.hasPendingBindings()) {
            return true;
        }
        if (fourthRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Rows receive these fixed values only when bit 0x10 was dirty, as after invalidateAll or
        // at first bind. Strings are read from the root view's resources at that moment.
        if ((dirtyFlags & 0x10L) != 0) {
            // fixed texts and flags of the included rows
            this.firstRow.setShowSecondary(false);
            this.secondRow.setTitleText(getRoot().getResources().getString(R.string.change_start_date));
            this.secondRow.setShowDivider(true);
            this.secondRow.setShowHint(false);
            this.thirdRow.setIconVisible(true);
            this.thirdRow.setTertiaryText(getRoot().getResources().getString(R.string.shipment_carrier));
            this.fourthRow.setTitleText(getRoot().getResources().getString(R.string.track_shipment));
            this.fourthRow.setShowDivider(false);
            this.fourthRow.setShowHint(false);
            this.fourthRow.setHintText(getRoot().getResources().getString(R.string.tracking_number));
        }
        // Children run after the setters above, so the values just pushed into them are applied in
        // this same pass.
        executeBindingsOn(secondRow);
        executeBindingsOn(firstRow);
        executeBindingsOn(thirdRow);
        executeBindingsOn(fourthRow);
    }
}
