/*
 * Binds a list of title strings to rows and reports a tap to the result callback with the row's
 * position and the title at that position. Both values are read from the list at tap time. The
 * list is held as given, so the caller's edits show after an adapter notify; a null list shows no
 * rows.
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

/** The modem help links: one row per title; a tap hands its position and title to the callback. */
public class ModemInfoAdapter extends RecyclerView.Adapter<ModemInfoAdapter.MenuViewHolder> {
    private final List<String> items;
    private final Context context;
    private final ResultCallback callback;

    public ModemInfoAdapter(List<String> items, Context context, ResultCallback callback) {
        this.items = items;
        this.context = context;
        this.callback = callback;
    }

    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MenuViewHolder(LayoutInflater.from(context).inflate(R.layout.modem_info_menu_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
        // Used only for display; the tap reads the list again, so it reports the title now at the
        // row's current position.
        final String title = items.get(position);
        holder.title.setText(title);
        holder.itemView.setOnClickListener(view -> {
            int current = holder.getBindingAdapterPosition();
            if (callback != null && current != RecyclerView.NO_POSITION) {
                callback.onResult(current, items.get(current));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    static class MenuViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        MenuViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.menuTitle);
        }
    }
}
