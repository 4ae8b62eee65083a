/*
 * Maps a layout with four text views and one button under a ConstraintLayout root onto its
 * superclass's fields. The public constructor collects six slots, the root plus five views found
 * by id, and the private constructor casts each one and passes them up in the superclass's
 * parameter order. Construction ends by tagging the root with this binding and scheduling a rebind
 * that, with no layout variables, only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public class TechnicianArrivalBinding extends ButtonRowBinding {

    // Includes
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.textViewTechnicialArrivalWindow, 1);
        sViewsWithIds.put(R.id.textViewTechnicialArrivalTimings, 2);
        sViewsWithIds.put(R.id.textViewThisWindowsIsSubjectToChange, 3);
        sViewsWithIds.put(R.id.textViewInstallation, 4);
        sViewsWithIds.put(R.id.buttonViewTechnicianLocation, 5);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }


    // Fields
    private long mDirtyFlags = -1;


    public TechnicianArrivalBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots cover index 0 for the root and indexes 1 to 5 from sViewsWithIds; a smaller
        // count would leave no slot for the button at 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }



    private TechnicianArrivalBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Slots 1 and 2 are cast to plain TextView, while 3 and 4 are MaterialTextView, matching
        // the superclass parameter types.
        super(bindingComponent,
                root, 0,
                (MaterialButton) bindings[5],
                (ConstraintLayout) bindings[0],
                (MaterialTextView) bindings[4],
                (TextView) bindings[2],
                (TextView) bindings[1],
                (MaterialTextView) bindings[3]);

        // initialize components


        this.layoutRoot.setTag(null);

        setRootTag(root);


        // Sets the flag to 1, replacing the -1 start value, and requests the first rebind.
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
