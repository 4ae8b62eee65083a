/*
 * Maps an inflated layout onto its superclass's view fields: a ConstraintLayout root, a
 * LinearLayout, a RecyclerView and a TextView. The constructor fills four slots, passes them up,
 * tags the root with this binding and marks it dirty. There are no layout variables, so
 * executeBindings only clears the dirty flag and setVariable rejects every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodex.ctl_droid_wrap.R;

public class BillsListBinding extends FragmentBillsBinding {

    // Includes
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slot indexes for mapBindings; slot 0 is left for the root view, which the
     * private constructor casts to ConstraintLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.textviewErrorMessage, 1);
        sViewsWithIds.put(R.id.recyclerViewBills, 2);
        sViewsWithIds.put(R.id.linearLayoutBottom, 3);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }


    // Fields
    private long mDirtyFlags = -1;


    public BillsListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The slot count 4 must be larger than the highest index in sViewsWithIds (3); each slot
        // is then cast to its view type in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }



    private BillsListBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent,
                root, 0,
                (ConstraintLayout) bindings[0],
                (LinearLayout) bindings[3],
                (RecyclerView) bindings[2],
                (TextView) bindings[1]);

        // initialize components


        this.constraintRoot.setTag(null);

        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);


        // Sets the dirty flag to 1 and asks for a rebind; the field initializer runs before this,
        // so the -1 start value is replaced.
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
