/*
 * Binds a screen with an app bar, a web view, a barrier and secondary content that comes from an
 * included layout with its own binding. mapBindings fills sixteen slots, and the constructor casts
 * them into the base class. It then registers the included ThreeTextLayoutBinding as contained and
 * schedules a first pass. Afterwards, each lifecycle method handles this binding's flag first and
 * then forwards to includedLayout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class SuspendedPaymentBinding extends FragmentPaymentPrepaidBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;


    // views
    private final CoordinatorLayout coordinatorRoot;

    static {
        // Index 1 is the ConstraintLayout that hosts the layout_suspended_payment include. Its
        // binding lands in slot 2, which is why bindings[2] is cast to ThreeTextLayoutBinding
        // rather than to a view.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(
                1
                , new String[] {"layout_suspended_payment"}
                , new int[]{2}
                , new int[] {R.layout.layout_suspended_payment});

        sViewsWithIds = new SparseIntArray();
        // IDs start at 3 because slots 0 to 2 are the coordinator root, the include host and the
        // included binding.
        sViewsWithIds.put(R.id.appBarLayout, 3);
        sViewsWithIds.put(R.id.collapseToolbarLayout, 4);
        sViewsWithIds.put(R.id.textViewTitle, 5);
        sViewsWithIds.put(R.id.textViewSubTitle, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.toolBarTitle, 8);
        sViewsWithIds.put(R.id.layoutSecondaryHeader, 9);
        sViewsWithIds.put(R.id.textViewSecondaryTitle, 10);
        sViewsWithIds.put(R.id.textViewSecondarySubTitle, 11);
        sViewsWithIds.put(R.id.textViewSecondaryInfo, 12);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.barrier, 13);
        sViewsWithIds.put(R.id.textViewYourAccDetails, 14);
        sViewsWithIds.put(R.id.webview_payment, 15);
    }

    public SuspendedPaymentBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, sIncludes, sViewsWithIds));
    }
    private SuspendedPaymentBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // R.id.webview_payment maps to 15 and goes last, as a WebView. Slot 1 has no ID entry, so
        // it is the tagged include host, passed fourth as a ConstraintLayout.
        super(bindingComponent, view, 1, (AppBarLayout) bindings[3], (Barrier) bindings[13], (CollapsingToolbarLayout) bindings[4]
                , (ConstraintLayout) bindings[1], (ThreeTextLayoutBinding) bindings[2], (ConstraintLayout) bindings[9]
                , (TextView) bindings[12], (TextView) bindings[11], (TextView) bindings[10]
                , (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[14]
                , (TextView) bindings[8], (Toolbar) bindings[7], (WebView) bindings[15]);
        // constraintLayout is the base field that super set from bindings[1]. Clearing the tag
        // that mapBindings matched leaves it free.
        this.constraintLayout.setTag(null);
        // Registers the included binding with this one before invalidateAll below invalidates it.
        setContainedBinding(this.includedLayout);
        this.coordinatorRoot = (CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs after the flag reset, so the included layout's own pending changes are applied in
        // the same pass.
        ViewDataBinding.executeBindingsOn(this.includedLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A dirty included layout makes the whole binding report pending work even when this flag
        // is 0.
        if (this.includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value reads as pending; executeBindings clears it whatever value is
            // chosen here.
            mDirtyFlags = 2L;
        }
        // Invalidating the contained child before requestRebind lets the single scheduled pass
        // refresh both.
        this.includedLayout.invalidateAll();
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
