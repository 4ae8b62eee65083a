/*
 * Shows six fixed rows for one device, and the row position indexes both ACTIONS and LABELS.
 * Values are read from the device at bind time; the adapter never changes the device. Row taps and
 * switch changes go to the Context only when it implements ActionListener, and are dropped
 * otherwise.
 */
package com.galnodex.ctl_droid_wrap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.listeners.ActionListener;
import com.galnodex.ctl_droid_wrap.model.ConnectedDevice;
import com.galnodex.ctl_droid_wrap.model.DeviceInfo;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.DeviceTypeWithIcon;

/**
 * The rows of one connected device: name, type, network, MAC address, internet access (a switch)
 * and group. A tap on a row, or the switch, goes to the screen (an ActionListener) as "NAME",
 * "DEVICE_TYPE", "NETWORK", "INTERNET_ACCESS_CHECKED"/"INTERNET_ACCESS_UNCHECKED" or "GROUP";
 * name and type can only be changed on a modem with the secure Wi-Fi service.
 */
public class ConnectedDevicesAdapter extends RecyclerView.Adapter<ConnectedDevicesAdapter.RowViewHolder> {
    /**
     * Parallel to LABELS: index i of one pairs with index i of the other, and the row count is
     * ACTIONS.length, so both must be changed together.
     */
    private static final String[] ACTIONS = {"NAME", "DEVICE_TYPE", "NETWORK", "MAC", "INTERNET_ACCESS", "GROUP"};
    private static final int[] LABELS = {R.string.device_name_legacy_network, R.string.device_type_legacy_network,
            R.string.network_legacy_network, R.string.mac_address_legacy_network, R.string.internet_access_legacy_network,
            R.string.group_legacy_network};
    private final Context context;
    private final ConnectedDevice device;
    private final DeviceInfo modem;

    public ConnectedDevicesAdapter(Context context, ConnectedDevice device, DeviceInfo modem) {
        this.context = context;
        this.device = device;
        this.modem = modem;
    }

    /** A McAfee device category as the type list names it ("Unknown" when none matches). */
    public String mapDeviceType(String type) {
        if (type != null) {
            for (DeviceTypeWithIcon deviceType : DeviceTypeWithIcon.values()) {
                // The type is lowercased before the contains check, so "Phone" is searched as
                // "phone"; the first match in enum order wins.
                if (deviceType.getMcafee() != null && deviceType.getMcafee().contains(type.toLowerCase())) {
                    return deviceType.getName();
                }
            }
        }
        return "Unknown";
    }

    @NonNull
    @Override
    public RowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RowViewHolder(LayoutInflater.from(context).inflate(R.layout.device_detail_row_legacy_network, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RowViewHolder holder, int position) {
        String action = ACTIONS[position];
        holder.label.setText(LABELS[position]);
        // Cleared before setChecked so a recycled switch does not report the programmatic change
        // as a user action.
        holder.accessSwitch.setOnCheckedChangeListener(null);
        holder.accessSwitch.setVisibility("INTERNET_ACCESS".equals(action) ? View.VISIBLE : View.GONE);
        holder.value.setText(valueOf(action));
        // Cleared first because a recycled holder may still carry another row's listener.
        holder.itemView.setOnClickListener(null);
        if ("INTERNET_ACCESS".equals(action)) {
            // The switch is on while the device is not paused.
            holder.accessSwitch.setChecked(!device.isPaused());
            holder.accessSwitch.setOnCheckedChangeListener((CompoundButton button, boolean checked) ->
                    report(checked ? "INTERNET_ACCESS_CHECKED" : "INTERNET_ACCESS_UNCHECKED"));
        } else if (!"MAC".equals(action) && (!action.equals("NAME") && !action.equals("DEVICE_TYPE") || modem == null || modem.isMcafeeEnabled())) {
            holder.itemView.setOnClickListener(view -> report(action));
        }
    }

    private String valueOf(String action) {
        switch (action) {
            case "NAME":
                return device.getName();
            case "DEVICE_TYPE":
                return mapDeviceType(device.getType());
            case "NETWORK":
                return device.getNetworkName();
            case "MAC":
                return device.getMacAddress();
            default:
                // INTERNET_ACCESS and GROUP fall through here, so both show empty value text.
                return "";
        }
    }

    private void report(String action) {
        // Actions are passed on only when the Context implements ActionListener.
        if (context instanceof ActionListener) {
            ((ActionListener) context).onItemAction(action);
        }
    }

    @Override
    public int getItemCount() {
        // No device gives no rows; otherwise there are always six.
        return device == null ? 0 : ACTIONS.length;
    }

    static class RowViewHolder extends RecyclerView.ViewHolder {
        final TextView label;
        final TextView value;
        final SwitchCompat accessSwitch;

        RowViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.rowLabel);
            value = itemView.findViewById(R.id.rowValue);
            accessSwitch = itemView.findViewById(R.id.rowSwitch);
        }
    }
}
