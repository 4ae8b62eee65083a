/*
 * Fills each row of a list with one support option's category and, when present, its subtitle,
 * reusing recycled rows.
 */
package com.galnodex.ctl_droid_wrap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.SupportOption;

import java.util.List;

/** A list of support options: each option's category and, where it has one, its subtitle (a number or note). */
public class OptionsAdapter extends BaseAdapter {
    private final Context context;
    private final List<SupportOption> options;

    public OptionsAdapter(Context context, List<SupportOption> options) {
        this.context = context;
        this.options = options;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows.
        return options == null ? 0 : options.size();
    }

    @Override
    public SupportOption getItem(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; every field below is set again on each bind, so
        // nothing from its last option is left.
        View row = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.option_row_legacy_network, parent, false);
        SupportOption option = getItem(position);
        ((TextView) row.findViewById(R.id.optionTitle)).setText(option.getCategory());
        TextView subtitle = row.findViewById(R.id.optionDescription);
        subtitle.setText(option.getSubtitle());
        // Visibility is set on every bind because a reused row may have hidden the subtitle for an
        // earlier option; a null or empty subtitle gives GONE, which frees its space.
        subtitle.setVisibility(option.getSubtitle() == null || option.getSubtitle().isEmpty() ? View.GONE : View.VISIBLE);
        return row;
    }
}
