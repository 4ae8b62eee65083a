/*
 * Binds the splash screen's logo, animation and progress text, passing the root ConstraintLayout
 * and three id-mapped views to the superclass. The dirty flag is set by invalidateAll, which
 * schedules a pass, and cleared by executeBindings, which binds nothing else.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.galnodex.ctl_droid_wrap.R;

/**
 * Splash screen binding; it has no variables, so a pass only resets the flag.
 */
public class FragmentAuthBindingImpl  extends  AuthFragmentBinding {

    /**
     * Null because the splash layout has no include tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps three ids to slots 1 to 3. The root fills slot 0 without an entry.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts as -1, then the constructor's invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageViewLogo, 1);
        sViewsWithIds.put(R.id.lottieAnimationView, 2);
        sViewsWithIds.put(R.id.textViewProgress, 3);
    }

    public FragmentAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Four slots: the root at 0, then the logo, animation and progress text.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (ConstraintLayout) bindings[0], (ImageView) bindings[1], (LottieAnimationView) bindings[2]
                , (TextView) bindings[3]);
        // rootLayout is assigned in the superclass from bindings[0], so it is set before its tag
        // is cleared.
        this.rootLayout.setTag(null);
        // Marks the root view with this binding. This happens after the fields are set and before
        // the first invalidation.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report true until the next
            // executeBindings.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable id, so it always returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
