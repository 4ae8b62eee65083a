/*
 * Maps a card layout holding a title, a LinearLayout and a RecyclerView onto the superclass's view
 * fields. The public constructor fills four slots through mapBindings; the private one casts them,
 * passes them up, tags the root with this binding and schedules the first rebind. With no layout
 * variables, executeBindings only resets the dirty flag and setVariable refuses every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodex.ctl_droid_wrap.R;

public class RecyclerCardBinding extends DialogStateSelectionBinding {

    // Includes
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Ids map to slots 1 to 3; the root ConstraintLayout takes slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ConstraintLayoutCardView, 1);
        sViewsWithIds.put(R.id.textViewTitle, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }


    // Fields
    private long mDirtyFlags = -1;


    public RecyclerCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }



    private RecyclerCardBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not slot order: slot 1 is passed
        // first and the root second.
        super(bindingComponent,
                root, 0,
                (LinearLayout) bindings[1],
                (ConstraintLayout) bindings[0],
                (RecyclerView) bindings[3],
                (TextView) bindings[2]);

        // initialize components


        this.constraintRoot.setTag(null);

        setRootTag(root);


        // Marks the binding dirty with 1, so hasPendingBindings returns true until the scheduled
        // executeBindings sets the flag to 0.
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
