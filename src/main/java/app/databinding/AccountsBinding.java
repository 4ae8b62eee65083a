/*
 * Gathers the views of a layout with no variables into the fields of AccountSelectionDialogBinding
 * and tracks only whether a binding pass is pending. The public constructor walks the inflated
 * view tree once through mapBindings. The private constructor casts each array slot to the view
 * type the parent constructor expects, then schedules a first pass. executeBindings,
 * hasPendingBindings and invalidateAll share pendingFlags under the object's lock. Because nothing
 * is bound to data, a pass only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;

public class AccountsBinding extends AccountSelectionDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the six
     * ids fill slots 1 to 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.verticalGuideline, 1);
        sViewsWithIds.put(R.id.ConstraintLayoutCardView, 2);
        sViewsWithIds.put(R.id.textViewAccount, 3);
        sViewsWithIds.put(R.id.recyclerViewAccounts, 4);
        sViewsWithIds.put(R.id.textViewLinkAccount, 5);
        sViewsWithIds.put(R.id.textViewSignOut, 6);
    }
    
    /**
     * Starts nonzero so the binding reports pending work until its first executeBindings; only
     * zero versus nonzero is ever read.
     */
    private long pendingFlags = -1;

    public AccountsBinding(androidx.databinding.DataBindingComponent bindingComponent, View rootView) {
        // 7 is the array size: the root in slot 0 plus the six id slots. With sIncludes null, no
        // included layouts are looked up.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 7, sIncludes, sViewsWithIds));
    }

    private AccountsBinding(androidx.databinding.DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: the card layout from
        // slot 2 comes before the root from slot 0.
        super(bindingComponent, rootView, 0
                , (ConstraintLayout) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (RecyclerView) bindings[4]
                , (TextView) bindings[3]
                , (MaterialButton) bindings[5]
                , (MaterialButton) bindings[6]
                , (Guideline) bindings[1]
                );

        this.contentLayout.setTag(null);
        setRootTag(rootView);
        // Marks the binding dirty and asks for a rebind, so executeBindings runs at least once
        // after construction.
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
     * No variables are declared for this layout, so every id is refused and false tells the caller
     * nothing was stored.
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
