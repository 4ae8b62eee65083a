/*
 * Concrete binding for a screen with an app bar, a description, a device list, a save button, a
 * sort icon, a sort-type text and a toolbar title. The id table gives seven slots, mapBindings
 * fills them from the inflated tree and the private constructor passes them, cast, to the base
 * class fields. The dirty word only records whether a binding pass is still owed, since no
 * expressions are bound.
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
import android.widget.ImageView;
import com.google.android.material.button.MaterialButton;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

/**
 * Binding for fragment_manage_assign_device: the manage assigned devices screen.
 */
public class CollapsingToolbarBinding extends CollapsingToolbarBindingBase {

    /**
     * Null because no other layouts are included.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 7; slot 0 is not filled from this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.descriptionText, 2);
        sViewsWithIds.put(R.id.deviceList, 3);
        sViewsWithIds.put(R.id.saveButton, 4);
        sViewsWithIds.put(R.id.sortButton, 5);
        sViewsWithIds.put(R.id.sortTypeText, 6);
        // Slot 7 is the highest, so the array is sized 8.
        sViewsWithIds.put(R.id.toolbarTitle, 7);
    }

    // dirty flags: one bit per variable, the highest bit for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CollapsingToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills the views for slots 1 to 7 in one walk of the tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CollapsingToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts and order must match the base constructor: app bar, description, list, save
        // button, sort icon, sort text, title.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (TextView) bindings[2]
            , (RecyclerView) bindings[3]
            , (MaterialButton) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]);
        // Attaches this binding to the root view.
        setRootTag(root);
        // Sets the dirty word to 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Shared lock for the dirty word.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings clears the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id; values go through setters.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The variables are set through their setters; no property ids are known here.
        return false;
    }

    /**
     * No fields are observed, so no change triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the dirty word; no view is written.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The layout binds no expressions: the views are read and written by the screen.
            mDirtyFlags = 0;
        }
    }
}
