package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding for cardview_device_details (the device card with its name and status) and
 * cell_internet_wifi_networks (the Wi-Fi networks card), which hold the same views.
 */
public class ArrowCardBinding extends NetworkCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both layouts are bound by this class, so this slot map and the casts below apply to each
        // of them.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.deviceIcon, 1);
        // Ids map to slots 1 to 5. deviceCard, in slot 2, must be a MaterialCardView.
        sViewsWithIds.put(R.id.deviceCard, 2);
        sViewsWithIds.put(R.id.statusIcon, 3);
        sViewsWithIds.put(R.id.nameView, 4);
        sViewsWithIds.put(R.id.statusView, 5);
    }

    // dirty flags: one bit per variable, the highest bit for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ArrowCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 6 slots: the root at 0 plus five views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ArrowCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the bit above deviceStatus (0x1) and deviceName (0x2), so a full invalidation
            // is distinct from either setter.
            mDirtyFlags = 0x4L;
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
    public void setDeviceStatus(@Nullable String deviceStatus) {
        // The field is written before its flag is set, so the rebind that the flag schedules reads
        // the new value.
        this.deviceStatus = deviceStatus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // requestRebind schedules the bind rather than running it, so setting both names in a row
        // leads to one executeBindings.
        super.requestRebind();
    }

    @Override
    public void setDeviceName(@Nullable String deviceName) {
        this.deviceName = deviceName;
        synchronized(this) {
            // deviceName owns bit 0x2.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The layout binds no expressions: the views are read and written by the screen.
            mDirtyFlags = 0;
        }
    }
}
