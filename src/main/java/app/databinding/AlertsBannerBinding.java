/*
 * Concrete binding for the alerts banner layout. Its public constructor has the data binding
 * library walk the inflated view tree into a 14-slot array, using the static id table to place
 * each view. It then hands the cast views to the header base class. The binding has no variables
 * or observables, so its only state is a dirty flag. invalidateAll raises the flag and
 * requestRebind schedules a pass, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

public class AlertsBannerBinding extends HeaderLayoutBinding {

    /**
     * There are no included sub-layouts, so mapBindings is given null for them.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root view,
     * which is why the table starts at 1.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.bannerAlertsCard, 1);
        viewsWithIds.put(R.id.cardAlerts, 2);
        viewsWithIds.put(R.id.textViewBannerTitle, 3);
        viewsWithIds.put(R.id.imageViewAlert, 4);
        viewsWithIds.put(R.id.textViewBannerDescription, 5);
        viewsWithIds.put(R.id.textViewBannerAction, 6);
        viewsWithIds.put(R.id.layoutAlerts, 7);
        viewsWithIds.put(R.id.viewPagerAlerts, 8);
        viewsWithIds.put(R.id.tabLayout, 9);
        viewsWithIds.put(R.id.constrainLayoutTitle, 10);
        viewsWithIds.put(R.id.textViewTitle, 11);
        viewsWithIds.put(R.id.textViewSubTitle, 12);
        viewsWithIds.put(R.id.textViewInfo, 13);
    }

    /**
     * Starts at -1 so the binding counts as pending before the constructor's invalidateAll sets it
     * to 1. executeBindings returns it to 0.
     */
    private long dirtyFlags = -1L;

    public AlertsBannerBinding(DataBindingComponent component, View view) {
        // The 14 slots cover the root plus the 13 ids in the table. The count must stay above the
        // highest slot number in the table, or that view has no slot.
        this(component, view, ViewDataBinding.mapBindings(component, view, 14, includedLayouts, viewsWithIds));
    }

    private AlertsBannerBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Each cast must match the view type in the layout, for example slot 9 (tabLayout) to
        // TabLayout; a mismatch throws ClassCastException here. Arguments follow the base
        // constructor's order, not slot order, so slot 0 (the root) is fourth.
        super(component, view, 0, (MaterialCardView) bindings[1], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[10],
                (ConstraintLayout) bindings[0], (ImageView) bindings[4], (LinearLayoutCompat) bindings[7], (TabLayout) bindings[9],
                (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[3], (MaterialTextView) bindings[13],
                (MaterialTextView) bindings[12], (MaterialTextView) bindings[11], (ViewPager2) bindings[8]
        );

        // Clears the root's layout tag and then tags the root with this binding, so the view can
        // be mapped back to it. invalidateAll then schedules the first bind pass.
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Locked on this because invalidateAll may raise the flag from another thread while a bind
        // pass runs.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Example: right after construction dirtyFlags is 1, so this returns true; after
            // executeBindings it is 0 and this returns false.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variables, so every id is reported as unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
