package com.galnodex.ctl_droid_wrap.adapter.spinner;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/** The choices of a spinner (the Wi-Fi security types), one line each. */
public class DeviceTypeAdapter extends ArrayAdapter<String> {
    public DeviceTypeAdapter(Context context, List<String> names) {
        // The closed spinner uses simple_spinner_item and the open list
        // simple_spinner_dropdown_item. The names list is the adapter's data.
        super(context, android.R.layout.simple_spinner_item, names);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }
}
