/*
 * Shows device groups as radio buttons whose checked state comes from each group's selected flag.
 * A tap goes to the result callback with the row's position at tap time and a fixed tag, and
 * changes no flag itself. setSelectedPosition rewrites the flags so that one group, or none, is
 * selected, and the rows show this once they are rebound.
 */
package com.galnodex.ctl_droid_wrap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.listeners.ResultCallback;
import com.galnodex.ctl_droid_wrap.model.DeviceGroup;

import java.util.List;

/** The groups a device can join, one radio button each; a pick hands on its position and "Selected_Profile_Radio". */
public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.GroupViewHolder> {
    private final Context context;
    private final List<DeviceGroup> groups;
    private final ResultCallback callback;
    private int selectedPosition = RecyclerView.NO_POSITION;

    public GroupAdapter(Context context, List<DeviceGroup> groups, ResultCallback callback) {
        this.context = context;
        this.groups = groups;
        this.callback = callback;
    }

    /** Marks the group at the position as the device's group (the others as not). */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        for (int i = 0; i < groups.size(); i++) {
            groups.get(i).setSelected(i == position);
        }
    }

    @NonNull
    @Override
    public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GroupViewHolder(LayoutInflater.from(context).inflate(R.layout.group_row_legacy_network, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GroupViewHolder holder, int position) {
        DeviceGroup group = groups.get(position);
        holder.radio.setText(group.getName());
        // The check is set from the flag on every bind, so a recycled row never keeps another
        // group's check.
        holder.radio.setChecked(group.isSelected());
        holder.radio.setOnClickListener(view -> {
            // The position is read at tap time rather than captured at bind time, so it stays
            // right after rows move; a row with no position reports nothing.
            int current = holder.getBindingAdapterPosition();
            if (callback != null && current != RecyclerView.NO_POSITION) {
                callback.onResult(current, "Selected_Profile_Radio");
            }
        });
    }

    @Override
    public int getItemCount() {
        return groups == null ? 0 : groups.size();
    }

    static class GroupViewHolder extends RecyclerView.ViewHolder {
        final RadioButton radio;

        GroupViewHolder(View itemView) {
            super(itemView);
            radio = itemView.findViewById(R.id.groupRadio);
        }
    }
}
