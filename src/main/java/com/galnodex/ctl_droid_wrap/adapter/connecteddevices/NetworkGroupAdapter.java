/*
 * Flattens network groups into one RecyclerView list: each group adds its network name as a header
 * row, then its devices, keeping the groups' and devices' own order. Every row is inflated from a
 * single layout, and the row's class decides whether it is bound as a large header or a medium
 * device row with its type below. Taps on device rows reach the context only when it is a
 * DeviceClickListener.
 */
package com.galnodex.ctl_droid_wrap.adapter.connecteddevices;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.listeners.DeviceClickListener;
import com.galnodex.ctl_droid_wrap.model.ConnectedDevice;
import com.galnodex.ctl_droid_wrap.model.NetworkGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The connected devices by network: a header row per network, then its devices (name and type).
 * A tap on a device goes to the screen (a DeviceClickListener).
 */
public class NetworkGroupAdapter extends RecyclerView.Adapter<NetworkGroupAdapter.RowViewHolder> {
    private final Context context;
    /**
     * Mixes network-name header rows and ConnectedDevice rows in one list. Example: group A with
     * devices d1 and d2, then group B with a null device list, gives the rows [A, d1, d2, B].
     */
    private final List<Object> rows = new ArrayList<>();

    public NetworkGroupAdapter(Context context, List<NetworkGroup> groups) {
        this.context = context;
        for (NetworkGroup group : groups) {
            rows.add(group.getNetworkName());
            if (group.getDevices() != null) {
                rows.addAll(group.getDevices());
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks a device row and 0 a header. Both types inflate the same layout, but
        // RecyclerView pools holders by type, so a holder is never reused across the two kinds.
        return rows.get(position) instanceof ConnectedDevice ? 1 : 0;
    }

    @NonNull
    @Override
    public RowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RowViewHolder(LayoutInflater.from(context).inflate(R.layout.network_group_row_legacy_network, parent, false));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RowViewHolder holder, int position) {
        Object row = rows.get(position);
        // Holders are recycled, so a header bound into a holder that last showed a device must
        // drop that device's tap handler.
        holder.itemView.setOnClickListener(null);
        if (row instanceof ConnectedDevice) {
            ConnectedDevice device = (ConnectedDevice) row;
            holder.title.setText(device.getName());
            holder.title.setTextAppearance(android.R.style.TextAppearance_Medium);
            // The detail line is hidden when the device has no type, so such a device shows its
            // name alone.
            holder.detail.setVisibility(device.getDeviceType() == null ? View.GONE : View.VISIBLE);
            holder.detail.setText(device.getDeviceType());
            if (context instanceof DeviceClickListener) {
                holder.itemView.setOnClickListener(view -> ((DeviceClickListener<ConnectedDevice>) context).onDeviceClick(device));
            }
        } else {
            // A null network name shows as an empty header rather than the text "null".
            holder.title.setText(row == null ? "" : row.toString());
            holder.title.setTextAppearance(android.R.style.TextAppearance_Large);
            holder.detail.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    static class RowViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView detail;

        RowViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.rowTitle);
            detail = itemView.findViewById(R.id.rowDetail);
        }
    }
}
