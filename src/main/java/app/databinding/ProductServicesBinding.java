/*
 * Concrete binding for the product services layout. It maps the inflated tree into six slots
 * through the static id table, passes the five text views to the text base class, and keeps the
 * root container for itself. It has no variables or observables, so binding only moves a dirty
 * flag, which invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.textview.MaterialTextView;

public class ProductServicesBinding extends MaterialTextsBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slot 0 is the root, and the five ids fill slots 1 to 5.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.textViewServicesTitle, 1);
        viewsWithIds.put(R.id.textViewProductOne, 2);
        viewsWithIds.put(R.id.textViewProductTwo, 3);
        viewsWithIds.put(R.id.textViewProductThree, 4);
        viewsWithIds.put(R.id.textViewProductNotAvailable, 5);
    }

    /**
     * Held here rather than in the base, which receives only the text views.
     */
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public ProductServicesBinding(DataBindingComponent component, View view) {
        // The 6 slots are the root slot plus the five ids in the table.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, includedLayouts, viewsWithIds));
    }

    private ProductServicesBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Arguments follow the base constructor, not slot order: slot 5 (the not-available text)
        // comes first and slot 1 (the title) comes last.
        super(component, view, 0, (MaterialTextView) bindings[5], (MaterialTextView) bindings[2], (MaterialTextView) bindings[4],
                (MaterialTextView) bindings[3], (MaterialTextView) bindings[1]
        );

        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag, and setRootTag then tags the root with this binding so the
        // view can be mapped back to it.
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set to 1 under the lock. requestRebind then schedules executeBindings, which sets it
            // back to 0.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variables, so every id is reported as unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
