/*
 * Binds a ConstraintLayout root and its one RecyclerView to the fields of
 * FragmentMyServiceInternetExtBinding. mapBindings fills two slots, and the private constructor
 * passes both to the parent, then clears the root tag, registers itself on the view and marks
 * itself dirty. mDirtyFlags is the only state: invalidateAll sets it to 1, executeBindings zeroes
 * it, and hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodex.ctl_droid_wrap.R;

/**
 * Binding for a root ConstraintLayout that holds a single RecyclerView.
 */
public class FragmentMyServiceInternetExtBindingImpl  extends FragmentMyServiceInternetExtBinding {

    /**
     * Null: there are no included layouts to bind.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1, so the binding reports pending work even before the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    public FragmentMyServiceInternetExtBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Two slots: the root at 0 and the recycler view at 1.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }
    /**
     * Both slots go to the parent; the root becomes its constraintLayout field rather than a
     * private one.
     */
    private FragmentMyServiceInternetExtBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[0]
                , (RecyclerView) bindings[1]);
        // constraintLayout is the root passed in as bindings[0].
        this.constraintLayout.setTag(null);
        setRootTag(view);
        // Sets the dirty flag to 1 so a first pass runs once.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
