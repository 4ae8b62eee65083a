/*
 * Fills the account info list, one row per setting with its title, its value and an edit arrow
 * when the setting is editable. The row titled "Biometrics" shows a switch and an info icon
 * instead, but only when the context is a BiometricToggleListener. That listener gives the switch
 * its state and hears its changes and info taps. isEnabled keeps the biometrics row and
 * non-editable rows from being clicked as rows.
 */
package com.galnodex.ctl_droid_wrap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.listeners.BiometricToggleListener;
import com.galnodex.ctl_droid_wrap.model.SettingItem;

import java.util.List;

/**
 * The account info rows (user name, names, password, security Q&A, biometrics). The biometrics
 * row shows a switch and an info icon that report to the screen, when it is a
 * {@link BiometricToggleListener}; rows that can't be edited show no arrow.
 */
public class ServiceInfoAdapter extends ArrayAdapter<SettingItem> {

    public ServiceInfoAdapter(Context context, List<SettingItem> items) {
        super(context, R.layout.account_info_list_item, items);
    }

    @NonNull
    @Override
    public View getView(final int position, View convertView, @NonNull ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.account_info_list_item, parent, false);
        SettingItem item = getItem(position);
        TextView title = row.findViewById(R.id.txtUserName);
        TextView info = row.findViewById(R.id.info);
        CompoundButton toggle = row.findViewById(R.id.biometricsSwitch);
        View infoIcon = row.findViewById(R.id.biometricsInfo);
        View arrow = row.findViewById(R.id.editArrow);
        title.setText(item.getTitle());
        info.setText(item.getValue());
        info.setTag(Boolean.FALSE);
        boolean biometrics = "Biometrics".equals(item.getTitle())
                && getContext() instanceof BiometricToggleListener;
        // The old listener is removed first, so setting the state of a recycled switch below does
        // not report a change.
        toggle.setOnCheckedChangeListener(null);
        toggle.setVisibility(biometrics ? View.VISIBLE : View.GONE);
        infoIcon.setVisibility(biometrics ? View.VISIBLE : View.GONE);
        info.setVisibility(biometrics ? View.GONE : View.VISIBLE);
        // INVISIBLE keeps the arrow's space, so values line up whether or not a row is editable.
        arrow.setVisibility(!biometrics && item.isEditable() ? View.VISIBLE : View.INVISIBLE);
        if (biometrics) {
            final BiometricToggleListener listener = (BiometricToggleListener) getContext();
            toggle.setChecked(listener.isBiometricsEnabled());
            toggle.setOnCheckedChangeListener((button, checked) -> {
                // Turning the switch on reports only true; turning it off goes to a separate call
                // with the row's position.
                if (checked) {
                    listener.onBiometricsToggled(true);
                } else {
                    listener.onBiometricsDisabled(position);
                }
            });
            infoIcon.setOnClickListener(view -> listener.onBiometricsInfoClicked(position));
        }
        return row;
    }

    @Override
    public boolean isEnabled(int position) {
        SettingItem item = getItem(position);
        // The title check does not look at the context, so the biometrics row is never clickable
        // as a row, even when it is shown like any other.
        return item != null && item.isEditable() && !"Biometrics".equals(item.getTitle());
    }
}
