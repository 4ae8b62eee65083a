/*
 * Shows network name strings one per row and reports a tap with the row's current position and the
 * name at that position. The list is the caller's and is edited in place. refresh redraws the rows
 * after such edits, and the tap reads the list at tap time, so it sees the new names.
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
import com.galnodex.ctl_droid_wrap.listeners.ResultCallback;

import java.util.List;

/** The modem's Wi-Fi networks by name ("SSID - band"); a tap hands on the row's position and name. */
public class NetworkListAdapter extends RecyclerView.Adapter<NetworkListAdapter.NetworkViewHolder> {
    private final Context context;
    private final List<String> networks;
    private final ResultCallback callback;

    public NetworkListAdapter(Context context, List<String> networks, ResultCallback callback) {
        this.context = context;
        this.networks = networks;
        this.callback = callback;
    }

    /** Shows the list again after its names changed. */
    public void refresh() {
        // Every visible row is rebound, since the adapter is not told which names changed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public NetworkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NetworkViewHolder(LayoutInflater.from(context).inflate(R.layout.network_row_legacy_network, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NetworkViewHolder holder, int position) {
        holder.name.setText(networks.get(position));
        holder.itemView.setOnClickListener(view -> {
            int current = holder.getBindingAdapterPosition();
            if (callback != null && current != RecyclerView.NO_POSITION) {
                callback.onResult(current, networks.get(current));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows, so the list lookups above are never reached.
        return networks == null ? 0 : networks.size();
    }

    static class NetworkViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        NetworkViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.networkName);
        }
    }
}
