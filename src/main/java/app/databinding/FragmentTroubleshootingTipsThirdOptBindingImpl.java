/*
 * Builds the ScrollableInfoBinding for a troubleshooting tips layout. It maps the root
 * NestedScrollView and seven views with ids into an eight-slot array and passes them to the
 * superclass, cast by slot. After the views are set, the root tag is cleared and replaced with
 * this binding, and invalidateAll marks one dirty bit and schedules a rebind. mDirtyFlags is the
 * only mutable state. It starts with all bits set, invalidateAll sets it to 0x1,
 * hasPendingBindings reads it and executeBindings zeroes it, always under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

/**
 * Concrete binding for a troubleshooting tips layout. It has no variables, so the only dirty state
 * is the initial full bind.
 */
public class FragmentTroubleshootingTipsThirdOptBindingImpl extends ScrollableInfoBinding {

    /**
     * Included layouts
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps view ids to slots in the bindings array; slot 0 is the root, so the ids fill slots 1 to
     * 7.
     */
    private static final SparseIntArray viewIdMap;

    static {
        // A null includes value tells mapBindings that there are no included layouts to expand
        // into extra slots.
        includes = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.linearLayout_heading, 1);
        viewIdMap.put(R.id.textview_troubleshooting_tips_one_title, 2);
        viewIdMap.put(R.id.textview_troubleshooting_tips_heading_one, 3);
        viewIdMap.put(R.id.textview_troubleshooting_tips_heading_one_description, 4);
        viewIdMap.put(R.id.textview_troubleshooting_tips_heading_two, 5);
        viewIdMap.put(R.id.textview_troubleshooting_tips_desc_two, 6);
        viewIdMap.put(R.id.imageView_box, 7);
    }

    public FragmentTroubleshootingTipsThirdOptBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots cover the root plus the seven mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIdMap));
    }

    private FragmentTroubleshootingTipsThirdOptBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers pick each view from the array, so they must stay in step with the id map
        // above.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the root tag used during lookup; setRootTag then tags the root with this binding.
        this.scrollView.setTag(null);
        setRootTag(root);
        // Runs last, once every view field is assigned. It replaces the all-ones initial value of
        // mDirtyFlags with 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one bit so the next pass has work to do.
                mDirtyFlags = 0x1L;
        }
        // The request is made outside the lock. The pass may run later, and until it does
        // hasPendingBindings reports true.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, so the all-ones initial value also reads as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to bind, so running the pass only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no variables declared, every id is refused with false and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
