/*
 * Binds a contact card layout to typed view references. The public constructor lets mapBindings
 * collect the inflated views into a four-slot array, and the private constructor casts those slots
 * into ItemContactBinding's fields. The layout has no variables or observable fields, so the
 * single dirty flag only records whether a rebind was asked for since the last executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.galnodex.ctl_droid_wrap.R;

public class ContactCardBinding extends ItemContactBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Each number is a slot in the array that mapBindings fills. Slot 0 is absent here because
        // the constructor reads it as the root card view.
        viewsWithIds.put(R.id.constrainLayoutItem, 1);
        viewsWithIds.put(R.id.imageView_contact, 2);
        viewsWithIds.put(R.id.textView_desc, 3);
    }

    public ContactCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the slot count: the root plus the three ids above. It must stay one more than
        // the highest slot number in viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    @SuppressWarnings("unchecked")
    private ContactCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.card.MaterialCardView) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
                , (com.google.android.material.textview.MaterialTextView) bindings[3]
        );
        // Clears the tag on the root card once mapBindings has found it.
        this.contactCard.setTag(null);
        setRootTag(root);
        // Field initializers run right after super(...) returns, so the all-ones flag value is
        // already set here and is replaced with 0x1 by this call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this class sets.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        synchronized (this) {
            // No data flows into these views, so running the bindings only clears the flag, and
            // hasPendingBindings then reports false.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables are declared, so every variable id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
