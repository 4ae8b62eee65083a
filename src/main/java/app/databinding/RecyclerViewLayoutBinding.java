/*
 * Binds a layout that holds a RecyclerView together with start and end guidelines. mapBindings
 * fills four slots: the root goes in slot 0 and the id table supplies the rest. The constructor
 * then passes the guidelines and the list to the superclass. There are no variables, so
 * hasPendingBindings only reports the flag set by invalidateAll, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodex.ctl_droid_wrap.R;

public class RecyclerViewLayoutBinding extends FragmentBeltaRoSupportBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.guidelineStart, 1);
        viewsWithIds.put(R.id.recyclerView, 2);
        viewsWithIds.put(R.id.guidelineEnd, 3);
    }

    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public RecyclerViewLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private RecyclerViewLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the end guideline from slot 3 ahead of the start guideline from
        // slot 1; swapping these two casts would still compile but would exchange the fields.
        super(bindingComponent, root, 0
                , (Guideline) bindings[3]
                , (Guideline) bindings[1]
                , (RecyclerView) bindings[2]
        );
        // Slot 0 is the root ConstraintLayout, which mapBindings fills even though it has no entry
        // in the id table.
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Repeated calls before the scheduled pass only set the same bit again, and that pass
            // clears it once.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /**
     * No variables are declared, so every id is reported as not handled.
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
