/*
 * Maps a row layout with an icon, a nested constraint layout and two text views onto its
 * superclass's view fields. The public constructor fills six slots by view id; the private one
 * casts them and passes them up, then tags the root and marks the binding dirty. No layout
 * variables exist, so executeBindings only clears the flag and setVariable returns false for any
 * id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.textview.MaterialTextView;

public class EmailItemBinding extends PermissionItemBinding {

    // Includes
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 1 to 5 come from these ids; slot 0 is the root ConstraintLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.constraint_layout, 1);
        sViewsWithIds.put(R.id.imageViewIconBlue, 2);
        sViewsWithIds.put(R.id.layoutDotNetEmail, 3);
        sViewsWithIds.put(R.id.textViewEmail, 4);
        sViewsWithIds.put(R.id.textViewPrimaryEmailDesc, 5);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }


    // Fields
    private long mDirtyFlags = -1;


    public EmailItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }



    private EmailItemBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Argument order follows the superclass constructor's parameters, not slot order: slot 1
        // comes before the root in slot 0.
        super(bindingComponent,
                root, 0,
                (ConstraintLayout) bindings[1],
                (ConstraintLayout) bindings[0],
                (AppCompatImageView) bindings[2],
                (ConstraintLayout) bindings[3],
                (MaterialTextView) bindings[4],
                (MaterialTextView) bindings[5]);

        // initialize components


        this.layoutBottom.setTag(null);

        setRootTag(root);


        // Sets the dirty flag to 1 and schedules a rebind, so hasPendingBindings stays true until
        // executeBindings clears it.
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
