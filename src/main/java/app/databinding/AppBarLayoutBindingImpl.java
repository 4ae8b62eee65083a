/*
 * Binds a collapsing app bar to typed view fields and has no data variables. The public
 * constructor has mapBindings walk the view tree into seven slots, and the private one casts those
 * slots into the base class fields. mDirtyFlags, read and written under the instance lock, is the
 * only state that invalidateAll, hasPendingBindings and executeBindings share.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;

public class AppBarLayoutBindingImpl extends ToolbarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1, but invalidateAll in the constructor sets it to 1. Any nonzero value means a
     * pass is pending, and executeBindings only resets it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 1);
        sViewsWithIds.put(R.id.textViewTitle, 2);
        sViewsWithIds.put(R.id.textViewSubTitle, 3);
        sViewsWithIds.put(R.id.textViewFirstButtonWithBorder, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.menuOption, 6);
    }

    public AppBarLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Seven slots because the highest index in sViewsWithIds is 6. Slot 0 has no ID entry, so
        // mapBindings fills it from the root's binding tag.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }
    private AppBarLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Casts follow the base parameter order, not the slot order: R.id.menuOption maps to 6, so
        // bindings[6] goes third, as a TextView.
        super(bindingComponent, view, 0, (AppBarLayout) bindings[0]
                , (CollapsingToolbarLayout) bindings[1], (TextView) bindings[6]
                , (MaterialButton) bindings[4], (TextView) bindings[2], (TextView) bindings[3]
                , (Toolbar) bindings[5]);
        // appBar is the inherited field that super set from bindings[0]. Clearing the tag that
        // mapBindings matched leaves the tag free after mapping.
        this.appBar.setTag(null);
        setRootTag(view);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
