/*
 * Concrete binding for a schedule details layout that includes the layout_basicinfo_action row
 * twice. The static tables tell mapBindings where the two includes and ten id views land in a
 * 13-slot array. The constructor casts those slots into the TechInstallScheduleItemBinding fields
 * and registers both rows as children. invalidateAll marks the fixed row texts dirty and
 * invalidates both children. executeBindings writes those texts and then runs the children's own
 * bindings, and hasPendingBindings reports work pending here or in either child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public class ScheduleDetailsBindingImpl extends TechInstallScheduleItemBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Thirteen slots: the root at 0, the two includes at 1 and 2, and the id views at 3 to 12.
        includedLayouts = new IncludedLayouts(13);
        // Both includes sit inside the view at slot 0 and use the same layout, so each gets its
        // own binding slot, 1 and 2.
        includedLayouts.setIncludes(
            0,
            new String[]{"layout_basicinfo_action", "layout_basicinfo_action"},
            new int[]{1, 2},
            new int[]{R.layout.layout_basicinfo_action, R.layout.layout_basicinfo_action});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.guidelineStart, 3);
        viewsWithIds.put(R.id.textViewScheduleDetails, 4);
        viewsWithIds.put(R.id.btnViewTchLocation, 5);
        viewsWithIds.put(R.id.layout_msg_box, 6);
        viewsWithIds.put(R.id.imageViewAlert, 7);
        viewsWithIds.put(R.id.textViewTitle, 8);
        viewsWithIds.put(R.id.textViewDescription, 9);
        viewsWithIds.put(R.id.txtChatAction, 10);
        viewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.barrier, 11);
        viewsWithIds.put(R.id.guidelineEnd, 12);
    }
    // bits of bindings still to be executed; 0x4 covers the fixed texts of both included rows
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout3;

    public ScheduleDetailsBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includedLayouts, viewsWithIds));
    }
    private ScheduleDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 2; slots 1 and 2 come back as RowItemBinding instances rather than
        // views, because they are includes.
        super(bindingComponent, root, 2
            , (Barrier) bindings[11]
            , (MaterialButton) bindings[5]
            , (Guideline) bindings[12]
            , (Guideline) bindings[3]
            , (AppCompatImageView) bindings[7]
            , (RowItemBinding) bindings[1]
            , (RowItemBinding) bindings[2]
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[9]
            , (MaterialTextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            );
        // the two included rows are bound as children of this binding
        setContainedBinding(this.leftItem);
        setContainedBinding(this.rightItem);
        this.rootLayout3 = (ConstraintLayout) bindings[0];
        this.rootLayout3.setTag(null);
        setRootTag(root);
        // Must run after the children are registered and assigned, since invalidateAll also
        // invalidates leftItem and rightItem.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked outside the lock; a row with its own pending work keeps the whole
        // binding pending.
        if (leftItem.hasPendingBindings()) {
            return true;
        }
        if (rightItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        this.leftItem.invalidateAll();
        this.rightItem.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a concurrent invalidateAll is either included in
        // this pass or left for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Construction leaves 0x4, so the first pass writes the row texts; a later pass with flags
        // 0 skips straight to the children.
        if ((dirtyFlags & 0x4L) != 0) {
                this.leftItem.setHintText(this.getRoot().getResources().getString(R.string.appointment));
                this.leftItem.setShowHint(false);
                this.leftItem.setShowDivider(true);
                this.rightItem.setHintText(this.getRoot().getResources().getString(R.string.technician_arrival_window));
                this.rightItem.setDetailText(this.getRoot().getResources().getString(R.string.arrival_desc));
                this.rightItem.setShowSecondary(false);
                this.rightItem.setShowDivider(false);
        }
        // Always runs, so the rows apply their own pending changes even when this binding's flags
        // are clear.
        ViewDataBinding.executeBindingsOn(leftItem);
        ViewDataBinding.executeBindingsOn(rightItem);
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
