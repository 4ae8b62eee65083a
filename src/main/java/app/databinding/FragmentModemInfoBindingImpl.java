/*
 * Binds a modem information layout: a ConstraintLayout and a CoordinatorLayout at the root, an
 * included toolbar layout, and thirty-five tagged views covering a back area, a menu, labelled
 * rows separated by dividers, support articles and buttons. mapBindings fills a 38-slot array from
 * the include table and the id table. The private constructor casts each slot into
 * ModemInfoBinding's parameters, adopts the toolbar binding as a child and clears the root tags.
 * Dirty tracking spans both bindings: invalidateAll, hasPendingBindings and executeBindings each
 * act on this binding's mDirtyFlags and then on headerInclude. No variables or field observers are
 * bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for a layout whose toolbar comes from an included layout; every view reference is
 * resolved once in the constructor and never changes.
 */
public class FragmentModemInfoBindingImpl extends ModemInfoBinding {

    /**
     * Unlike the id table, this names layouts that are inflated as separate bindings rather than
     * as plain views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Covers only slots 3 to 37; the two roots and the include slot are filled through their
     * layout tags and sIncludes instead.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array size 38 must equal the count passed to mapBindings below, and covers every
        // slot from 0 through 37.
        sIncludes = new ViewDataBinding.IncludedLayouts(38);
        // The include tagged "app_bar_layout" inside slot 1 is bound as its own binding and stored
        // in slot 2, which the constructor hands on as headerInclude.
        sIncludes.setIncludes(1, 
            new String[] {"app_bar_layout"},
            new int[] {2},
            new int[] {com.galnodex.ctl_droid_wrap.R.layout.app_bar_layout});
        // Maps each view id to its slot in the bindings array; the slot numbers must match the
        // indexes read in the constructor, or the casts there pick up the wrong view.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers rise in layout order, so most rows come as container, title, value and
        // divider in groups of four; for example, the serial number row is 12, 13 and 14, with
        // divider 15.
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.constraintLayoutBack, 3);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.recycler_view, 4);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.customMenu, 5);
        // Slots 6 and 7 form the modem info heading pair, which has no divider after it.
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.constraintLayoutModemInfo, 6);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textViewModemInfo, 7);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.constraintLayoutModemType, 8);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textViewModemTypeTitle, 9);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textViewModemType, 10);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.divider1, 11);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.constraintLayoutSerialNo, 12);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textViewSerialNoTitle, 13);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textViewSerialNo, 14);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.divider2, 15);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.constraintLayoutMacAddress, 16);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textViewMacAddressTitle, 17);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textViewMacAddress, 18);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.divider3, 19);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.constraintLayoutWirelessBands, 20);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textViewWirelessBandTitle, 21);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textViewWirelessBand, 22);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.divider4, 23);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.constraintLayoutConnectivityType, 24);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textViewConnectivityTypeTitle, 25);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textViewConnectivityType, 26);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.divider5, 27);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.constraintLayoutFirmwareVersion, 28);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textViewFirmwareVerTitle, 29);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textViewFirmwareVer, 30);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.divider6, 31);
        // The support article area (32 to 34), then the two buttons and the flow, end the table at
        // 37, one below the mapBindings count of 38.
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.constraintLayoutSupportArticles, 32);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textViewSupportArticles, 33);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.customArticles, 34);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.buttonAllModemSupport, 35);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textViewModemGuide, 36);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.flow1, 37);
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootCoordinatorLayout;
    /**
     * Slot 0. Like rootCoordinatorLayout at slot 1, it is kept only so its tag can be cleared.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootConstraintLayout;
    // dirty-flag bits; all set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentModemInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 38 slots: 0 and 1 are the root layouts, 2 is the included toolbar binding, and 3 through
        // 37 are the views registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the array filled by mapBindings; each cast below throws ClassCastException if its
     * slot holds a different view type.
     */
    private FragmentModemInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed here is the count of local field ids this binding observes; the arguments
        // after it must follow the superclass constructor's parameter order exactly.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (com.galnodex.ctl_droid_wrap.customView.SupportArticles) bindings[34]
            , (com.galnodex.ctl_droid_wrap.customView.CustomMenu) bindings[5]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[31]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[37]
            , (app.databinding.ToolbarBinding) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (com.google.android.material.button.MaterialButton) bindings[36]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            );
        // Registers the toolbar binding as a child so that its bindings and lifecycle are driven
        // from this one.
        setContainedBinding(this.headerInclude);
        // Slot 0 is the ConstraintLayout, and slot 1 is the CoordinatorLayout that hosts the
        // include.
        this.rootConstraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag set during inflation keeps the root views from being taken for bound
        // views again.
        this.rootConstraintLayout.setTag(null);
        this.rootCoordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.rootCoordinatorLayout.setTag(null);
        // Stores this binding on the root so that a later lookup of the root view finds this same
        // binding.
        setRootTag(root);
        // Called last, once every field is assigned, because the rebind it schedules reads them.
        invalidateAll();
    }

    /**
     * After this call, both checks in hasPendingBindings see dirty flags, this binding's own and
     * the toolbar's.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set here; any nonzero value makes hasPendingBindings report
                // true.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so that a full refresh also redraws the toolbar.
        headerInclude.invalidateAll();
        // Requests the pass for this binding; executeBindings then carries it on to headerInclude.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns without asking the child when this binding is already dirty.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending work for this binding too.
        if (headerInclude.hasPendingBindings()) {
            // Pending toolbar work makes this report true even after executeBindings has cleared
            // mDirtyFlags.
            return true;
        }
        // Reached only when both this binding and the toolbar are clean.
        return false;
    }
    // executeBindings()
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate here, so clearing the flags under the lock is
            // the whole pass for this view.
            mDirtyFlags = 0;
        }
        // The child is executed after this binding's own flags have been cleared.
        ViewDataBinding.executeBindingsOn(headerInclude);
    }

    /**
     * Rejects every variable id with false, since this binding stores no variables.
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
