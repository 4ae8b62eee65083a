/*
 * Binds a service card whose title, subtitle, icon and visibility come from variables set at run
 * time. Each setter stores its value in an inherited field, ORs one bit into dirtyFlags while
 * holding the object lock, notifies its property id and requests a rebind. executeBindings later
 * takes and clears those bits in one locked step and writes only the views whose inputs changed.
 * The title's start drawable, the icon view's visibility and the subtitle's visibility are derived
 * from the inputs, not copied from them. invalidateAll replaces the bits with the full-rebind bit
 * 0x40, and every write mask in executeBindings includes that bit.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

public class AssignedDevicesBinding extends ServiceCardBinding {

    /**
     * Both are null, so no included layouts and no id lookups are used, and the four slots are
     * filled only from views tagged in the layout.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds = null;

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears the flags.
     */
    private long dirtyFlags = -1;

    public AssignedDevicesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 4 slots from the root's view tree. Slot 0 is the root
        // ConstraintLayout, slots 1 and 2 are the two MaterialTextViews and slot 3 is the
        // ImageView, as the casts below expect.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private AssignedDevicesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the superclass's parameter order, not in slot order, so slot 3,
        // the ImageView, goes second; each cast must match the view mapped to that slot.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        // The tags that located these views are cleared once the views are held in fields.
        // setRootTag then links this binding to the root view, and invalidateAll schedules the
        // first full bind.
        this.root.setTag(null);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // Dirty bits: icon 0x1, subtitle 0x2, title 0x4, showIcon 0x8, description 0x10,
    // selected 0x20; 0x40 marks a full rebind.
    @Override
    protected void executeBindings() {
        // The bits are copied and cleared in one synchronized block, so a setter running at the
        // same time either lands in this pass or leaves its bit set for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each input is read into a local once, so every derived value in this pass comes from the
        // same inputs.
        final android.graphics.drawable.Drawable icon = this.icon;
        final String subtitle = this.subtitle;
        android.graphics.drawable.Drawable titleDrawable = null;
        final String title = this.title;
        final Boolean showIcon = this.showIcon;
        final String description = this.description;
        final Boolean selected = this.selected;
        // 0x41 is the icon bit plus the full-rebind bit. When neither is set, hasIcon stays false
        // and is not used, because the drawable step below checks the same mask.
        long iconDirty = dirtyFlags & 0x41L;
        int iconViewVisibility = 0;
        boolean hasIcon;
        if (iconDirty != 0) {
            hasIcon = icon != null;
            if (iconDirty != 0) {
                dirtyFlags |= hasIcon ? 0x100L : 0x80L;
            }
        }
        else {
            hasIcon = false;
        }
        // showIcon drives the subtitle's visibility, not the icon's. safeUnbox turns null into
        // false, so setShowIcon(null) or setShowIcon(false) sets the subtitle to GONE, and true
        // makes it VISIBLE.
        long showIconDirty = dirtyFlags & 0x48L;
        int subtitleViewVisibility;
        if (showIconDirty != 0) {
            final boolean safeUnboxShowIcon = ViewDataBinding.safeUnbox(showIcon);
            if (showIconDirty != 0) {
                dirtyFlags |= safeUnboxShowIcon ? 0x400L : 0x200L;
            }
            subtitleViewVisibility = safeUnboxShowIcon ? View.VISIBLE : View.GONE;
        }
        else {
            subtitleViewVisibility = 0;
        }
        // selected drives the icon view. iconViewVisibility starts at 0, which is View.VISIBLE,
        // and becomes GONE when selected is false or null.
        long selectedDirty = dirtyFlags & 0x60L;
        if (selectedDirty != 0) {
            final boolean safeUnboxSelected = ViewDataBinding.safeUnbox(selected);
            if (selectedDirty != 0) {
                dirtyFlags |= safeUnboxSelected ? 0x1000L : 0x800L;
            }
            if (!safeUnboxSelected) {
                iconViewVisibility = View.GONE;
            }
        }
        // With no icon, the title falls back to the ic_assigned_devices drawable, loaded from the
        // title view's context; a non-null icon is used as it is. Example: setIcon(null) sets bit
        // 0x1, hasIcon is false, and the fallback drawable goes at the start of the title.
        long titleDrawableDirty = dirtyFlags & 0x41L;
        if (titleDrawableDirty != 0) {
            titleDrawable = !hasIcon
                    ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.titleView.getContext(), R.drawable.ic_assigned_devices)
                    : icon;
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.iconView.setVisibility(iconViewVisibility);
        }
        // Written when description (0x10) or a full rebind (0x40) is pending. The SDK check guards
        // setContentDescription, which needs API level 4.
        if ((dirtyFlags & 0x50L) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.titleView.setContentDescription(description);
        }
        if (titleDrawableDirty != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.titleView, titleDrawable);
        }
        // Each remaining write checks its own bit plus 0x40, so setTitle touches only titleView's
        // text and setSubtitle touches only subtitleView's text.
        if ((dirtyFlags & 0x44L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.subtitleView.setVisibility(subtitleViewVisibility);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }
    @Override
    public void setDescription(java.lang.String Description) {
        this.description = Description;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setIcon(android.graphics.drawable.Drawable Icon) {
        this.icon = Icon;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(java.lang.String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setShowIcon(java.lang.Boolean ShowIcon) {
        this.showIcon = ShowIcon;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setTitle(java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable ids are the property ids the setters notify.
        boolean variableSet = true;
        // An unknown id returns false so the caller can tell the variable does not belong to this
        // layout. A value of the wrong type fails its cast with ClassCastException.
        if (9 == variableId) {
            setDescription((java.lang.String) variable);
        }
        else if (15 == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (31 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (32 == variableId) {
            setShowIcon((java.lang.Boolean) variable);
        }
        else if (39 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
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
