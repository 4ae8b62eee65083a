/*
 * Concrete binding for a support layout with no variables or bound expressions. Four view ids map
 * to slots 1 to 4 of a five-slot array from mapBindings, with slot 0 being the root. The private
 * constructor casts those slots into the SupportLayoutBinding fields. Its single dirty flag only
 * tracks whether a requested rebind has run: invalidateAll sets it to 1 and requests a rebind, and
 * executeBindings resets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public class SupportBindingImpl extends SupportLayoutBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.constrainLayout_support, 1);
        viewsWithIds.put(R.id.textView_support, 2);
        viewsWithIds.put(R.id.textView_HowCanWeHelpYou, 3);
        viewsWithIds.put(R.id.textView_GoToSupportCenter, 4);
    }
    // non-zero while a rebind is pending; this layout has no bound expressions
    private long mDirtyFlags = -1L;

    public SupportBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, the root plus four ids; there are no includes, hence includedLayouts is
        // null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }
    private SupportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 since nothing observable is registered; a cast fails with
        // ClassCastException if the layout declares a different view type for that slot.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (MaterialButton) bindings[4]
            , (MaterialTextView) bindings[3]
            , (MaterialTextView) bindings[2]
            );
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Leaves the flag at 1 and schedules a pass; that pass only clears the flag.
        this.invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
