/*
 * Binds seven nullable fields held by the superclass, three Boolean flags and four strings, to the
 * texts and visibilities of the card's views. Each setter stores its value, sets its own dirty bit
 * from 0x1 to 0x40, and asks for a rebind, while invalidateAll sets the full-rebind bit 0x80.
 * executeBindings then clears every bit and writes each bound view from the current fields,
 * whatever bits were set. One changed value therefore refreshes all six view properties.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.TextView;

/**
 * Binding for fragment_home_alerts: the alerts shown on the home screen.
 */
public class AlertCardBinding extends FragmentHomeAlertsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null: the card layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.applyButton, 1);
        sViewsWithIds.put(R.id.alertCard, 2);
        sViewsWithIds.put(R.id.bannerCard, 3);
        sViewsWithIds.put(R.id.alertIcon, 4);
        sViewsWithIds.put(R.id.titleView, 5);
        sViewsWithIds.put(R.id.messageView, 6);
        sViewsWithIds.put(R.id.actionView, 7);
    }

    // dirty flags: one bit per variable, the highest bit for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AlertCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: slot 0 for the root and 1 to 7 for the id'd views, each of which the
        // constructor casts to its widget type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AlertCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are watched (the 0); the values come in only through the setters
        // below.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]);
        // Tags the root so that DataBindingUtil.getBinding(root) can return this binding.
        setRootTag(root);
        // Sets the flags to 0x80 and schedules the first pass, which writes all views from fields
        // that are still null at that point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x80 sits just above the seven setter bits (0x1 to 0x40), so a full rebind never
            // collides with the bit of a single value.
            mDirtyFlags = 0x80L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The variables are set through their setters; no property ids are known here.
        return false;
    }

    @Override
    public void setShowAction(@Nullable Boolean showAction) {
        // Bit 0x1. Setting showAction and then alertTitle leaves the flags at 0x1 | 0x10 = 0x11,
        // and both writes share one pass.
        this.showAction = showAction;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Calls made before the scheduled pass runs are folded into that one pass instead of each
        // writing the views.
        super.requestRebind();
    }

    @Override
    public void setActionLabel(@Nullable String actionLabel) {
        this.actionLabel = actionLabel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setShowIcon(@Nullable Boolean showIcon) {
        this.showIcon = showIcon;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public void setIconUrl(@Nullable String iconUrl) {
        // Bit 0x8. The value is stored, but executeBindings writes no view from it.
        this.iconUrl = iconUrl;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public void setAlertTitle(@Nullable String alertTitle) {
        this.alertTitle = alertTitle;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }

    @Override
    public void setAlertMessage(@Nullable String alertMessage) {
        this.alertMessage = alertMessage;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        super.requestRebind();
    }

    @Override
    public void setShowAlert(@Nullable Boolean showAlert) {
        this.showAlert = showAlert;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, no field change can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The bits are cleared first under the lock, so a setter that runs while the views are
            // being written leaves its bit set for another pass.
            mDirtyFlags = 0;
        }
        // Each text shows in the view the screen ties it to: the alert's title, the label of the
        // primary action (titleView, which the screen makes clickable) and of the secondary one.
        messageView.setText(alertMessage);
        // Boolean.TRUE.equals treats null as false: a flag that was never set, or was set to null,
        // hides the view with GONE, which also frees its space, and only an explicit TRUE shows
        // it.
        messageView.setVisibility(Boolean.TRUE.equals(showIcon) ? View.VISIBLE : View.GONE);
        titleView.setText(actionLabel);
        titleView.setVisibility(Boolean.TRUE.equals(showAction) ? View.VISIBLE : View.GONE);
        applyButton.setText(alertTitle);
        applyButton.setVisibility(Boolean.TRUE.equals(showAlert) ? View.VISIBLE : View.GONE);
    }
}
