/*
 * Binds option items to rows of title and description and reports a tap anywhere on a row to the
 * result callback. The callback gets the row's position at tap time and a fixed tag. The item list
 * is held as given, so changes the caller makes to it need an adapter notify to show; a null list
 * shows no rows.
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
import com.galnodex.ctl_droid_wrap.model.OptionItem;

import java.util.List;

/** The group-details options (title and description); a tap hands on the row's position and "list_background". */
public class GroupOptionsAdapter extends RecyclerView.Adapter<GroupOptionsAdapter.OptionViewHolder> {
    private final List<OptionItem> items;
    private final Context context;
    private final ResultCallback callback;

    public GroupOptionsAdapter(List<OptionItem> items, Context context, ResultCallback callback) {
        this.items = items;
        this.context = context;
        this.callback = callback;
    }

    @NonNull
    @Override
    public OptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OptionViewHolder(LayoutInflater.from(context).inflate(R.layout.option_row_legacy_network, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OptionViewHolder holder, int position) {
        OptionItem item = items.get(position);
        holder.title.setText(item.getTitle());
        holder.description.setText(item.getDescription());
        // The whole row is the tap target, and its listener is replaced on every bind.
        holder.itemView.setOnClickListener(view -> {
            // Reading the position when tapped keeps it right after items move; NO_POSITION, for a
            // row being removed, drops the tap.
            int current = holder.getBindingAdapterPosition();
            if (callback != null && current != RecyclerView.NO_POSITION) {
                callback.onResult(current, "list_background");
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class OptionViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView description;

        OptionViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.optionTitle);
            description = itemView.findViewById(R.id.optionDescription);
        }
    }
}
