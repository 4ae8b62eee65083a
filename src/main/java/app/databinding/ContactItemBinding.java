/*
 * Binds a card layout's views to typed references. The public constructor has mapBindings collect
 * the views into a four-slot array, and the private constructor casts those slots into the
 * superclass. It then tags the root and requests a first pass. The dirty-flag word is the only
 * state: invalidateAll sets it and executeBindings clears it, both under this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

public class ContactItemBinding extends ItemArticlesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 has no id
        // entry and is filled from the root's layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constrainLayoutItem, 1);
        sViewsWithIds.put(R.id.imageView_contact, 2);
        sViewsWithIds.put(R.id.textView_desc, 3);
    }
    // dirty-flag bits; all set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ContactItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 4 is the array length, one past the highest id slot, 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ContactItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            );
        this.cardView.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the flags drop from all ones to 0x1 and a rebind is
        // requested.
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
    // executeBindings()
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
