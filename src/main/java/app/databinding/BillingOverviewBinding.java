/*
 * Binds the billing overview layout's view tree to typed view fields and to one nested binding for
 * an included card layout. The static tables steer mapBindings: VIEWS_WITH_IDS sends each listed
 * view id to an array slot, and INCLUDES says the view in slot 1 hosts an included layout whose
 * binding fills slot 2. The private constructor passes those slots to the superclass, clears
 * binding tags, attaches the included binding and marks everything dirty. The layout declares no
 * variables, so each rebind pass only clears mDirtyFlags and runs the included binding's own pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BillingOverviewBinding extends MyBillFooterBinding {

    /**
     * Describes the included layouts for each host slot, and is read by mapBindings during the
     * tree walk in the public constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // Sized 44 to match the bindings array length passed to mapBindings, so the highest slot
        // used, 43, stays inside it.
        INCLUDES = new ViewDataBinding.IncludedLayouts(44);
        // Slot 1 is the host view, its single include uses layout_vacation_card, and that
        // include's binding is stored at slot 2, which the constructor later casts to
        // VacationCardBinding. The three arrays are parallel, so a new include must extend all
        // three together.
        INCLUDES.setIncludes(1, new String[] {"layout_vacation_card"},
            new int[] {2},
            new int[] {com.galnodex.ctl_droid_wrap.R.layout.layout_vacation_card});
        // Maps view ids to fixed slots in the bindings array. Slots 0 to 2 are absent because
        // mapBindings fills the root, the include host and the included binding from tags and
        // INCLUDES. Each slot must stay unique, or two views would be written to the same array
        // entry.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.constrainLayoutTitle, 3);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.frame_home_alerts, 4);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.viewPagerAlerts, 5);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.tabLayout, 6);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.textViewTitle, 7);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.textViewSubTitle, 8);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.customMenu, 9);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.constrainLayoutBilling, 10);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.imageViewWomen, 11);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.textViewServiceBilling, 12);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.textViewDollar, 13);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.textViewDollarPrize, 14);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.textViewTaxAndFees, 15);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.textViewDueDate, 16);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.textViewFirstButtonWithBorder, 17);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.textViewViewSecondButtonWithOutBorder, 18);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.inActiveLayoutView, 19);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.constrainLayoutRecentStatement, 20);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.textViewMostRecentStatement, 21);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.constrainLayoutCardBill, 22);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.textViewRecentPaymentDate, 23);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.textViewRecentAmount, 24);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.imageViewRightArrow, 25);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.textViewViewAllBills, 26);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.textViewViewViewPaymentHistory, 27);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.linearLayoutBillingSettings, 28);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.textViewServiceInternet, 29);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.customFieldAutoPay, 30);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.customFieldPaperLessBilling, 31);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.constrainLayoutPaymentMethods, 32);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.textViewPaymentMethod, 33);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.constrainLayoutCard, 34);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.imageViewCard, 35);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.textViewCardNameAndNumber, 36);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.textViewDefaultCard, 37);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.imageViewPaymentMethodMenu, 38);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.textViewAddChangePaymentMethods, 39);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.constraintLayoutSupportArticles, 40);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.textViewSupportArticles, 41);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.customArticles, 42);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.textViewBillingGuide, 43);
    }
    
    /**
     * The include host from slot 1, kept here so its binding tag can be cleared.
     */
    @NonNull
    private final ConstraintLayout mboundView1;
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;


    /**
     * Walks the inflated tree once, collecting 44 slots (0 to 43), and hands the filled array to
     * the private constructor.
     */
    public BillingOverviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, INCLUDES, VIEWS_WITH_IDS));
    }
    /**
     * Arguments follow the superclass constructor's parameter order, not slot order. For example,
     * R.id.constrainLayoutBilling maps to 10 above, so bindings[10] is the first view argument.
     * The 1 before the views is the count of observed local fields the base class tracks.
     */
    private BillingOverviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
              (androidx.constraintlayout.widget.ConstraintLayout) bindings[10],
              (com.google.android.material.card.MaterialCardView) bindings[34],
              (com.google.android.material.card.MaterialCardView) bindings[22],
              (androidx.constraintlayout.widget.ConstraintLayout) bindings[32],
              (androidx.constraintlayout.widget.ConstraintLayout) bindings[20],
              (androidx.constraintlayout.widget.ConstraintLayout) bindings[3],
              (androidx.constraintlayout.widget.ConstraintLayout) bindings[40],
              (com.galnodex.ctl_droid_wrap.customView.SupportArticles) bindings[42],
              (com.galnodex.ctl_droid_wrap.customView.CustomField) bindings[30],
              (com.galnodex.ctl_droid_wrap.customView.CustomField) bindings[31],
              (com.galnodex.ctl_droid_wrap.customView.CustomMenu) bindings[9],
              (androidx.appcompat.widget.LinearLayoutCompat) bindings[4],
              (android.widget.ImageView) bindings[35],
              (android.widget.ImageView) bindings[38],
              (android.widget.ImageView) bindings[25],
              (androidx.appcompat.widget.AppCompatImageView) bindings[11],
              (android.view.View) bindings[19],
              (android.widget.LinearLayout) bindings[28],
              (com.google.android.material.tabs.TabLayout) bindings[6],
              (com.google.android.material.button.MaterialButton) bindings[39],
              (com.google.android.material.button.MaterialButton) bindings[43],
              (android.widget.TextView) bindings[36],
              (android.widget.TextView) bindings[37],
              (androidx.appcompat.widget.AppCompatTextView) bindings[13],
              (androidx.appcompat.widget.AppCompatTextView) bindings[14],
              (android.widget.TextView) bindings[16],
              (com.google.android.material.button.MaterialButton) bindings[17],
              (android.widget.TextView) bindings[21],
              (android.widget.TextView) bindings[33],
              (android.widget.TextView) bindings[24],
              (android.widget.TextView) bindings[23],
              (androidx.appcompat.widget.AppCompatTextView) bindings[12],
              (android.widget.TextView) bindings[29],
              (android.widget.TextView) bindings[8],
              (android.widget.TextView) bindings[41],
              (android.widget.TextView) bindings[15],
              (android.widget.TextView) bindings[7],
              (com.google.android.material.button.MaterialButton) bindings[26],
              (com.google.android.material.button.MaterialButton) bindings[18],
              (com.google.android.material.button.MaterialButton) bindings[27],
              (VacationCardBinding) bindings[2],
              (androidx.viewpager2.widget.ViewPager2) bindings[5]
              );
        // Tags on the root and on the include host only mark them for mapBindings, so they are
        // cleared once the slots are filled.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes this binding the container of marketingContent, so rebind requests from the
        // included card are routed up through this binding.
        setContainedBinding(this.marketingContent);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones. It narrows the flags
        // to the single bit 0x2 and schedules the first bind pass.
        invalidateAll();
    }

    /**
     * The flags are set under the lock before requestRebind, so the scheduled pass finds this
     * binding dirty. The included card is invalidated too, so a full refresh covers both layouts.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        marketingContent.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding's own flags are nonzero or the included card still has
     * unbound changes. The lock covers only the flag read, not the nested call.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (marketingContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The flags are cleared before the nested pass, so an invalidate that arrives during the pass
     * sets them again instead of being lost. executeBindingsOn runs the included card's pass as
     * part of this one.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(marketingContent);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The layout declares no variables, so every variableId is rejected, and false tells the
     * caller nothing was set.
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
