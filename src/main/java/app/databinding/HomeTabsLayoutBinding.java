/*
 * Gives typed access to the views of a layout that holds two guidelines, an alerts container, a
 * ViewPager2, a TabLayout and a RecyclerView. The public constructor walks the root once with
 * mapBindings, which fills a seven-slot array from the id table. The private constructor then
 * passes those slots to the superclass in its parameter order. There are no variables or
 * observable fields, so a binding pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.tabs.TabLayout;

public class HomeTabsLayoutBinding extends FragmentFooterOverviewExtBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        // Each value is the array slot where mapBindings stores the view with that id; slot 0 is
        // the root, which gives the count of 7 for slots 0 to 6.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.guidelineStart, 1);
        viewsWithIds.put(R.id.guidelineEnd, 2);
        viewsWithIds.put(R.id.frame_home_alerts, 3);
        viewsWithIds.put(R.id.viewPager2, 4);
        viewsWithIds.put(R.id.tabLayout, 5);
        viewsWithIds.put(R.id.recyclerView_overview, 6);
    }

    /**
     * Starts with every bit set, so the binding reports pending work even before invalidateAll
     * narrows the flag to one bit.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout5;

    public HomeTabsLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private HomeTabsLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields; a cast fails with ClassCastException if
        // the layout puts a different view type under that id.
        super(bindingComponent, root, 0
                , (LinearLayoutCompat) bindings[3]
                , (Guideline) bindings[2]
                , (Guideline) bindings[1]
                , (RecyclerView) bindings[6]
                , (TabLayout) bindings[5]
                , (ViewPager2) bindings[4]
        );
        rootLayout5 = (ConstraintLayout) bindings[0];
        rootLayout5.setTag(null);
        // Records this binding on the root view so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because nothing else can change; the pass it schedules resets
            // the flag to zero.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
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
