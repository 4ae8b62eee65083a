package com.galnodex.ctl_droid_wrap.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The welcome screen's menu (a spinner of plain text entries).
 */
public class MenuAdapter extends ArrayAdapter<String> {

    public MenuAdapter(Context context, int resource, List<String> items) {
        // A resource of 0 falls back to the platform's spinner item.
        super(context, resource != 0 ? resource : android.R.layout.simple_spinner_item, items);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        // The empty first entry (nothing chosen) takes no room in the open list.
        view.setVisibility(getItem(position).isEmpty() ? View.GONE : View.VISIBLE);
        return view;
    }

    /** A settings menu (one caption a row); a tap on a row reports its position and caption. */
    public MenuAdapter(Context context, List<String> items,
                       com.galnodex.ctl_droid_wrap.interfaces.CategoryClickListener listener) {
        // This is a plain list layout with no drop-down resource; it is meant for a list, not a
        // spinner.
        super(context, android.R.layout.simple_list_item_1, items);
        this.categoryListener = listener;
    }

    /**
     * This stays null for the spinner constructor, so getView adds no click listener there and the
     * spinner keeps handling selection.
     */
    private com.galnodex.ctl_droid_wrap.interfaces.CategoryClickListener categoryListener;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        if (categoryListener != null) {
            // The listener is replaced on every call because rows are reused, so it reports this
            // row's position and caption.
            row.setOnClickListener(view -> categoryListener.onCategoryClick(position, getItem(position)));
        }
        return row;
    }
}
