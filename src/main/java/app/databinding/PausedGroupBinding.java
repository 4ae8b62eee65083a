/*
 * Binds a ten-slot group detail screen to the fields of GroupDetailsBinding. mapBindings fills an
 * array indexed by the id table in the static block, and the private constructor casts each slot
 * into the superclass constructor. The layout has no variables, observables or includes, so the
 * dirty flag only records that an initial or requested rebind has not yet run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public class PausedGroupBinding extends GroupDetailsBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Guarded by the instance lock; -1 sets every bit until the constructor's invalidateAll
     * replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    public PausedGroupBinding(DataBindingComponent bindingComponent
            , View root) {
        // 10 sizes the array: slot 0 is the coordinator root and ids map to slots 1 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes
                , sViewsWithIds));
    }

    private PausedGroupBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Casts follow superclass parameter order, not slot order. For example, txtGroupPaused at
        // slot 5 is passed last, after the toolbar at slot 7.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1]
                , (MaterialButton) bindings[6], (CollapsingToolbarLayout) bindings[2]
                , (CoordinatorLayout) bindings[0], (RecyclerView) bindings[9]
                , (MaterialTextView) bindings[4], (MaterialTextView) bindings[3]
                , (MaterialTextView) bindings[8], (Toolbar) bindings[7]
                , (MaterialTextView) bindings[5]);

        // Clears the tag mapBindings used to locate the root; setRootTag then attaches this
        // binding to the root view for DataBindingUtil.getBinding.
        coordinator.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first executeBindings pass.
        invalidateAll();
    }

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.collapseToolbarLayout, 2);
        sViewsWithIds.put(R.id.textViewTitle, 3);
        sViewsWithIds.put(R.id.textViewSubTitle, 4);
        sViewsWithIds.put(R.id.txtGroupPaused, 5);
        sViewsWithIds.put(R.id.btnAction, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.toolBarTitle, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so the pass only resets the flag; hasPendingBindings then
            // reports false.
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
        // Returns false for every id because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
