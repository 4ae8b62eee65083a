/*
 * Lists device groups in a RecyclerView; each row shows the group's name, its device count in the
 * right plural form and a paused icon when the group is paused. A tap on a row passes the row's
 * current position and the group's name to the ResultCallback.
 */
package com.galnodex.ctl_droid_wrap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.listeners.ResultCallback;
import com.galnodex.ctl_droid_wrap.model.DeviceGroup;

import java.util.List;

/** The manage-groups list: each group's name and device count, with a paused icon; a tap hands its position on. */
public class ProfileAdapter extends RecyclerView.Adapter<ProfileAdapter.ProfileViewHolder> {
    private final Context context;
    private final List<DeviceGroup> profiles;
    private final ResultCallback callback;

    public ProfileAdapter(Context context, List<DeviceGroup> profiles, ResultCallback callback) {
        this.context = context;
        this.profiles = profiles;
        this.callback = callback;
    }

    @NonNull
    @Override
    public ProfileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProfileViewHolder(LayoutInflater.from(context).inflate(R.layout.profile_row_legacy_network, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ProfileViewHolder holder, int position) {
        DeviceGroup profile = profiles.get(position);
        holder.name.setText(profile.getName());
        // A group with no device list counts as 0 devices.
        int count = profile.getDevices() == null ? 0 : profile.getDevices().size();
        // The count is passed twice: first to choose the plural form, then as the number written
        // into it, so 1 gives the singular text and 3 the plural.
        holder.devices.setText(context.getResources().getQuantityString(R.plurals.device_count_legacy_network, count, count));
        holder.pausedIcon.setVisibility(profile.isPaused() ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(view -> {
            // The position is read at tap time, not the one that was bound, so a row moved by
            // inserts or removals still reports its own index; NO_POSITION, for a row being
            // removed, reports nothing.
            int current = holder.getBindingAdapterPosition();
            if (callback != null && current != RecyclerView.NO_POSITION) {
                callback.onResult(current, profiles.get(current).getName());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached with it.
        return profiles == null ? 0 : profiles.size();
    }

    static class ProfileViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView devices;
        final ImageView pausedIcon;

        ProfileViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.profileName);
            devices = itemView.findViewById(R.id.profileDevices);
            pausedIcon = itemView.findViewById(R.id.profilePausedIcon);
        }
    }
}
