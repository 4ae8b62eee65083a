/*
 * Binds a status row of three text views and a divider to three nullable strings and a nullable
 * Boolean held by the StatusItemBinding base. Each setter stores its value in a base field, ORs
 * one bit into dirtyFlags, notifies a property id and requests a rebind. executeBindings copies
 * and clears the bits and writes only the views whose masks meet them. setPrimaryText fills the
 * tertiaryText field and setTertiaryText fills primaryText, and executeBindings reads them back
 * with that same pairing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;

public class TimeHintBinding extends StatusItemBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Null: every view is found by its tag, none by id.
     */
    private static final SparseIntArray viewIds = null;
    @NonNull
    private final ConstraintLayout root;
    /**
     * Starts as all ones; the constructor's invalidateAll sets it to 16.
     */
    private long dirtyFlags = -1L;

    public TimeHintBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root layout, 1 to 3 are the text views and 4 is the divider.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    private TimeHintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the casts decides which base field each slot fills.
        super(bindingComponent, root, 0, (View) bindings[4], (MaterialTextView) bindings[2], (MaterialTextView) bindings[3], (MaterialTextView) bindings[1]);
        this.dividerView.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.primaryTextView.setTag(null);
        this.secondaryTextView.setTag(null);
        this.tertiaryTextView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Bit 8 with mask 24 drives the divider's visibility.
     */
    @Override
    public void setIconVisible(@Nullable Boolean iconVisible) {
        this.iconVisible = iconVisible;
        // Set under the lock executeBindings uses to copy and clear the flags, so a change made
        // during a rebind is kept for the next pass.
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * Stores into tertiaryText, which executeBindings writes to secondaryTextView through mask 17.
     */
    @Override
    public void setPrimaryText(@Nullable String primaryText) {
        this.tertiaryText = primaryText;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * Bit 4 with mask 20 sets primaryTextView from secondaryText.
     */
    @Override
    public void setSecondaryText(@Nullable String secondaryText) {
        this.secondaryText = secondaryText;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(25);
        super.requestRebind();
    }

    /**
     * Stores into primaryText, which is written to tertiaryTextView through mask 18.
     */
    @Override
    public void setTertiaryText(@Nullable String tertiaryText) {
        this.primaryText = tertiaryText;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(39);
        super.requestRebind();
    }

    /**
     * Example: after setSecondaryText alone the copied flags are 4; only 20 & 4 is nonzero, so
     * primaryTextView alone is updated.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String tertiaryText = this.tertiaryText;
        String primaryText = this.primaryText;
        String secondaryText = this.secondaryText;
        Boolean iconVisible = this.iconVisible;
        // Non-zero when iconVisible changed (8) or a full rebind (16) is pending.
        long iconVisibleBoolean = dirtyFlags & 24L;
        int dividerViewVisibility = 0;
        if (iconVisibleBoolean != 0L) {
            // safeUnbox maps null to false, so a null value hides the divider.
            boolean iconVisibleValue = ViewDataBinding.safeUnbox(iconVisible);
            if (iconVisibleBoolean != 0L) {
                if (iconVisibleValue) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }

            // True keeps 0, which is View.VISIBLE; false gives INVISIBLE, so the hidden divider
            // still takes up its space in the layout.
            dividerViewVisibility = iconVisibleValue ? dividerViewVisibility : View.INVISIBLE;
        }

        if ((dirtyFlags & 24L) != 0L) {
            this.dividerView.setVisibility(dividerViewVisibility);
        }

        if ((20L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.primaryTextView, secondaryText);
        }

        if ((dirtyFlags & 17L) != 0L) {
            TextViewBindingAdapter.setText(this.secondaryTextView, tertiaryText);
        }

        if ((dirtyFlags & 18L) != 0L) {
            TextViewBindingAdapter.setText(this.tertiaryTextView, primaryText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is part of every mask, so one pass refreshes all four views.
            this.dirtyFlags = 16L;
        }

        this.requestRebind();
    }

    /**
     * Returns true for ids 13, 24, 25 and 39 and false otherwise; a value of the wrong type throws
     * ClassCastException at its cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable ids are the property ids the setters notify.
        boolean variableSet = true;
        if (13 == variableId) {
            setIconVisible((Boolean) variable);
        }
        else if (24 == variableId) {
            setPrimaryText((String) variable);
        }
        else if (25 == variableId) {
            setSecondaryText((String) variable);
        }
        else if (39 == variableId) {
            setTertiaryText((String) variable);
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
