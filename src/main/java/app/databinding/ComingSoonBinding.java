/*
 * Binds a layout of three MaterialTextViews under a root ConstraintLayout that has no variables or
 * expressions. The constructor maps views into a four-slot array and passes slots 1 to 3 to the
 * superclass as its text fields. The binding cycle itself only sets and clears a dirty flag.
 */
package app.databinding;

import android.view.View;

import com.galnodex.ctl_droid_wrap.R;

public class ComingSoonBinding extends TripleTextBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0, the root, is not listed and
        // is taken from the layout's binding tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textViewComingSoonTitle, 1);
        sViewsWithIds.put(R.id.textViewLearnMoreAboutFeatures, 2);
        sViewsWithIds.put(R.id.textViewAllInThePalm, 3);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ComingSoonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 4 has to cover slot 3, the highest index in sViewsWithIds, or the casts in the
        // private constructor read outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ComingSoonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapBindings has used it to find the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once after
        // construction.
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
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll call replaces this with 1
     * straight away.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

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
