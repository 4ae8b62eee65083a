/*
 * Concrete binding for a feedback layout with no variables or bound expressions. The static table
 * maps five view ids to slots 1 to 5 of the array that mapBindings fills, with slot 0 being the
 * root. The private constructor casts those slots into the ButtonCardBinding fields. The dirty
 * flag only records whether a rebind was requested: invalidateAll sets it, executeBindings clears
 * it, and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;

public class FeedbackBindingImpl extends ButtonCardBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.constrainLayout_feedback, 1);
        viewsWithIds.put(R.id.imageViewFeedback, 2);
        viewsWithIds.put(R.id.textViewFeedbackTitle, 3);
        viewsWithIds.put(R.id.textViewYourFeedBack, 4);
        viewsWithIds.put(R.id.buttonGiveFeedBack, 5);
    }
    // non-zero while a rebind is pending; this layout has no bound expressions
    private long mDirtyFlags = -1L;

    public FeedbackBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at index 0 plus the five ids registered above; there are no
        // includes, so includedLayouts is null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }
    private FeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because nothing observable is tracked; each cast must match the
        // view type declared in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[5]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.rightLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, replacing the initial -1 with 1.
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
