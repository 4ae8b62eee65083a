/*
 * Binds a layout made of a root constraint layout, a coordinator layout that contains an included
 * app bar layout, and five views found by id. The constructor maps the view tree into an
 * eight-slot array, hands the slots to the superclass, registers the include as a contained
 * binding, clears the mapping tags and schedules a first bind. There are no variables or observed
 * fields, so each bind pass only clears the dirty flag and forwards to the included binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.galnodex.ctl_droid_wrap.R;

public class BillPaymentsBinding extends BillAndPaymentsDialogBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, 1 the coordinator, 2 the include, and 3 to 7 the views with ids, so
        // the size 8 must stay one above the highest index.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(
                8);
        // The include found inside slot 1 is stored in slot 2 and is inflated from
        // R.layout.app_bar_layout.
        sIncludes.setIncludes(1,
                new String[] {"app_bar_layout"},
                new int[] {2},
                new int[] {R.layout.app_bar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearProgressIndicator, 3);
        sViewsWithIds.put(R.id.constrainLayoutBack, 4);
        sViewsWithIds.put(R.id.tabLayoutBillPayments, 5);
        sViewsWithIds.put(R.id.viewPagerBillAndPayments, 6);
        sViewsWithIds.put(R.id.linearLayoutSnackBar, 7);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;

    public BillPaymentsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BillPaymentsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared. Each cast must match the superclass parameter at that
        // position; for example, slot 2 holds the include's binding, which is why it is cast to
        // ToolbarBinding.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (app.databinding.ToolbarBinding) bindings[2]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
                , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[3]
                , (com.google.android.material.tabs.TabLayout) bindings[5]
                , (androidx.viewpager2.widget.ViewPager2) bindings[6]
                );
        // Registers the include as a child binding so that its rebind requests are routed through
        // this binding.
        setContainedBinding(this.itemBillingInclude);

        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding(root) can return
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so a full rebind also reaches its views.
        itemBillingInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding counts as pending while either its own flag or the include's bindings are
        // outstanding.
        if (itemBillingInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared under the lock before the include is bound, so an invalidateAll
            // arriving during executeBindingsOn marks it dirty again instead of being lost.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(itemBillingInclude);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
