/*
 * Holds typed references to the views of the device details card and declares setters for a device
 * name and a status string. It attaches to an existing view rather than inflating one. bind(View)
 * passes the library's default component to bind(View, Object), which asks the data binding
 * library to bind the view as the cardview_device_details layout and casts the result.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

public abstract class NetworkCardBinding extends ViewDataBinding {

    public final ImageView deviceIcon;

    public final com.google.android.material.card.MaterialCardView deviceCard;

    public final ImageView statusIcon;

    public final TextView nameView;

    public final TextView statusView;

    /**
     * Both values are plain String fields and start as null.
     */
    protected String deviceStatus;

    protected String deviceName;

    protected NetworkCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ImageView deviceIcon, com.google.android.material.card.MaterialCardView deviceCard,
                                 ImageView statusIcon, TextView nameView, TextView statusView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deviceIcon = deviceIcon;
        this.deviceCard = deviceCard;
        this.statusIcon = statusIcon;
        this.nameView = nameView;
        this.statusView = statusView;
    }

    public abstract void setDeviceStatus(String deviceStatus);

    public abstract void setDeviceName(String deviceName);

    public static NetworkCardBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NetworkCardBinding bind(View view, Object component) {
        return (NetworkCardBinding)ViewDataBinding.bind(component, view, R.layout.cardview_device_details);
    }
}
