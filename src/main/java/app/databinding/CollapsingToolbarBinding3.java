/*
 * Binds a ten-slot view tree to the view fields inherited from BlockContentBinding. The public
 * constructor has mapBindings fill an array indexed by the id table in the static block, and the
 * private constructor casts each slot into the superclass constructor. The layout declares no
 * variables, observables or included layouts. So the dirty flag only records that a rebind is
 * outstanding, and executeBindings just clears it.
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

public class CollapsingToolbarBinding3 extends BlockContentBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bitmask of pending rebind work, read and written only under the instance lock. The initial
     * -1 sets every bit until the constructor's invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    public CollapsingToolbarBinding3(DataBindingComponent bindingComponent
            , View root) {
        // The count 10 sizes the array mapBindings fills: slot 0 holds the coordinator root and
        // the id table maps the other views to slots 1 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes
                , sViewsWithIds));
    }

    private CollapsingToolbarBinding3(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // The casts follow the superclass parameter order, not the slot order. For example, slot 5
        // (btnLearnMore) and slot 9 (btnSave) are passed as the first and second buttons, and slot
        // 0 becomes the coordinator.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1]
                , (MaterialButton) bindings[5], (MaterialButton) bindings[9]
                , (CollapsingToolbarLayout) bindings[2], (CoordinatorLayout) bindings[0]
                , (RecyclerView) bindings[8], (MaterialTextView) bindings[4]
                , (MaterialTextView) bindings[3], (MaterialTextView) bindings[7]
                , (Toolbar) bindings[6]);

        // Clears the tag mapBindings used to locate the root view, then setRootTag attaches this
        // binding to the root so DataBindingUtil.getBinding can find it.
        coordinator.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.collapseToolbarLayout, 2);
        sViewsWithIds.put(R.id.textViewTitle, 3);
        sViewsWithIds.put(R.id.textViewSubTitle, 4);
        sViewsWithIds.put(R.id.btnLearnMore, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.toolBarTitle, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.btnSave, 9);
    }

    @Override
    protected void executeBindings() {
        // Resetting the flags under the lock makes hasPendingBindings report false once this pass
        // has run.
        synchronized(this) {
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
        // Returning false tells the caller that no variable with that id exists in this layout,
        // whatever id is passed.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
