/*
 * Binds an icon drawable and a title string onto one text view, the icon as its start drawable and
 * the title as its text. Each setter stores its value, sets its own dirty bit under the lock,
 * notifies observers and requests a rebind; executeBindings then takes a snapshot of the bits and
 * updates only the parts whose bits are set. A null icon is replaced by a default drawable.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.textview.MaterialTextView;

public class IconTitleBinding extends SettingItemBinding {

    // Includes
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * No id map is needed: the root and the label are both found through their binding tags, which
     * is why both tags are cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = null;

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            // Reads and clears the flags in one locked step, so a setter that runs during the
            // update sets a fresh bit and triggers a later pass instead of being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        long dirtyFlags = j;
        Drawable icon = this.icon;
        String title = this.title;
        int i = 0;
        // flag 1: icon changed, 2: title changed, 4: full rebind
        if ((dirtyFlags & 5) != 0) {
            // Mask 5 selects an icon change or a full rebind; i becomes 1 only for a non-null
            // icon.
            if (icon != null) {
                i = 1;
            }
            if ((dirtyFlags & 5) != 0) {
                if (i != 0) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
        }
        // Mask 6 selects a title change or a full rebind; otherwise the title is not applied
        // below.
        if ((dirtyFlags & 6) == 0) {
            title = null;
        }
        Drawable textViewLabelviewBase10 = null;
        if ((dirtyFlags & 5) != 0) {
            // fall back to the default icon when none is bound
            if (i == 0) {
                // Example: setIcon(null) leaves the flags at 1, so 1 & 5 is nonzero, i stays 0 and
                // the default drawable is loaded from the label's context; 1 & 6 is zero, so the
                // text is left as it was.
                icon = androidx.core.content.ContextCompat.getDrawable(this.textViewLabel.getContext(), R.drawable.ic_assigned_devices);
            }
            textViewLabelviewBase10 = icon;
        }
        if ((5 & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.textViewLabel, textViewLabelviewBase10);
        }
        if ((dirtyFlags & 6) != 0) {
            // After the constructor's invalidateAll the flags are 4, and both 4 & 5 and 4 & 6 are
            // nonzero, so the first pass sets the default icon and a null title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewLabel, title);
        }
    }


    // Fields
    private long mDirtyFlags = -1;


    public IconTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }



    private IconTitleBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent,
                root, 0,
                (ConstraintLayout) bindings[0],
                (MaterialTextView) bindings[1]);

        // initialize components


        this.rootLayout.setTag(null);
        this.textViewLabel.setTag(null);

        setRootTag(root);


        invalidateAll();
    }

    @Override
    public void setIcon(Drawable Icon) {
        this.icon = Icon;
        synchronized (this) {
            // Bit 1 tells executeBindings to redo only the start drawable.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setTitle(java.lang.String Title) {
        this.title = Title;
        synchronized (this) {
            // Bit 2 limits the next pass to the label text.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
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
            // Bit 4 makes the next pass apply both icon and title, whichever setter ran.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }
    

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable ids are the property ids the setters notify.
        boolean variableSet = true;
        if (15 == variableId) {
            setIcon((Drawable) variable);
        }
        else if (39 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            // Other ids are refused with false; for 15 or 39, a value of the wrong type throws
            // ClassCastException from the casts above.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
