/*
 * Fills the shared account-info row layout for billing items with title and value, and hides its
 * biometrics switch and text. The edit arrow appears only for editable items. Recycled rows are
 * reused, so every field and visibility is set again on each bind.
 */
package com.galnodex.ctl_droid_wrap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.SettingItem;

import java.util.List;

/**
 * The billing account rows (service address, email). The value's tag says whether the row's
 * email is the billing account's (true), which the screen reads when the row is tapped.
 */
public class BillingInfoAdapter extends ArrayAdapter<SettingItem> {

    public BillingInfoAdapter(Context context, List<SettingItem> items) {
        super(context, R.layout.account_info_list_item, items);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.account_info_list_item, parent, false);
        SettingItem item = getItem(position);
        TextView title = row.findViewById(R.id.txtUserName);
        TextView info = row.findViewById(R.id.info);
        title.setText(item.getTitle());
        info.setText(item.getValue());
        info.setVisibility(View.VISIBLE);
        // Example: a row titled "Email" gets tag true and a row titled "Service Address" gets
        // false; the match is exact and case-sensitive.
        info.setTag("Email".equals(item.getTitle()));
        row.findViewById(R.id.biometricsSwitch).setVisibility(View.GONE);
        row.findViewById(R.id.biometricsInfo).setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the arrow's space in the row.
        row.findViewById(R.id.editArrow).setVisibility(item.isEditable() ? View.VISIBLE : View.INVISIBLE);
        return row;
    }
}
