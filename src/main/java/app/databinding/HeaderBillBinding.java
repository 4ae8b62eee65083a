/*
 * Binds a five-view dialog header to the fields of BillDialogBinding. mapBindings fills slots 0 to
 * 4 using the id table, slot 0 is kept as the root, and the rest go to the superclass. There are
 * no variables, observables or includes, so the dirty flag only records that an initial or
 * requested rebind is outstanding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.galnodex.ctl_droid_wrap.R;

public class HeaderBillBinding extends BillDialogBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    /**
     * Guarded by the instance lock; -1 sets every bit until the constructor's invalidateAll
     * narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public HeaderBillBinding(DataBindingComponent bindingComponent,
                             View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes
                , sViewsWithIds));
    }

    private HeaderBillBinding(DataBindingComponent bindingComponent,
                              View root,
                              Object[] bindings) {
        // Casts follow superclass parameter order: the header container at slot 1, then the close
        // image at slot 3 before the two texts at slots 2 and 4.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1]
                , (ImageView) bindings[3], (TextView) bindings[2], (TextView) bindings[4]);

        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to locate the root; setRootTag then attaches this
        // binding to the root view.
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayoutHeaderView, 1);
        sViewsWithIds.put(R.id.textViewTitle, 2);
        sViewsWithIds.put(R.id.imageViewClose, 3);
        sViewsWithIds.put(R.id.textViewViewBill, 4);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound here, so the pass only clears the pending state.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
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
        // Always false, because the layout declares no variables for any id to match.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
