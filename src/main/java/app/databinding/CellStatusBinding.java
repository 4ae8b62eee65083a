/*
 * Binds four variables to the title and subtitle text views of an item layout: two strings for the
 * text and two nullable Integer colours. Each setter stores its value, sets its own bit in
 * mDirtyFlags under the lock, notifies its property id and requests a rebind. executeBindings
 * later reads and clears the flags and updates only the views whose bits are set. Bit 1 is
 * subtitle text, 2 title text, 4 secondValue, 8 firstValue, and 16 means everything, which is what
 * invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

public class CellStatusBinding extends ItemBillingBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id map is given; mapBindings finds the root and the two text views without one, filling
     * slots 0 to 2.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    /**
     * Slot 0 of the bindings array, kept in its own field so its tag can be cleared.
     */
    private final ConstraintLayout mRootView;

    public CellStatusBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CellStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes titleView and slot 2 subtitleView in the parent; localFieldCount is 0
        // because no observable fields are tracked.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.mRootView = (ConstraintLayout) bindings[0];
        // Clears the tags on the root and both text views once the binding array has been built.
        this.mRootView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // app.databinding.ItemBillingBinding
    public void setTitleText(String TitleText) {
        this.titleText = TitleText;
        synchronized (this) {
            // OR keeps the bits that are already pending, so several setters called before one
            // frame lead to a single pass that updates all of them.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(36);
        // requestRebind schedules executeBindings rather than running it, so the view shows the
        // new text only after that pass or after an explicit executePendingBindings.
        super.requestRebind();
    }

    @Override // app.databinding.ItemBillingBinding
    public void setFirstValue(Integer FirstValue) {
        this.firstValue = FirstValue;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override // app.databinding.ItemBillingBinding
    public void setSubtitleText(String SubtitleText) {
        this.subtitleText = SubtitleText;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override // app.databinding.ItemBillingBinding
    public void setSecondValue(Integer SecondValue) {
        this.secondValue = SecondValue;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Flags are copied and cleared under the lock, so a setter that runs during the pass
            // sets a fresh bit and triggers another pass instead of being lost.
            this.mDirtyFlags = 0L;
        }
        String subtitleText = this.subtitleText;
        String titleText = this.titleText;
        Integer secondValue = this.secondValue;
        Integer firstValue = this.firstValue;
        // Mask 20 is bit 4 (secondValue) plus bit 16 (invalidate all); mask 24 below is bit 8
        // (firstValue) plus 16.
        long secondValueDirty = dirtyFlags & 20;
        boolean secondValueNull = false;
        int color = 0;
        if (secondValueDirty != 0) {
            if (secondValue == null) {
                secondValueNull = true;
            }
            if (secondValueDirty != 0) {
                dirtyFlags |= secondValueNull ? 256L : 128L;
            }
        }
        long firstValueDirty = dirtyFlags & 24;
        boolean firstValueNull = false;
        if (firstValueDirty != 0) {
            if (firstValue == null) {
                firstValueNull = true;
            }
            if (firstValueDirty != 0) {
                dirtyFlags |= firstValueNull ? 64L : 32L;
            }
        }
        long titleColorDirty = 24 & dirtyFlags;
        // Example: after setFirstValue(null) the flags are 8, 8 & 24 is non-zero and
        // firstValueNull is true, so the title gets text_color_60. With a value such as
        // 0xFF00FF00, that int is used as the colour. If only the title text changed (flags 2), 2
        // & 24 is 0 and the title colour is left as it is.
        int colorFromResource = titleColorDirty != 0 ? firstValueNull ? ViewDataBinding.getColorFromResource(this.titleView, R.color.text_color_60) : firstValue.intValue() : 0;
        long subtitleColorDirty = 20 & dirtyFlags;
        if (subtitleColorDirty != 0) {
            color = secondValueNull ? ViewDataBinding.getColorFromResource(this.subtitleView, R.color.text_color_60) : secondValue.intValue();
        }
        // Mask 18 is title text (2) plus invalidate all (16); mask 17 below is subtitle text (1)
        // plus 16.
        if ((18 & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        if (titleColorDirty != 0) {
            this.titleView.setTextColor(colorFromResource);
        }
        if ((17 & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
        }
        if (subtitleColorDirty != 0) {
            this.subtitleView.setTextColor(color);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 16 is the bit every mask in executeBindings includes, so the next pass rewrites both
            // texts and both colours; assigning instead of OR-ing loses nothing, because 16
            // already covers the other bits.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable ids are the property ids the setters notify.
        boolean variableSet = true;
        if (36 == variableId) {
            setTitleText((String) variable);
        }
        else if (38 == variableId) {
            setFirstValue((Integer) variable);
        }
        else if (40 == variableId) {
            setSubtitleText((String) variable);
        }
        else if (41 == variableId) {
            setSecondValue((Integer) variable);
        }
        else {
            // Unknown ids return false and change nothing; a value of the wrong type for a known
            // id fails the cast in its branch with a ClassCastException.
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
