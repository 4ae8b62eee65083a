/*
 * Binds a header layout to typed views. The root ConstraintLayout is kept here as rootLayout,
 * while the inner layout, close icon, title and bill link go to
 * BottomDialogChangePaymentMethodBinding. The public constructor maps the tree into five slots,
 * and the private one casts them and then marks the binding dirty. Only one dirty bit is tracked
 * because no variables or observable fields exist.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.galnodex.ctl_droid_wrap.R;

public class HeaderViewBinding extends  BottomDialogChangePaymentMethodBinding {

    @Nullable
    private static final IncludedLayouts includes = null ;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Slots 1 to 4 come from view ids. Slot 0 is left for the root, which the constructor
        // reads as rootLayout.
        viewsWithIds.put(R.id.constraintLayoutHeaderView, 1);
        viewsWithIds.put(R.id.textViewTitle, 2);
        viewsWithIds.put(R.id.imageViewClose, 3);
        viewsWithIds.put(R.id.textViewViewBill, 4);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public HeaderViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 covers the root slot plus the four id slots, so it must be one more than the
        // highest slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private HeaderViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order. For
        // example, slot 3 (imageViewClose) is passed before slot 2 (textViewTitle). Both TextView
        // slots 2 and 4 would compile if swapped, so the order has to be kept by hand.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // The root is held only in this subclass. The cast throws ClassCastException if the
        // layout's root is not a ConstraintLayout.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound from data, so this only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
