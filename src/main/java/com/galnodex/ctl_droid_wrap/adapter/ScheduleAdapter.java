/*
 * Shows a member's schedules in a RecyclerView, each row with its days, its time range and two
 * links. Edit and Delete both go to the one ResultCallback with the row's position, told apart by
 * the action string "update_schedule" or "delete_schedule".
 */
package com.galnodex.ctl_droid_wrap.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.listeners.ResultCallback;
import com.galnodex.ctl_droid_wrap.model.schedule.MemberTimePolicy;

import java.util.List;

/** The member's schedules (days and time range) with edit and delete links ("update_schedule", "delete_schedule"). */
public class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.ScheduleViewHolder> {
    private final List<MemberTimePolicy> schedules;
    private final ResultCallback callback;

    public ScheduleAdapter(List<MemberTimePolicy> schedules, ResultCallback callback) {
        this.schedules = schedules;
        this.callback = callback;
    }

    @NonNull
    @Override
    public ScheduleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater comes from the parent's context, since the adapter is given none.
        return new ScheduleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.schedule_row_legacy_network, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ScheduleViewHolder holder, int position) {
        MemberTimePolicy schedule = schedules.get(position);
        holder.days.setText(schedule.getDaysLabel());
        holder.time.setText(schedule.getTimeRange());
        // Listeners are set on each bind, replacing those of the row's previous schedule.
        holder.edit.setOnClickListener(view -> report(holder, "update_schedule"));
        holder.delete.setOnClickListener(view -> report(holder, "delete_schedule"));
    }

    private void report(ScheduleViewHolder holder, String action) {
        // The position is read at tap time, so a row shifted by inserts or removals reports its
        // current index; a row no longer bound (NO_POSITION) or a null callback reports nothing.
        int current = holder.getBindingAdapterPosition();
        if (callback != null && current != RecyclerView.NO_POSITION) {
            callback.onResult(current, action);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return schedules == null ? 0 : schedules.size();
    }

    /**
     * Holds the row's four views, found once when the row is created.
     */
    static class ScheduleViewHolder extends RecyclerView.ViewHolder {
        final TextView days;
        final TextView time;
        final TextView edit;
        final TextView delete;

        ScheduleViewHolder(View itemView) {
            super(itemView);
            days = itemView.findViewById(R.id.scheduleDays);
            time = itemView.findViewById(R.id.scheduleTime);
            edit = itemView.findViewById(R.id.scheduleEdit);
            delete = itemView.findViewById(R.id.scheduleDelete);
        }
    }
}
