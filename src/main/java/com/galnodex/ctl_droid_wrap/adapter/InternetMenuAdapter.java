package com.galnodex.ctl_droid_wrap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodex.ctl_droid_wrap.R;

import java.util.List;

/**
 * The internet page's modem menu: one row per title with its value (subtitle) beside it, matched
 * by index. The lists are the page's own, refilled in place, so a notify shows their new content.
 */
public class InternetMenuAdapter extends RecyclerView.Adapter<InternetMenuAdapter.MenuViewHolder> {

    /** A tapped row: its title and its value ("Unknown" when the modem data couldn't be read). */
    public interface OnMenuItemClickListener {
        void onMenuItemClick(String title, String value);
    }

    private final Context context;
    private final List<String> titles;
    private final List<String> subtitles;
    private final OnMenuItemClickListener listener;

    public InternetMenuAdapter(Context context, List<String> titles, List<String> subtitles, OnMenuItemClickListener listener) {
        this.context = context;
        this.titles = titles;
        this.subtitles = subtitles;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MenuViewHolder(LayoutInflater.from(context).inflate(R.layout.internet_menu_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
        // The row count follows titles only. A subtitles list that is shorter leaves the extra
        // rows without a value.
        holder.title.setText(titles.get(position));
        holder.subtitle.setText(valueAt(position));
        holder.itemView.setOnClickListener(view -> {
            // The position, title and value are read at tap time, so lists refilled in place hand
            // on their current entries. NO_POSITION drops the tap.
            int current = holder.getBindingAdapterPosition();
            if (listener != null && current != RecyclerView.NO_POSITION) {
                listener.onMenuItemClick(titles.get(current), valueAt(current));
            }
        });
    }

    private String valueAt(int position) {
        // A missing value is "". For example, with 5 titles and 3 subtitles, rows 3 and 4 show and
        // report "".
        return subtitles != null && position < subtitles.size() ? subtitles.get(position) : "";
    }

    @Override
    public int getItemCount() {
        // A null titles list counts as empty.
        return titles == null ? 0 : titles.size();
    }

    static class MenuViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView subtitle;

        MenuViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.menuTitle);
            subtitle = itemView.findViewById(R.id.menuSubtitle);
        }
    }
}
