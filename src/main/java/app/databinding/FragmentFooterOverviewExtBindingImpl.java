/*
 * Binds the overview tab, which holds a root linear layout, two guidelines, a list, a tab layout
 * and a ViewPager2. mapBindings collects the six views by id into a 7-slot array, and the private
 * constructor casts each slot for the superclass fields. No variables or observable fields exist.
 * The dirty flags therefore only show whether invalidateAll has requested a pass that
 * executeBindings has not yet run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

import androidx.constraintlayout.widget.Guideline;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Binding for fragment_footer_overview_ext: the overview tab.
 */
public class FragmentFooterOverviewExtBindingImpl extends FragmentFooterOverviewExtBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no include tags, so there is no nested binding to invalidate or execute.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 6 in this order. The root view is found by mapBindings on its own
        // and takes slot 0.
        sViewsWithIds.put(R.id.rootLayout, 1);
        sViewsWithIds.put(R.id.startGuideline, 2);
        sViewsWithIds.put(R.id.endGuideline, 3);
        sViewsWithIds.put(R.id.overviewList, 4);
        sViewsWithIds.put(R.id.tabLayout, 5);
        sViewsWithIds.put(R.id.pager, 6);
    }

    // dirty flags: one bit per variable, the highest bit for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentFooterOverviewExtBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots hold the root plus six mapped ids, with 6 (the pager) as the highest index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentFooterOverviewExtBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two guidelines in slots 2 and 3 share a type, so this order alone decides which
        // becomes the start field and which the end field.
        super(bindingComponent, root, 0
            , (LinearLayoutCompat) bindings[1]
            , (Guideline) bindings[2]
            , (Guideline) bindings[3]
            , (RecyclerView) bindings[4]
            , (TabLayout) bindings[5]
            , (ViewPager2) bindings[6]);
        // Tags the root with this binding before the first rebind request is made.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns the rebind bit instead of ORing it, which drops the all-ones value set by
            // the field initializer.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero flags mean a requested pass is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The variables are set through their setters; no property ids are known here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change notice never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags under the lock is the whole pass, because no view values are computed
        // here.
        synchronized(this) {
            // The layout binds no expressions: the views are read and written by the screen.
            mDirtyFlags = 0;
        }
    }
}
