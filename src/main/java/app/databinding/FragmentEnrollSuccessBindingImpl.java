/*
 * Binds the enrolment success screen: a button, two linear layouts, eight text views and an
 * included app bar that becomes a ToolbarBinding child in slot 3. Every lifecycle method forwards
 * to that child after handling its own flag: invalidateAll invalidates it, hasPendingBindings
 * consults it, and executeBindings runs it, so the app bar rebinds with the screen. Only the local
 * flag is guarded by the instance lock; the child uses its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;
import android.widget.TextView;

/**
 * Binding for fragment_enroll_success: the enrolment success screen.
 */
public class FragmentEnrollSuccessBindingImpl extends EnrollSuccessBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots. The include sits in the root (slot 0) and its binding fills slot 3,
        // which is why slot 3 has no id entry below.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[] {"app_bar_layout"}, new int[] {3}, new int[] {R.layout.app_bar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button, 1);
        sViewsWithIds.put(R.id.linearLayout, 2);
        sViewsWithIds.put(R.id.layoutBottom, 4);
        sViewsWithIds.put(R.id.textFirst, 5);
        sViewsWithIds.put(R.id.textSecond, 6);
        sViewsWithIds.put(R.id.textThird, 7);
        sViewsWithIds.put(R.id.textFourth, 8);
        sViewsWithIds.put(R.id.textFifth, 9);
        sViewsWithIds.put(R.id.textSixth, 10);
        sViewsWithIds.put(R.id.textSeventh, 11);
        sViewsWithIds.put(R.id.textEighth, 12);
    }

    // dirty flags: one bit per variable, the highest bit for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentEnrollSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 matches the IncludedLayouts size, so the include slot and the id slots share one
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentEnrollSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[1]
            , (LinearLayout) bindings[2]
            , (ToolbarBinding) bindings[3]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]);
        // Registers includedLayout as a child. invalidateAll below dereferences it, so it must be
        // non-null before that call.
        setContainedBinding(this.includedLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidated after the local flag is set and before requestRebind, so the one scheduled
        // pass also runs the child through executeBindingsOn.
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child makes the whole screen count as pending even when the local flag is
        // clear.
        if (includedLayout.hasPendingBindings()) {
            return true;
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The layout binds no expressions: the views are read and written by the screen.
            mDirtyFlags = 0;
        }
        // Runs after the lock is released, so the child pass does not hold this binding's lock.
        executeBindingsOn(includedLayout);
    }
}
