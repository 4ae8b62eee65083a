/*
 * A list adapter over service items whose rows change role with the phoneService flag. With the
 * flag off, a row whose title matches one of three fixed titles opens that screen and passes the
 * selected service as the "Class" extra; other rows are not clickable. With the flag on, no row
 * opens anything, and a row's value shows when it is not empty. setPhoneService flips the flag and
 * redraws, so it can be called after the list is on screen.
 */
package com.galnodex.ctl_droid_wrap.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.activities.ChangeWifiPasswordActivity;
import com.galnodex.ctl_droid_wrap.activities.RebootModemActivity;
import com.galnodex.ctl_droid_wrap.activities.TroubleshootingTipsActivity;
import com.galnodex.ctl_droid_wrap.model.ServiceItem;

import java.util.ArrayList;

/**
 * The services list of a product page. On the internet page a row opens its screen (Wi-Fi
 * password, modem reboot, troubleshooting); on the phone page a row shows the service and its value.
 */
public class InternetServicesAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<ServiceItem> items;
    /**
     * Passed unchanged to every screen opened, under the "Class" extra.
     */
    private final String selectedService;
    /**
     * False until set, so a new adapter behaves as the internet list.
     */
    private boolean phoneService;

    public InternetServicesAdapter(Context context, ArrayList<ServiceItem> items, String selectedService) {
        this.context = context;
        this.items = items;
        this.selectedService = selectedService;
    }

    public void setPhoneService(boolean phoneService) {
        this.phoneService = phoneService;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ServiceItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.internet_service_row, parent, false);
        ServiceItem item = items.get(position);
        ((TextView) row.findViewById(R.id.serviceTitle)).setText(item.getTitle());
        TextView value = row.findViewById(R.id.serviceValue);
        value.setText(item.getValue());
        // The value shows only on the phone list and only when non-empty; an empty value hides the
        // view and leaves the row as just its title.
        value.setVisibility(phoneService && !TextUtils.isEmpty(item.getValue()) ? View.VISIBLE : View.GONE);
        // On the phone list no screen is looked up, so no row there can open one.
        Class<?> screen = phoneService ? null : screenFor(item.getTitle());
        // Setting a null listener removes the one a recycled row may carry, so the row cannot open
        // an earlier row's screen.
        row.setOnClickListener(screen == null ? null : view -> context.startActivity(
                new Intent(context, screen).putExtra("Class", selectedService)));
        // The clickable state is also reset on every bind, for the same reason.
        row.setClickable(screen != null);
        return row;
    }

    /** The screen an internet service row opens, or null for a row that opens none. */
    private static Class<?> screenFor(String title) {
        // Titles must match exactly, case included; any other title gives null, and its row opens
        // nothing.
        if ("Change My Wi-Fi Password".equals(title)) {
            return ChangeWifiPasswordActivity.class;
        }
        if ("Reboot My Modem".equals(title)) {
            return RebootModemActivity.class;
        }
        if ("Troubleshoot & Repair".equals(title)) {
            return TroubleshootingTipsActivity.class;
        }
        return null;
    }
}
