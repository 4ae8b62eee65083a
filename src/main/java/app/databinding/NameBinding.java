/*
 * Collects a row with a single name text and its root container into CellStateSelectionBinding.
 * Because it has no variables, its only state is the pendingFlags dirty mark. The constructor sets
 * that mark, executeBindings clears it, and hasPendingBindings reads it, each under the object's
 * lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

public class NameBinding extends CellStateSelectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only textviewName is found by id, in slot 1; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.textviewName, 1);
    }
    
    private long pendingFlags = -1;

    public NameBinding(androidx.databinding.DataBindingComponent bindingComponent, View rootView) {
        // Two slots: the root and the one id. sIncludes is null, so no included layouts are looked
        // up.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 2, sIncludes, sViewsWithIds));
    }

    private NameBinding(androidx.databinding.DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, 0
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[1]
                );

        // The root container's tag is cleared after mapping has used it to place the view in slot
        // 0.
        this.container.setTag(null);
        setRootTag(rootView);
        // Schedules the first binding pass; until it runs, hasPendingBindings returns true.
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
     * Rejects every variable id, since the layout declares none.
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
