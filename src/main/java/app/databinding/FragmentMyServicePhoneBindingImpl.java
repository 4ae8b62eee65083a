/*
 * Binds a NestedScrollView root, a current plan section with a phone list, and a support article
 * section with a pager and a guide button to SupportArticlesBinding. The static id table gives
 * mapBindings eight slots. The private constructor passes seven of them to the parent and keeps
 * the root only to clear its tag. The binding then registers itself on the root and marks itself
 * dirty; mDirtyFlags is the only state, set by invalidateAll, cleared by executeBindings and read
 * by hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.galnodex.ctl_droid_wrap.R;

/**
 * Support articles screen: the phone product list and the custom article pager are exposed as
 * views; no variables are bound.
 */
public class FragmentMyServicePhoneBindingImpl extends  SupportArticlesBinding {

    /**
     * Null, so mapBindings binds no included layouts.
     */
    @Nullable
    private static final IncludedLayouts includes = null ;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Slots 1 to 7; slot 0 is the root NestedScrollView, so 8 slots are passed to mapBindings.
        viewsWithIds.put(R.id.ConstraintlayoutCurrentPlan, 1);
        viewsWithIds.put(R.id.textViewPhone, 2);
        viewsWithIds.put(R.id.phoneProductRecyclerView, 3);
        viewsWithIds.put(R.id.constraintLayoutSupportArticles, 4);
        viewsWithIds.put(R.id.textViewSupportArticles, 5);
        viewsWithIds.put(R.id.customArticles, 6);
        viewsWithIds.put(R.id.textViewPhoneGuide, 7);
    }
    private final androidx.core.widget.NestedScrollView rootScrollView;

    /**
     * The 8 passed on is the highest slot, 7, plus one.
     */
    public FragmentMyServicePhoneBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    private FragmentMyServicePhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor, not the slots: the pager at slot 6 comes before
        // the recycler at slot 3.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.galnodex.ctl_droid_wrap.customView.SupportArticlesForViewPager) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // The root scroll view is held only here; clearing its tag keeps it from being
        // re-processed as an unbound root.
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        // Registers this binding on the root so that it can be retrieved from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit; it only signals that a pass is pending.
                mDirtyFlags = 0x1L;
        }
        // Asks for executeBindings to run later; here that only clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True from construction until the first executeBindings, since the field starts
                // as all ones and invalidateAll then sets 0x1.
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // False for every id, because no variables are held.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
