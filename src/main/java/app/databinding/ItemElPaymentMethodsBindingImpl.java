/*
 * Creates the binding for a payment-method item. mapBindings collects the root and the two views
 * listed in viewIds into a three-slot array, and the private constructor hands them to
 * PaymentMethodBinding cast by slot. The constructor then clears the root's tag, tags the root
 * with this binding and calls invalidateAll, which sets one dirty bit and schedules a pass. There
 * are no variables, so executeBindings only zeroes dirtyFlags, and hasPendingBindings reports
 * whether that has happened yet.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * The layout has no variables or observables, so every override below only manages the single
 * dirty bit.
 */
public class ItemElPaymentMethodsBindingImpl extends PaymentMethodBinding {
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;
    private long dirtyFlags = -1L;

    public ItemElPaymentMethodsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, and 1 and 2 are the text view and the button from viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private ItemElPaymentMethodsBindingImpl(DataBindingComponent component, View root, Object[] viewsToBind) {
        // The argument order differs from the slot order: the root (0) comes first, then the
        // button (2), then the text view (1).
        super(component, root, 0, (ConstraintLayout) viewsToBind[0], (MaterialButton) viewsToBind[2], (MaterialTextView) viewsToBind[1]);
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no variables to apply; clearing the flags only ends the pending state.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flags are read under the same lock that invalidateAll and executeBindings use to
            // write them, so a half-finished update is never seen.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    static {
        // The static block runs at class initialization, before any instance exists, so viewIds is
        // already filled when the constructor passes it to mapBindings.
        SparseIntArray intArray = new SparseIntArray();
        viewIds = intArray;
        intArray.put(R.id.textViewPaymentMethod, 1);
        // intArray and viewIds name the same array, so both puts fill the one map that mapBindings
        // reads.
        viewIds.put(R.id.textViewAddChangePaymentMethods, 2);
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
