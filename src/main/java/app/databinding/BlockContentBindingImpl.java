/*
 * Builds the binding for a screen with an app bar, a collapsing toolbar, a coordinator, a list,
 * three texts, a toolbar and save and cancel buttons. mapBindings fills an array of views by slot
 * from the id table, the private constructor passes each cast slot to the superclass, and the
 * dirty word then only records whether a binding pass is still owed.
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
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;

/**
 * Binding for fragment_block_content: the content-blocking screen.
 */
public class BlockContentBindingImpl extends BlockContentBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 10; slot 0 is not filled from this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.saveButton, 2);
        sViewsWithIds.put(R.id.cancelButton, 3);
        sViewsWithIds.put(R.id.collapsingToolbar, 4);
        sViewsWithIds.put(R.id.coordinator, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.titleText, 7);
        sViewsWithIds.put(R.id.subtitleText, 8);
        sViewsWithIds.put(R.id.footerText, 9);
        // Slot 10 is the highest, so the array below is sized 11.
        sViewsWithIds.put(R.id.toolbar, 10);
    }

    // dirty flags: one bit per variable, the highest bit for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public BlockContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the views for slots 1 to 10 in one walk of the view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private BlockContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and casts must match the superclass constructor; a view of another type
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (MaterialButton) bindings[2]
            , (MaterialButton) bindings[3]
            , (CollapsingToolbarLayout) bindings[4]
            , (CoordinatorLayout) bindings[5]
            , (RecyclerView) bindings[6]
            , (MaterialTextView) bindings[7]
            , (MaterialTextView) bindings[8]
            , (MaterialTextView) bindings[9]
            , (Toolbar) bindings[10]);
        // Attaches this binding to the root view so it can be found from the view.
        setRootTag(root);
        // Sets the dirty word to 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Shared lock for every read and write of the dirty word.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings resets the word to 0.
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

    /**
     * No fields are observed, so changes never trigger a rebind.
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
