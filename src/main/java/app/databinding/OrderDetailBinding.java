/*
 * Binds a screen of 28 ID-mapped views: an app bar, a collapsing toolbar, a scroll view, several
 * linear containers holding pairs of text views, two material buttons and a plain divider view.
 * The constructor maps the tree into 29 slots, with the root at 0 and the other views at 1 to 28.
 * It hands them, cast to their widget types, to the superclass in that class's parameter order. No
 * values are written during a bind: the dirty flags only record that a pass is pending.
 * invalidateAll() sets them and executeBindings() clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;

public class OrderDetailBinding extends ShipmentDetailsFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        INCLUDES = null ;
        // Each entry maps a view ID to a slot. The highest slot, 28, must stay below the length of
        // 29 given to mapBindings, so adding a view means raising both numbers.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.galnodex.ctl_droid_wrap.R.id.constraintLayoutBack, 1);
        VIEW_IDS.put(com.galnodex.ctl_droid_wrap.R.id.app_bar_layout, 2);
        VIEW_IDS.put(com.galnodex.ctl_droid_wrap.R.id.collapsing_toolbar_layout, 3);
        VIEW_IDS.put(com.galnodex.ctl_droid_wrap.R.id.textViewTitle, 4);
        VIEW_IDS.put(com.galnodex.ctl_droid_wrap.R.id.textViewSubTitle, 5);
        VIEW_IDS.put(com.galnodex.ctl_droid_wrap.R.id.textViewFirstButtonWithBorder, 6);
        VIEW_IDS.put(com.galnodex.ctl_droid_wrap.R.id.toolbar, 7);
        VIEW_IDS.put(com.galnodex.ctl_droid_wrap.R.id.menuOption, 8);
        VIEW_IDS.put(com.galnodex.ctl_droid_wrap.R.id.recycler_view, 9);
        VIEW_IDS.put(com.galnodex.ctl_droid_wrap.R.id.orderNumberLayout, 10);
        VIEW_IDS.put(com.galnodex.ctl_droid_wrap.R.id.textViewOrderNumberTitle, 11);
        VIEW_IDS.put(com.galnodex.ctl_droid_wrap.R.id.textViewOrderNumberValue, 12);
        VIEW_IDS.put(com.galnodex.ctl_droid_wrap.R.id.orderCreationLayout, 13);
        VIEW_IDS.put(com.galnodex.ctl_droid_wrap.R.id.textViewOrderCreationTitle, 14);
        VIEW_IDS.put(com.galnodex.ctl_droid_wrap.R.id.textViewOrderCreationValue, 15);
        VIEW_IDS.put(com.galnodex.ctl_droid_wrap.R.id.productDescLayout, 16);
        VIEW_IDS.put(com.galnodex.ctl_droid_wrap.R.id.textViewProductDescTitle, 17);
        VIEW_IDS.put(com.galnodex.ctl_droid_wrap.R.id.textViewProductDescValue, 18);
        VIEW_IDS.put(com.galnodex.ctl_droid_wrap.R.id.carrierLayout, 19);
        VIEW_IDS.put(com.galnodex.ctl_droid_wrap.R.id.textViewCarrierTitle, 20);
        VIEW_IDS.put(com.galnodex.ctl_droid_wrap.R.id.textViewCarrierValue, 21);
        VIEW_IDS.put(com.galnodex.ctl_droid_wrap.R.id.trackingLayout, 22);
        VIEW_IDS.put(com.galnodex.ctl_droid_wrap.R.id.textViewTrackingNumberTitle, 23);
        VIEW_IDS.put(com.galnodex.ctl_droid_wrap.R.id.textViewTrackingNumberValue, 24);
        VIEW_IDS.put(com.galnodex.ctl_droid_wrap.R.id.track_shipment, 25);
        VIEW_IDS.put(com.galnodex.ctl_droid_wrap.R.id.divider, 26);
        VIEW_IDS.put(com.galnodex.ctl_droid_wrap.R.id.textview_new_modem, 27);
        VIEW_IDS.put(com.galnodex.ctl_droid_wrap.R.id.textViewReturnLabel, 28);
    }
    /**
     * All bits set until invalidateAll() runs, so hasPendingBindings() reports pending work even
     * before the first bind.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    @Override
    protected void executeBindings() {
        synchronized(this) {
                    // Only the flags are reset; none of the views receive values here.
                    this.dirtyFlags = 0;
                }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                        // Pending work comes only from this binding's own flags, since it has no
                        // included bindings to check.
                        if (dirtyFlags != 0) {
                            return true;
                        }
                        return false;
                    }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                    // Bit 1 is the only flag set; executeBindings() resets it to 0.
                    dirtyFlags = 1;
                }
        requestRebind();
    }

    public OrderDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and returns the 29-slot array that the private
        // constructor indexes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, INCLUDES, VIEW_IDS));
    }
    private OrderDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // The slots are not passed in numeric order; the superclass parameter order decides where
        // each view lands. Reordering two arguments of the same type, such as two TextViews, would
        // swap fields without any compile error.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[2]
                , (LinearLayout) bindings[19]
                , (CollapsingToolbarLayout) bindings[3]
                , (ConstraintLayout) bindings[1]
                , (View) bindings[26]
                , (TextView) bindings[8]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[16]
                , (NestedScrollView) bindings[9]
                , (TextView) bindings[20]
                , (TextView) bindings[21]
                , (MaterialButton) bindings[6]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[17]
                , (TextView) bindings[18]
                , (TextView) bindings[28]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[23]
                , (TextView) bindings[24]
                , (TextView) bindings[27]
                , (Toolbar) bindings[7]
                , (MaterialButton) bindings[25]
                , (LinearLayout) bindings[22]
        );
        // bindings[0] is the root, kept in a private field and cleared of its mapping tag;
        // setRootTag then records this binding on the root view.
        this.rootLayout = (ConstraintLayout) bindings[0] ;
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The constructor ends by invalidating, which schedules the first pass.
        invalidateAll();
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
