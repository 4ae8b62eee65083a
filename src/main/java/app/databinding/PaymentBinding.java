/*
 * Binds a CoordinatorLayout screen with an app bar, a collapsing toolbar, header TextViews, a
 * WebView and two included layouts, one inside each of two ConstraintLayouts. mapBindings builds
 * an 18-slot array and creates the included bindings in slots 3 and 4. The private constructor
 * passes them to the superclass, registers both as contained bindings and keeps slots 0 to 2
 * itself. invalidateAll, hasPendingBindings and executeBindings each act on this binding first and
 * then on headerInclude and summaryInclude.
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

public class PaymentBinding extends FragmentPaymentPostpaidBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final CoordinatorLayout rootView;

    static {
        // Sized to the 18 slots. The container in slot 1 holds the layout_make_payment include,
        // bound into slot 3, and the container in slot 2 holds layout_autopay in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, new String[]{"layout_make_payment"}, new int[]{3}, new int[]{R.layout.layout_make_payment});
        sIncludes.setIncludes(2, new String[]{"layout_autopay"}, new int[]{4}, new int[]{R.layout.layout_autopay});
        sViewsWithIds = new SparseIntArray();
        // Id-mapped views take slots 5 to 17. Slots 1 and 2 have no id entry and are reached
        // through their binding tags, while slots 3 and 4 come from the includes above.
        sViewsWithIds.put(R.id.appBarLayout, 5);
        sViewsWithIds.put(R.id.collapseToolbarLayout, 6);
        sViewsWithIds.put(R.id.textViewTitle, 7);
        sViewsWithIds.put(R.id.textViewSubTitle, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.toolBarTitle, 10);
        sViewsWithIds.put(R.id.layoutSecondaryHeader, 11);
        sViewsWithIds.put(R.id.textViewSecondaryTitle, 12);
        sViewsWithIds.put(R.id.textViewSecondarySubTitle, 13);
        sViewsWithIds.put(R.id.textViewSecondaryInfo, 14);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.barrier, 15);
        sViewsWithIds.put(R.id.textViewYourAccDetails, 16);
        sViewsWithIds.put(R.id.webview_payment, 17);
    }

    private long mDirtyFlags = -1L;
    private final ConstraintLayout headerLayout;
    private final ConstraintLayout bodyLayout;


    public PaymentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private PaymentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local fields the superclass sets aside. Slots 4 and 3 are cast to
        // the binding objects that mapBindings created for the includes.
        super(bindingComponent, root, 2
                , (AppBarLayout) bindings[5]
                , (Barrier) bindings[15]
                , (CollapsingToolbarLayout) bindings[6]
                , (RowSummaryBinding) bindings[4]
                , (ServiceDetailsBinding) bindings[3]
                , (ConstraintLayout) bindings[11]
                , (TextView) bindings[14]
                , (TextView) bindings[13]
                , (TextView) bindings[12]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[16]
                , (TextView) bindings[10]
                , (Toolbar) bindings[9]
                , (WebView) bindings[17]
        );
        // Registering the includes as contained bindings routes their rebind requests through this
        // binding.
        this.setContainedBinding(summaryInclude);
        this.setContainedBinding(headerInclude);
        this.rootView = (CoordinatorLayout) bindings[0];
        this.rootView.setTag(null);
        this.headerLayout = (ConstraintLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.bodyLayout = (ConstraintLayout) bindings[2];
        this.bodyLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is bit 2 alone, the only bit this class sets.
            mDirtyFlags = 4;
        }
        // The includes are invalidated before requestRebind so the scheduled pass finds them dirty
        // too.
        headerInclude.invalidateAll();
        summaryInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending for the whole screen, even when this
        // binding's own flags are 0.
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        if (summaryInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the includes' pending bindings after clearing the parent's flags, since this class
        // has nothing of its own to evaluate.
        executeBindingsOn(headerInclude);
        executeBindingsOn(summaryInclude);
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
