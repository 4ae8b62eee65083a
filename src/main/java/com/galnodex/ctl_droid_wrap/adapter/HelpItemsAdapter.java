/*
 * A plain list adapter over help items that draws each title with the platform's one-line row
 * layout and reuses rows it is handed. A tap logs a tracked action named from the section and the
 * title. It then starts the help description screen with the item and a flag marking that the page
 * was opened from help. Item ids are simply the positions.
 */
package com.galnodex.ctl_droid_wrap.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galnodex.ctl_droid_wrap.activities.HelpDescription;
import com.galnodex.ctl_droid_wrap.custom.GalnoDex;
import com.galnodex.ctl_droid_wrap.model.HelpItem;

import java.util.List;

/**
 * The help topics of one support section, one title a row; a tap is tracked under the section
 * and opens the topic's page (HelpDescription).
 */
public class HelpItemsAdapter extends BaseAdapter {
    private final Activity activity;
    private final List<HelpItem> items;
    private final String section;

    public HelpItemsAdapter(Activity activity, List<HelpItem> items, String section) {
        this.activity = activity;
        this.items = items;
        this.section = section;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public HelpItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; it must be a simple_list_item_1 row for the text1 lookup
        // below to find its text view.
        View row = convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_1, parent, false);
        final HelpItem item = getItem(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(item.getTitle());
        row.setOnClickListener(view -> {
            // Tracking needs both the application to be GalnoDex and a section; without either the
            // page still opens. Section "Internet" with title "Reset" logs "Internet|link|Reset".
            if (activity.getApplication() instanceof GalnoDex && section != null) {
                ((GalnoDex) activity.getApplication()).trackAction(section + "|link|" + item.getTitle());
            }
            Intent intent = new Intent(activity, HelpDescription.class);
            // The item goes into the Intent as an extra, so HelpItem has to be a type an Intent
            // can carry, Serializable or Parcelable.
            intent.putExtra("Help", item);
            intent.putExtra(HelpDescription.EXTRA_IS_FROM_HELP, true);
            activity.startActivity(intent);
        });
        return row;
    }
}
