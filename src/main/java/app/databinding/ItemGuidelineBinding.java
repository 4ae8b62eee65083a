/*
 * Binds a row with an icon, a heading and a caption to four settable values, and pushes only the
 * changed ones to the views. Each setter stores its value, sets one dirty bit, notifies its
 * property ID and requests a rebind. executeBindings then copies and clears the bits and updates
 * only the views whose mask matches. Bit 0x40, set by invalidateAll, is part of every mask, so a
 * full invalidation refreshes every view.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.textview.MaterialTextView;

public class ItemGuidelineBinding extends ImageGuidelineBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Only the two guidelines are found by ID, in slots 4 and 5. Slots 1 to 3 hold the two
        // text views and the image, which are found by their binding tags; the constructor later
        // clears those tags with setTag(null).
        viewsWithIds.put(R.id.guidelineStart, 4);
        viewsWithIds.put(R.id.guidelineEnd, 5);
    }

    private long dirtyFlags = -1;

    public ItemGuidelineBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private ItemGuidelineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (Guideline) bindings[5], (Guideline) bindings[4], (ImageView) bindings[3], (MaterialTextView) bindings[1], (MaterialTextView) bindings[2]);
        this.rootLayout.setTag(null);
        this.iconImage.setTag(null);
        this.heading.setTag(null);
        this.caption.setTag(null);

        setRootTag(root);
        invalidateAll();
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
    public void setIcon(Drawable icon) {
        this.icon = icon;
        synchronized (this) {
            // Bit 0x4 is in the 0x44 mask, so only the heading's start drawable is recomputed.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setFirstFlag(Boolean secondFlag) {
        // The value goes into secondFlag and sets bit 0x2, which drives the icon image's
        // visibility through the 0x42 mask.
        this.secondFlag = secondFlag;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setSecondFlag(Boolean firstFlag) {
        // The value goes into firstFlag and sets bit 0x10, which drives the caption's visibility
        // through the 0x50 mask.
        this.firstFlag = firstFlag;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setLabel(String label) {
        // Stored as titleText; bit 0x1 refreshes the heading text through the 0x41 mask.
        this.titleText = label;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String titleText = this.titleText;
        Boolean secondFlag = this.secondFlag;
        Drawable icon = this.icon;
        String subtitleText = this.subtitleText;
        Drawable headingDrawable = null;
        Boolean firstFlag = this.firstFlag;
        String label = this.label;
        // Example: after setFirstFlag(false) the bits are 0x2, so this mask is nonzero, safeUnbox
        // gives false and the icon image becomes GONE. A null flag also unboxes to false.
        long secondFlagDirty = dirtyFlags & 0x42L;
        // When the 0x50 bits are set, the caption stays GONE unless firstFlag unboxes to true, so
        // a null flag hides it.
        int captionVisibility = View.GONE;
        int iconVisibility;
        if (secondFlagDirty != 0L) {
            boolean showIcon = ViewDataBinding.safeUnbox(secondFlag);
            if (secondFlagDirty != 0L) {
                dirtyFlags |= showIcon ? 256L : 128L;
            }
            if (!showIcon) {
                iconVisibility = View.GONE;
            } else {
                iconVisibility = View.VISIBLE;
            }
        } else {
            // When the bit is clear this value is not applied, because the same mask guards
            // setVisibility below.
            iconVisibility = View.VISIBLE;
        }
        long iconDirty = dirtyFlags & 0x44L;
        boolean hasIcon;
        if (iconDirty != 0L) {
            hasIcon = icon != null;
            if (iconDirty != 0L) {
                dirtyFlags |= hasIcon ? 1024L : 512L;
            }
        } else {
            // This value is unused when the icon bits are clear, because the drawable is only
            // computed and applied under the same mask.
            hasIcon = false;
        }
        long firstFlagDirty = dirtyFlags & 0x50L;
        if (firstFlagDirty != 0L) {
            boolean showCaption = ViewDataBinding.safeUnbox(firstFlag);
            if (firstFlagDirty != 0L) {
                dirtyFlags |= showCaption ? 4096L : 2048L;
            }
            if (showCaption) {
                captionVisibility = View.VISIBLE;
            }
        } else {
            captionVisibility = View.VISIBLE;
        }
        long labelDirty = dirtyFlags & 0x60L;
        long drawableDirty = dirtyFlags & 0x44L;
        if (drawableDirty != 0L) {
            // falls back to the default devices icon when no icon is set
            headingDrawable = !hasIcon ? AppCompatResources.getDrawable(this.heading.getContext(), R.drawable.ic_assigned_devices) : icon;
        }
        if ((dirtyFlags & 0x42L) != 0L) {
            this.iconImage.setVisibility(iconVisibility);
        }
        // The content description is set only on API level 4 or later, and only when bit 0x20 or
        // 0x40 is set.
        if (labelDirty != 0L && getBuildSdkInt() >= 4) {
            this.heading.setContentDescription(label);
        }
        if (drawableDirty != 0L) {
            TextViewBindingAdapter.setDrawableStart(this.heading, headingDrawable);
        }
        if ((dirtyFlags & 0x41L) != 0L) {
            TextViewBindingAdapter.setText(this.heading, titleText);
        }
        if ((dirtyFlags & 0x48L) != 0L) {
            // Bit 0x8 refreshes the caption from subtitleText. None of the setters here sets that
            // bit, so the caption text changes only on a full invalidation.
            TextViewBindingAdapter.setText(this.caption, subtitleText);
        }
        if ((dirtyFlags & 0x50L) != 0L) {
            this.caption.setVisibility(captionVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable ids are the property ids the setters notify.
        boolean variableSet = true;
        if (15 == variableId) {
            setIcon((Drawable) variable);
        }
        else if (23 == variableId) {
            setFirstFlag((Boolean) variable);
        }
        else if (32 == variableId) {
            setSecondFlag((Boolean) variable);
        }
        else if (39 == variableId) {
            setLabel((String) variable);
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
