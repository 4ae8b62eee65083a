/*
 * Binds a device list held by reference, so the caller must notify the adapter after changing it.
 * Each row shows the name and either a fixed Ethernet label or the signal text. The tapped device
 * is looked up at tap time, not at bind time.
 */
package com.galnodex.ctl_droid_wrap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.listeners.DeviceClickListener;
import com.galnodex.ctl_droid_wrap.model.DeviceEntry;

import java.util.List;

/** A group's devices: name and connection (wired or its signal strength); a tap hands the device on. */
public class AssignedDevicesAdapter extends RecyclerView.Adapter<AssignedDevicesAdapter.DeviceViewHolder> {
    private final Context context;
    private final List<DeviceEntry> devices;
    private final DeviceClickListener<DeviceEntry> listener;

    public AssignedDevicesAdapter(Context context, List<DeviceEntry> devices, DeviceClickListener<DeviceEntry> listener) {
        this.context = context;
        this.devices = devices;
        this.listener = listener;
    }

    @NonNull
    @Override
    public DeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DeviceViewHolder(LayoutInflater.from(context).inflate(R.layout.assigned_device_row_legacy_network, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceViewHolder holder, int position) {
        DeviceEntry device = devices.get(position);
        holder.name.setText(device.getName());
        // Wired devices get the fixed Ethernet string; any other device shows its signal strength
        // text as given.
        holder.connection.setText(device.isEthernet() ? context.getString(R.string.ethernet_legacy2) : device.getSignalStrength());
        holder.itemView.setOnClickListener(view -> {
            // The position is read when tapped, so a row that moved since binding still reports
            // its current device; NO_POSITION, as for a row being removed, is ignored.
            int current = holder.getBindingAdapterPosition();
            if (listener != null && current != RecyclerView.NO_POSITION) {
                // Taps are dropped when no listener was given.
                listener.onDeviceClicked(devices.get(current));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return devices == null ? 0 : devices.size();
    }

    static class DeviceViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView connection;

        DeviceViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.deviceName);
            connection = itemView.findViewById(R.id.deviceConnection);
        }
    }
}
