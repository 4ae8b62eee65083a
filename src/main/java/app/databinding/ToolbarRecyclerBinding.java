/*
 * Binds a layout with a collapsing toolbar header, title texts, a bordered button, a menu option
 * text and a RecyclerView to typed fields. mapBindings fills ten slots: slot 0 is the root
 * ConstraintLayout, found by its tag, and slots 1 to 9 come from VIEWS_WITH_IDS. The layout has no
 * variables or observed fields, so each rebind pass only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ToolbarRecyclerBinding extends OrderDetailsExtBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Each id gets a distinct slot from 1 to 9. A new view needs a new slot and a larger array
        // size in the public constructor.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.constraintLayoutBack, 1);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.app_bar_layout, 2);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.collapsing_toolbar_layout, 3);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.textViewTitle, 4);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.textViewSubTitle, 5);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.textViewFirstButtonWithBorder, 6);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.toolbar, 7);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.menuOption, 8);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.recyclerView, 9);
    }
    
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;


    /**
     * Ten slots cover indices 0 to 9.
     */
    public ToolbarRecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, VIEWS_WITH_IDS));
    }
    private ToolbarRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. For example, the first view argument is
        // app_bar_layout from slot 2, and the RecyclerView comes from slot 9.
        super(bindingComponent, root, 0,
              (com.google.android.material.appbar.AppBarLayout) bindings[2],
              (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3],
              (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
              (android.widget.TextView) bindings[8],
              (androidx.recyclerview.widget.RecyclerView) bindings[9],
              (com.google.android.material.button.MaterialButton) bindings[6],
              (android.widget.TextView) bindings[5],
              (android.widget.TextView) bindings[4],
              (androidx.appcompat.widget.Toolbar) bindings[7]
              );
        // The root comes from slot 0, and its tag is cleared after mapping so the view's tag is
        // free.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Narrows mDirtyFlags from all ones to 0x1 and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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

    /**
     * Only clears the flags under the lock, and no views are written.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * No variables are declared, so every id is refused.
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
