/*
 * Maps a layout with two image views and two text views under a ConstraintLayout root onto its
 * superclass's fields. Five slots are filled by mapBindings, cast in the private constructor and
 * handed up before the root is tagged with this binding and marked dirty. There are no layout
 * variables or observed fields, so a rebind only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.textview.MaterialTextView;

public class StatusMessageBinding extends ProfileHeaderBinding {

    // Includes
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageViewStatus, 1);
        sViewsWithIds.put(R.id.textviewMessage, 2);
        sViewsWithIds.put(R.id.textviewAction, 3);
        sViewsWithIds.put(R.id.imageViewClose, 4);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }


    // Fields
    private long mDirtyFlags = -1;


    public StatusMessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 and the four id-mapped views at 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }



    private StatusMessageBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Slot 4 is passed before slot 1 because the arguments follow the superclass constructor's
        // parameter order.
        super(bindingComponent,
                root, 0,
                (AppCompatImageView) bindings[4],
                (AppCompatImageView) bindings[1],
                (ConstraintLayout) bindings[0],
                (MaterialTextView) bindings[3],
                (MaterialTextView) bindings[2]);

        // initialize components


        this.layoutRoot.setTag(null);

        // Attaches this binding to the root view so it can be retrieved from that view later.
        setRootTag(root);


        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
    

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
