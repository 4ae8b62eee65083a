/*
 * Binds device entries to rows that show a name, the signal strength (or a fixed label for
 * ethernet) and an assignment check box. Taps on the check box or the signal text go to the
 * listener with the row's position at tap time and a tag naming the tapped part. The adapter holds
 * the caller's list as given and never changes an entry, so updating the assigned flag after a tap
 * is up to the listener.
 */
package com.galnodex.ctl_droid_wrap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.DeviceEntry;

import java.util.List;

/**
 * The devices a group may hold: name and check box (checked = in the group). A tap on the check
 * box reports "list_checkbox", a tap on the signal strength "list_signal_strength".
 */
public class DeviceListAdapter extends RecyclerView.Adapter<DeviceListAdapter.DeviceViewHolder> {

    /** A tap on a device row: its position and the part of the row tapped. */
    public interface DeviceClickListener {
        void onDeviceClick(int position, String callingPlace);
    }

    private final Context context;
    private final List<DeviceEntry> devices;
    private final DeviceClickListener listener;

    public DeviceListAdapter(Context context, List<DeviceEntry> devices, DeviceClickListener listener) {
        this.context = context;
        this.devices = devices;
        this.listener = listener;
    }

    @NonNull
    @Override
    public DeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DeviceViewHolder(LayoutInflater.from(context).inflate(R.layout.device_list_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceViewHolder holder, int position) {
        DeviceEntry device = devices.get(position);
        holder.name.setText(device.getName());
        // Ethernet devices show a string resource in place of a signal strength; the text stays
        // tappable either way.
        holder.signal.setText(device.isEthernet() ? context.getString(R.string.ethernet_legacy2) : device.getSignalStrength());
        // Clearing any checked-change listener first means the setChecked call below cannot
        // trigger one left on a recycled view.
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setChecked(device.isAssigned());
        // The listeners are set again on every bind and look the position up only when tapped, so
        // a row that has moved since binding reports where it is now.
        holder.check.setOnClickListener(view -> report(holder, "list_checkbox"));
        holder.signal.setOnClickListener(view -> report(holder, "list_signal_strength"));
    }

    private void report(DeviceViewHolder holder, String callingPlace) {
        // NO_POSITION means the row is leaving the list or the data changed before a new layout,
        // so such a tap is dropped.
        int current = holder.getBindingAdapterPosition();
        if (listener != null && current != RecyclerView.NO_POSITION) {
            listener.onDeviceClick(current, callingPlace);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return devices == null ? 0 : devices.size();
    }

    static class DeviceViewHolder extends RecyclerView.ViewHolder {
        final CheckBox check;
        final TextView name;
        final TextView signal;

        DeviceViewHolder(View itemView) {
            super(itemView);
            check = itemView.findViewById(R.id.deviceCheck);
            name = itemView.findViewById(R.id.deviceName);
            signal = itemView.findViewById(R.id.deviceSignal);
        }
    }
}
