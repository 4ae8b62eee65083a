/*
 * Binds the embargoed-account screen by collecting eleven views by id: two constraint layouts, a
 * button, five text views, two guidelines and a list layout. The public constructor calls
 * mapBindings to walk the inflated tree into a 12-slot array. The private constructor casts each
 * slot and passes it to the superclass in a fixed order. The binding sets no variables, so its
 * dirty flags only mark whether a rebind has been requested and are cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.appcompat.widget.LinearLayoutCompat;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for fragment_embargo_account: the embargoed-account screen.
 */
public class EmbargoAccountBindingImpl extends EmbargoAccountBinding {

    /**
     * This layout has no include tags, so no included-layout table is built.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the numbers given here rather than the order of the layout. For example,
        // guidelineStart is slot 6 and textFourth is slot 8, so the constructor must cast
        // bindings[8] to MaterialTextView.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.button, 2);
        sViewsWithIds.put(R.id.textFirst, 3);
        sViewsWithIds.put(R.id.textSecond, 4);
        sViewsWithIds.put(R.id.textThird, 5);
        sViewsWithIds.put(R.id.guidelineStart, 6);
        sViewsWithIds.put(R.id.guidelineEnd, 7);
        sViewsWithIds.put(R.id.textFourth, 8);
        sViewsWithIds.put(R.id.listLayout, 9);
        sViewsWithIds.put(R.id.textFifth, 10);
        sViewsWithIds.put(R.id.layout, 11);
    }

    // dirty flags: one bit per variable, the highest bit for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public EmbargoAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 12 covers slot 0 for the root plus the eleven mapped ids. A smaller count
        // would leave too few slots for the highest index, 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private EmbargoAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor, in which several arguments
        // share a type. Putting bindings[3] and bindings[4] in swapped positions would still
        // compile but would exchange textFirst and textSecond.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (MaterialButton) bindings[2]
            , (MaterialTextView) bindings[3]
            , (MaterialTextView) bindings[4]
            , (MaterialTextView) bindings[5]
            , (Guideline) bindings[6]
            , (Guideline) bindings[7]
            , (MaterialTextView) bindings[8]
            , (LinearLayoutCompat) bindings[9]
            , (MaterialTextView) bindings[10]
            , (ConstraintLayout) bindings[11]);
        setRootTag(root);
        // Runs after setRootTag so that the first requested rebind applies to a binding whose root
        // is already tagged.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces rather than ORs the flags, so any state left from the field initializer is
            // dropped and only the single rebind bit stays set.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero flags mean that invalidateAll ran after the last executeBindings.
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
        // No observable fields are tracked, so every field-change notice is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags inside the lock keeps hasPendingBindings consistent with a concurrent
        // invalidateAll.
        synchronized(this) {
            // The layout binds no expressions: the views are read and written by the screen.
            mDirtyFlags = 0;
        }
    }
}
