/*
 * Collects a schedule info panel's title, two text views and two buttons into ButtonBarBinding.
 * The root ConstraintLayout is kept here because the parent constructor takes none. The class
 * holds no data, only a pending flag. The constructor sets it, executeBindings clears it, and
 * hasPendingBindings reads it, always under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public class ScheduleInfoBinding extends ButtonBarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Five ids fill slots 1 to 5: txtTitle in slot 1 through btnLearnMore in slot 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.txtTitle, 1);
        sViewsWithIds.put(R.id.textScheduleInfo, 2);
        sViewsWithIds.put(R.id.textControlAddInfo, 3);
        sViewsWithIds.put(R.id.btnManageSchedule, 4);
        sViewsWithIds.put(R.id.btnLearnMore, 5);
    }
    
    /**
     * Nonzero until the first pass, so the binding starts out pending.
     */
    private long pendingFlags = -1;
    
    /**
     * Slot 0 of the bindings array, stored here because the parent constructor has no parameter
     * for the root.
     */
    private final ConstraintLayout rootLayout;

    public ScheduleInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View rootView) {
        // Six slots: the root plus the five ids. No includes are looked up because sIncludes is
        // null.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 6, sIncludes, sViewsWithIds));
    }

    private ScheduleInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Arguments are in the parent's order, which runs backwards through the slots:
        // btnLearnMore from slot 5 first and txtTitle from slot 1 last.
        super(bindingComponent, rootView, 0
                , (MaterialButton) bindings[5]
                , (MaterialButton) bindings[4]
                , (MaterialTextView) bindings[3]
                , (MaterialTextView) bindings[2]
                , (MaterialTextView) bindings[1]
                );

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        // Schedules the first binding pass right after the views are in place.
        invalidateAll();
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            pendingFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * The layout declares no variables, so every id is refused.
     */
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
