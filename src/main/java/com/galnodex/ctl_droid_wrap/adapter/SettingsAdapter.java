package com.galnodex.ctl_droid_wrap.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.SupportOption;

import java.util.List;

/**
 * The rows of the older screens' settings and services lists: each option's title and, when it
 * has one, its second line. A row tap goes to the listener when one is given, else to the
 * list's own item-click listener.
 */
public class SettingsAdapter extends ArrayAdapter<SupportOption> {
    private final AdapterView.OnItemClickListener listener;

    public SettingsAdapter(Context context, List<SupportOption> options, AdapterView.OnItemClickListener listener) {
        super(context, R.layout.settings_list_item, options);
        this.listener = listener;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.settings_list_item, parent, false);
        SupportOption option = getItem(position);
        TextView title = row.findViewById(R.id.settingsItemTitle);
        TextView subtitle = row.findViewById(R.id.settingsItemSubtitle);
        // A null option gives a blank row with no subtitle.
        title.setText(option != null ? option.getCategory() : "");
        boolean hasSubtitle = option != null && !TextUtils.isEmpty(option.getSubtitle());
        subtitle.setVisibility(hasSubtitle ? View.VISIBLE : View.GONE);
        // The text is cleared when hidden, so a recycled row carries no old subtitle.
        subtitle.setText(hasSubtitle ? option.getSubtitle() : "");
        // A click listener on the row takes the tap itself, so the list's own item-click listener
        // then doesn't fire.
        if (listener != null) {
            // The list is passed only when the parent is an AdapterView, else null.
            row.setOnClickListener(view -> listener.onItemClick(parent instanceof AdapterView ? (AdapterView<?>) parent : null,
                    view, position, getItemId(position)));
        }
        return row;
    }
}
