/*
 * Binds a four-view cell, with a title, a description and one button under a constraint root, to
 * the fields of CellTitleDescButtonBinding. mapBindings fills slots 0 to 3 from the id table, and
 * each slot is cast into the superclass constructor. The layout has no variables, observables or
 * includes, so the dirty flag only records an outstanding rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;

public class TitleDescriptionBinding extends CellTitleDescButtonBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Guarded by the instance lock; -1 sets every bit until the constructor's invalidateAll
     * replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    public TitleDescriptionBinding(DataBindingComponent bindingComponent,
                                   View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes
                , sViewsWithIds));
    }

    private TitleDescriptionBinding(DataBindingComponent bindingComponent,
                                    View root,
                                    Object[] bindings) {
        // Slot 0, the root ConstraintLayout, goes to the superclass along with the button at slot
        // 3 and the texts at slots 2 and 1, in parameter order.
        super(bindingComponent, root, 0, (MaterialButton) bindings[3]
                , (ConstraintLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1]);

        // The qualifier picks the inherited field named root over the constructor parameter of the
        // same name. The tag is cleared on the view stored in that field.
        this.root.setTag(null);

        // Attaches this binding to the inflated root view so DataBindingUtil.getBinding can find
        // it.
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textViewTitle, 1);
        sViewsWithIds.put(R.id.textViewDescription, 2);
        sViewsWithIds.put(R.id.buttonPositive, 3);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing bound, the pass only clears the flag.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
