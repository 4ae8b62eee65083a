/*
 * Concrete binding for the secondary message layout. It maps the inflated tree into four slots
 * through the static id table and hands the root and three text views to the three-text base
 * class. With no variables or observables, its only state is a dirty flag that invalidateAll sets
 * and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

public class SecondaryMessageBinding extends ThreeTextLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slot 0 is the root, and the title, message and thanks ids take slots 1 to 3.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.textViewSecondaryTitle, 1);
        viewsWithIds.put(R.id.textViewSecondaryMessage, 2);
        viewsWithIds.put(R.id.textViewThanksGreetings, 3);
    }

    private long dirtyFlags = -1L;

    public SecondaryMessageBinding(DataBindingComponent component, View view) {
        // The 4 slots are the root plus the three ids in the table.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, includedLayouts, viewsWithIds));
    }

    private SecondaryMessageBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The base's order is root, message (slot 2), title (slot 1), thanks (slot 3); passing the
        // views in slot order would swap title and message.
        super(component, view, 0, (ConstraintLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1],
                (TextView) bindings[3]
        );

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
            // Nonzero means invalidateAll has run since the last executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
