/*
 * Wires the outage details screen to its ServiceDetailsViewModel at the moment the model is set:
 * taps on back, notify and submit go to model methods, and any edit in the SMS, email or call-back
 * fields calls onFieldChanged. There is no bind step, so this class does not fill the date, start
 * and duration texts or show and hide the detail, settings and error panels.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.activities.Header;
import com.galnodex.ctl_droid_wrap.viewmodel.ServiceDetailsViewModel;

import textwatcher.SimpleTextWatcher;

/**
 * Binding of layout activity_service_details: the outage's start, duration and date, the
 * resolution sign-up form (SMS, email, call back) and its error panel. Taps and field edits go
 * to the view model.
 */
public class ServiceDetailsBinding extends LegacyBinding {
    public final Header header;
    public final View backArrow;
    public final TextView dateView;
    public final TextView startView;
    public final TextView durationView;
    public final View detailsLayout;
    public final TextView notifyLink;
    public final View settingsLayout;
    public final EditText smsField;
    public final EditText emailField;
    public final EditText callbackField;
    public final Button submitButton;
    public final View errorLayout;
    public final TextView errorTitle;
    private ServiceDetailsViewModel viewModel;

    public ServiceDetailsBinding(View root) {
        super(root);
        header = root.findViewById(R.id.header);
        backArrow = root.findViewById(R.id.backArrow);
        dateView = root.findViewById(R.id.dateView);
        startView = root.findViewById(R.id.startView);
        durationView = root.findViewById(R.id.durationView);
        detailsLayout = root.findViewById(R.id.detailsLayout);
        notifyLink = root.findViewById(R.id.notifyLink);
        settingsLayout = root.findViewById(R.id.settingsLayout);
        smsField = root.findViewById(R.id.smsField);
        emailField = root.findViewById(R.id.emailField);
        callbackField = root.findViewById(R.id.callbackField);
        submitButton = root.findViewById(R.id.submitButton);
        errorLayout = root.findViewById(R.id.errorLayout);
        errorTitle = root.findViewById(R.id.errorTitle);
    }

    public void setViewModel(ServiceDetailsViewModel viewModel) {
        this.viewModel = viewModel;
        // The lambdas and the watcher capture this parameter, so every tap and edit reaches the
        // model given here; it must therefore be non-null before the user taps or types.
        final ServiceDetailsViewModel model = viewModel;
        backArrow.setOnClickListener(view -> model.onBackClick());
        notifyLink.setOnClickListener(view -> model.onNotifyClick());
        submitButton.setOnClickListener(view -> model.onSaveClick());
        // One watcher instance is shared by all three fields and passes neither the field nor its
        // text, so onFieldChanged has to read the fields it needs; a programmatic setText on any
        // of them also triggers it.
        SimpleTextWatcher watcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                model.onFieldChanged();
            }
        };
        smsField.addTextChangedListener(watcher);
        emailField.addTextChangedListener(watcher);
        callbackField.addTextChangedListener(watcher);
    }
}
