/*
 * Binds an add-on card layout to five nullable values held by the DeviceDetailBinding base: four
 * strings shown as text and a Boolean that switches the card between two looks. Each setter stores
 * its value in a base field, ORs one bit into dirtyFlags, notifies a property id and requests a
 * rebind. executeBindings later copies and clears those bits and updates only the views whose
 * masks meet them. The value 32 is the all-views bit that invalidateAll sets, and setVariable
 * routes generic variable ids to the same setters.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class AddOnCardBinding extends DeviceDetailBinding {
    /**
     * No included layouts, so mapBindings receives null for includes.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps layout ids to binding slots 7 to 9 for the views found by id rather than by tag; filled
     * in the static block.
     */
    private static final SparseIntArray viewIds;
    /**
     * Pending-change bits; starts as all ones, and the constructor's invalidateAll replaces that
     * with 32 so the first executeBindings pass updates every view.
     */
    private long dirtyFlags = -1L;

    public AddOnCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a ten-slot array from the view tree: slots 0 to 6 come from view tags
        // and slots 7 to 9 from viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewIds));
    }

    private AddOnCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the casts decides which base field each slot fills; the 0 before them is
        // the count of observed local fields, which matches onFieldChange having nothing to
        // handle.
        super(bindingComponent, root, 0, (MaterialButton) bindings[5], (MaterialButton) bindings[4], (MaterialCardView) bindings[7], (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[0], (LinearLayout) bindings[9], (MaterialButton) bindings[6], (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        // Tags are cleared only on the seven tag-found views; the three id-mapped views keep
        // theirs.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.bottomLayout.setTag(null);
        this.actionButton.setTag(null);
        this.nameText.setTag(null);
        this.subtitleText.setTag(null);
        this.statusTextView.setTag(null);
        // Links the root view to this binding so the binding can be looked up from its root.
        this.setRootTag(root);
        // Marks everything dirty and schedules the first rebind.
        this.invalidateAll();
    }

    /**
     * Stores into the subtitle field, which executeBindings shows in nameText; bit 2 meets mask
     * 34, so nameText changes only for this value or a full rebind.
     */
    @Override
    public void setDeviceName(@Nullable String frequency) {
        this.subtitle = frequency;
        // The bit is set under the same lock executeBindings uses to copy and clear the flags, so
        // a bit set during a rebind survives for the next pass.
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Stores into statusText, which becomes the primaryButton label through bit 4 and mask 36.
     */
    @Override
    public void setSubtitle(@Nullable String statusText) {
        this.statusText = statusText;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * Stores the Boolean that drives both buttons' visibility and the styling of subtitleText,
     * through bit 8 and mask 40.
     */
    @Override
    public void setPaused(@Nullable Boolean paused) {
        this.paused = paused;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(21);
        super.requestRebind();
    }

    /**
     * Stores into frequency, shown as the secondaryButton label through bit 1 and mask 33.
     */
    @Override
    public void setFrequency(@Nullable String deviceName) {
        this.frequency = deviceName;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * Stores into deviceName, shown in statusTextView through bit 16 and mask 48.
     */
    @Override
    public void setStatusText(@Nullable String isPaused) {
        this.deviceName = isPaused;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(36);
        super.requestRebind();
    }

    /**
     * Example: after setFrequency alone the copied flags are 1, so only 33 & 1 is nonzero and only
     * the secondaryButton label changes; after invalidateAll the copy is 32 and every block runs.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String frequency = this.frequency;
        String subtitle = this.subtitle;
        String statusText = this.statusText;
        Boolean paused = this.paused;
        String deviceName = this.deviceName;
        // Non-zero when paused changed (8) or a full rebind (32) is pending.
        long pausedFlags = dirtyFlags & 40L;
        Drawable statusBackground = null;
        // Zero is View.VISIBLE, so the primary and action buttons show unless paused is true.
        int primaryButtonVisibility = 0;
        int statusTextColor;
        String statusLabel;
        int secondaryButtonVisibility;

        if (pausedFlags != 0L) {
            // safeUnbox turns null into false, so a null paused value gives the not-added look.
            boolean pausedValue = ViewDataBinding.safeUnbox(paused);
            if (pausedFlags != 0L) {
                if (pausedValue) {
                    dirtyFlags |= 128L | 512L | 2048L | 8192L;
                } else {
                    dirtyFlags |= 64L | 256L | 1024L | 4096L;
                }

                long extraFlag;
                if (pausedValue) {
                    extraFlag = 32768L;
                } else {
                    extraFlag = 16384L;
                }

                dirtyFlags |= extraFlag;
            }

            // True shows the secondary button and hides the primary and action buttons; false does
            // the reverse.
            secondaryButtonVisibility = pausedValue ? View.VISIBLE : View.GONE;
            if (pausedValue) {
                primaryButtonVisibility = View.GONE;
            }

            // Colour, label and background of subtitleText follow the same flag: white, the added
            // string and owned_product when true; disable_color, not_added and not_owned_product
            // when false.
            statusTextColor = ViewDataBinding.getColorFromResource(this.subtitleText, pausedValue ? R.color.white : R.color.disable_color);
            statusLabel = pausedValue
                    ? this.subtitleText.getResources().getString(R.string.added)
                    : this.subtitleText.getResources().getString(R.string.not_added);
            Context context;
            int drawableId;

            if (pausedValue) {
                context = this.subtitleText.getContext();
                drawableId = R.drawable.owned_product;
            } else {
                context = this.subtitleText.getContext();
                drawableId = R.drawable.not_owned_product;
            }

            statusBackground = AppCompatResources.getDrawable(context, drawableId);
        } else {
            // These placeholders are never written to views, because the mask-40 block below is
            // skipped whenever pausedFlags is zero.
            statusLabel = null;
            secondaryButtonVisibility = 0;
            statusTextColor = 0;
        }

        long deviceNameFlags = dirtyFlags & 48L;
        if ((dirtyFlags & 36L) != 0L) {
            TextViewBindingAdapter.setText(this.primaryButton, statusText);
        }

        // Uses the same mask as pausedFlags, so it only applies values computed above.
        if ((40L & dirtyFlags) != 0L) {
            this.primaryButton.setVisibility(primaryButtonVisibility);
            this.secondaryButton.setVisibility(secondaryButtonVisibility);
            this.actionButton.setVisibility(primaryButtonVisibility);
            ViewBindingAdapter.setBackground(this.subtitleText, statusBackground);
            TextViewBindingAdapter.setText(this.subtitleText, statusLabel);
            this.subtitleText.setTextColor(statusTextColor);
        }

        if ((dirtyFlags & 33L) != 0L) {
            TextViewBindingAdapter.setText(this.secondaryButton, frequency);
        }

        if ((dirtyFlags & 34L) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, subtitle);
        }

        if (deviceNameFlags != 0L) {
            TextViewBindingAdapter.setText(this.statusTextView, deviceName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is still waiting for executeBindings.
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 32 is set; every mask in executeBindings includes it, so one pass refreshes
            // all views.
            this.dirtyFlags = 32L;
        }

        this.requestRebind();
    }

    static {
        // Slots 7 to 9 are found by id; these views reach the base class but get no bound values
        // here.
        SparseIntArray idArray = new SparseIntArray();
        viewIds = idArray;
        idArray.put(R.id.cardViewAddOns, 7);
        viewIds.put(R.id.constraintLayoutCardPersonalTechPro, 8);
        viewIds.put(R.id.linearLayoutPTPCapsule, 9);
    }

    /**
     * Returns true for the five known ids and false for any other; a value of the wrong type fails
     * with ClassCastException at its cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable ids are the property ids the setters notify.
        boolean variableSet = true;
        if (10 == variableId) {
            setDeviceName((String) variable);
        }
        else if (20 == variableId) {
            setSubtitle((String) variable);
        }
        else if (21 == variableId) {
            setPaused((Boolean) variable);
        }
        else if (22 == variableId) {
            setFrequency((String) variable);
        }
        else if (36 == variableId) {
            setStatusText((String) variable);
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
