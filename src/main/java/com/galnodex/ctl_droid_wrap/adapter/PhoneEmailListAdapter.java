package com.galnodex.ctl_droid_wrap.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.notifications.NotificationPreference;

import java.util.List;

/**
 * The notification topics with an e-mail and a text check box each. Every change is reported to
 * the screen (a {@link ListAdapterCallback}).
 */
public class PhoneEmailListAdapter extends ArrayAdapter<NotificationPreference> {

    /** The screen behind the list. */
    public interface ListAdapterCallback {
        /** The choices after a change (compared by the screen with the saved ones). */
        void onPreferencesChanged(List<NotificationPreference> preferences);

        void onPreferenceToggled(NotificationPreference preference, boolean hasChanged);
    }

    private final List<NotificationPreference> preferences;
    private final ListAdapterCallback callback;

    public PhoneEmailListAdapter(Activity activity, List<NotificationPreference> preferences) {
        // The base adapter gets the same list, so its count follows changes made here.
        super(activity, R.layout.notification_preference_row, preferences);
        this.preferences = preferences;
        this.callback = activity instanceof ListAdapterCallback ? (ListAdapterCallback) activity : null;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.notification_preference_row, parent, false);
        final NotificationPreference preference = preferences.get(position);
        ((TextView) row.findViewById(R.id.preferenceName)).setText(preference.getName());
        CheckBox email = row.findViewById(R.id.preferenceEmail);
        CheckBox text = row.findViewById(R.id.preferenceText);
        // A recycled row still carries the previous preference's listeners. Without clearing them,
        // the setChecked calls below would write into that preference and report a change.
        email.setOnCheckedChangeListener(null);
        text.setOnCheckedChangeListener(null);
        email.setChecked(preference.isEmailSelected());
        text.setChecked(preference.isTextSelected());
        email.setOnCheckedChangeListener((button, checked) -> {
            preference.setEmailSelected(checked);
            report(preference);
        });
        text.setOnCheckedChangeListener((button, checked) -> {
            preference.setTextSelected(checked);
            report(preference);
        });
        return row;
    }

    private void report(NotificationPreference preference) {
        if (callback != null) {
            callback.onPreferencesChanged(preferences);
            // hasChanged is always true here. The screen first gets the whole list, to compare it
            // with the saved choices.
            callback.onPreferenceToggled(preference, true);
        }
    }

    /** A text topic is chosen, so a mobile number is needed. */
    public boolean isPhoneRequired() {
        for (NotificationPreference preference : preferences) {
            // A topic whose text is required counts even when its box is unchecked.
            if (preference.isTextSelected() || preference.isTextRequired()) {
                return true;
            }
        }
        return false;
    }

    /** An e-mail topic is chosen, so an e-mail address is needed. */
    public boolean isEmailRequired() {
        for (NotificationPreference preference : preferences) {
            // A topic whose e-mail is required counts even when its box is unchecked.
            if (preference.isEmailSelected() || preference.isEmailRequired()) {
                return true;
            }
        }
        return false;
    }

    /** Unchecks every text choice (the mobile number was deleted). */
    public void clearPhoneSelections() {
        for (NotificationPreference preference : preferences) {
            preference.setTextSelected(false);
        }
        // This only redraws; the screen is not called back.
        notifyDataSetChanged();
    }
}
