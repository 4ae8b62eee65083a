/*
 * Binds a header with a title and a sort-by label to the fields of
 * CellBlockcontentSorttypeBinding. It holds only a flag saying whether a rebind is pending,
 * because nothing is bound by expression.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.textview.MaterialTextView;

public class HeaderSortBinding extends CellBlockcontentSorttypeBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.txtHeader, 1);
        viewsWithIds.put(R.id.txtSortBy, 2);
    }

    private long dirtyFlags = -1;

    public HeaderSortBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0, txtHeader at 1 and txtSortBy at 2, matching viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private HeaderSortBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (MaterialTextView) bindings[1], (MaterialTextView) bindings[2]);
        // Clears the tag on layout before setRootTag attaches this binding to the root.
        this.layout.setTag(null);

        setRootTag(root);
        // Schedules the first pass, and hasPendingBindings stays true until executeBindings resets
        // the flag to zero.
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
            dirtyFlags = 1;
        }
        requestRebind();
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every ID is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
