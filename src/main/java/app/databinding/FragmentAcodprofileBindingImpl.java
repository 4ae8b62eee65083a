/*
 * Wires the fifteen id-carrying views of the device group profile screen into the superclass
 * fields. There are no bound expressions, so a rebind only clears the dirty flag. mapBindings
 * walks the root and fills one slot per id in the static table, and the private constructor casts
 * those slots in superclass order. invalidateAll, executeBindings and hasPendingBindings share
 * mDirtyFlags under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

import com.google.android.material.appbar.AppBarLayout;
import android.widget.AutoCompleteTextView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import androidx.core.widget.NestedScrollView;
import com.google.android.material.textfield.TextInputLayout;
import androidx.appcompat.widget.Toolbar;

/**
 * Binding for fragment_acodprofile: the profile screen of a device group.
 */
public class FragmentAcodprofileBindingImpl extends AcodProfileFragmentBinding {

    /**
     * Null because the layout holds no include tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is a slot index. For example, profileDropdown is slot 2 and is cast to
        // AutoCompleteTextView, so moving an id changes which view each superclass field receives.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.profileDropdown, 2);
        sViewsWithIds.put(R.id.saveButton, 3);
        sViewsWithIds.put(R.id.cancelButton, 4);
        sViewsWithIds.put(R.id.collapsingToolbar, 5);
        sViewsWithIds.put(R.id.container, 6);
        sViewsWithIds.put(R.id.contentLayout, 7);
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(R.id.nameLabel, 9);
        sViewsWithIds.put(R.id.emailLabel, 10);
        sViewsWithIds.put(R.id.inputLayout, 11);
        sViewsWithIds.put(R.id.phoneLabel, 12);
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.addressLabel, 14);
        sViewsWithIds.put(R.id.zipLabel, 15);
    }

    // dirty flags: one bit per variable, the highest bit for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentAcodprofileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: 0 for the root and 1 to 15 for the table, so the count grows with every
        // id added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 0 is never read here; the root reaches the superclass through the root parameter
     * instead.
     */
    private FragmentAcodprofileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (AutoCompleteTextView) bindings[2]
            , (MaterialButton) bindings[3]
            , (MaterialButton) bindings[4]
            , (CollapsingToolbarLayout) bindings[5]
            , (ConstraintLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (NestedScrollView) bindings[8]
            , (MaterialTextView) bindings[9]
            , (MaterialTextView) bindings[10]
            , (TextInputLayout) bindings[11]
            , (MaterialTextView) bindings[12]
            , (Toolbar) bindings[13]
            , (MaterialTextView) bindings[14]
            , (MaterialTextView) bindings[15]);
        // Tags the root with this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Must follow the field assignments, because requestRebind schedules executeBindings on
        // this object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings write with, so a
            // change made on another thread is seen.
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
        // Returns false for every field, so no observable change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The layout binds no expressions: the views are read and written by the screen.
            mDirtyFlags = 0;
        }
    }
}
