/*
 * Feeds a list of device-type names to a spinner, using the platform's one-line item layout when
 * closed and its drop-down item layout when opened.
 */
package com.galnodex.ctl_droid_wrap.adapter.valrovo;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/** The device-type spinner's names. */
public class DeviceTypeAdapter extends ArrayAdapter<String> {
    public DeviceTypeAdapter(Context context, List<String> deviceTypeNames) {
        super(context, android.R.layout.simple_spinner_item, deviceTypeNames);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }
}
