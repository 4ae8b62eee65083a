/*
 * Connects the notification settings layout to a NotificationPreferencesViewModel. The constructor
 * looks up every view once. setViewModel stores the model and asks for a rebind, and bindViewModel
 * then wires the tap handlers and decides which controls are on or shown, based on the model's
 * NotificationSettingsState. The binding observes that state object, so any change it announces
 * comes back through stateCallback as another rebind. That observation follows the root view's
 * window attachment.
 */
package com.galnodex.ctl_droid_wrap.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.Observable;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.activities.Footer;
import com.galnodex.ctl_droid_wrap.activities.Header;
import com.galnodex.ctl_droid_wrap.adapter.NonScrollListView;
import com.galnodex.ctl_droid_wrap.binding.LegacyBinding;
import com.galnodex.ctl_droid_wrap.viewmodel.NotificationPreferencesViewModel;

/**
 * Binding of layout activity_simple_pay_notification: the prepaid notification settings, the
 * e-mail and mobile number with their edit, delete and cancel links, the topics list and save.
 */
public class ActivitySimplePayNotificationBinding extends LegacyBinding {
    public final Header header;
    public final Footer navigationView;
    public final View backIcon;
    public final EditText emailInput;
    public final EditText confirmEmailInput;
    public final View editEmailLink;
    public final TextView phoneNumberText;
    public final EditText phoneInput;
    public final TextView mobileNumberLabel;
    public final View deleteMobileLink;
    public final NonScrollListView notificationList;
    public final View saveButton;
    public final View cancelLink;
    private NotificationPreferencesViewModel viewModel;
    /**
     * The state object this binding is registered on, compared by identity with the model's
     * current state on each bind; null before the first full bind.
     */
    private com.galnodex.ctl_droid_wrap.model.notifications.NotificationSettingsState boundState;
    /**
     * One shared instance, so the same callback can later be removed; any property change,
     * whatever its id, leads to a full rebind.
     */
    private final Observable.OnPropertyChangedCallback stateCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            requestRebind();
        }
    };

    public ActivitySimplePayNotificationBinding(View root) {
        super(root);
        header = root.findViewById(R.id.header);
        navigationView = root.findViewById(R.id.footer);
        backIcon = root.findViewById(R.id.backIcon);
        emailInput = root.findViewById(R.id.emailInput);
        confirmEmailInput = root.findViewById(R.id.confirmEmailInput);
        editEmailLink = root.findViewById(R.id.editEmailLink);
        phoneNumberText = root.findViewById(R.id.phoneNumberText);
        phoneInput = root.findViewById(R.id.phoneInput);
        mobileNumberLabel = root.findViewById(R.id.mobileNumberLabel);
        deleteMobileLink = root.findViewById(R.id.deleteMobileLink);
        notificationList = root.findViewById(R.id.notificationList);
        saveButton = root.findViewById(R.id.saveButton);
        cancelLink = root.findViewById(R.id.cancelLink);
        // Ties observing the state to the window, so a detached screen stops rebinding on changes
        // and reattaching resumes; before the first bind there is no state, so both handlers do
        // nothing.
        root.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (boundState != null) {
                    boundState.addOnPropertyChangedCallback(stateCallback);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (boundState != null) {
                    boundState.removeOnPropertyChangedCallback(stateCallback);
                }
            }
        });
    }

    public void setViewModel(NotificationPreferencesViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    public NotificationPreferencesViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void bindViewModel() {
        // Without a model or state the method returns before touching any view, so handlers and
        // visibilities from an earlier bind stay as they were.
        if (viewModel == null || viewModel.getState() == null) {
            return;
        }
        // The lambdas capture this local, so a tap goes to the model that was current when they
        // were set; a later bind replaces them.
        final NotificationPreferencesViewModel model = viewModel;
        backIcon.setOnClickListener(view -> model.onBackClick());
        editEmailLink.setOnClickListener(view -> model.onEditEmailClick());
        mobileNumberLabel.setOnClickListener(view -> model.onEditPhoneClick());
        deleteMobileLink.setOnClickListener(view -> model.onDeleteMobileClick());
        saveButton.setOnClickListener(view -> model.onSaveClick());
        cancelLink.setOnClickListener(view -> model.onCancelClick());
        // Moving the callback from the old state to the new one keeps only the current state
        // driving rebinds, and a replaced state stops calling into this binding.
        if (model.getState() != boundState) {
            if (boundState != null) {
                boundState.removeOnPropertyChangedCallback(stateCallback);
            }
            boundState = model.getState();
            boundState.addOnPropertyChangedCallback(stateCallback);
        }
        // editing is the inverse of readOnly, which starts true, so a fresh state shows a disabled
        // e-mail field and hides the confirm, phone and cancel controls until editing begins.
        boolean editing = boundState.isEditing();
        emailInput.setEnabled(editing);
        confirmEmailInput.setVisibility(editing ? View.VISIBLE : View.GONE);
        phoneInput.setVisibility(editing ? View.VISIBLE : View.GONE);
        cancelLink.setVisibility(editing ? View.VISIBLE : View.GONE);
        saveButton.setEnabled(boundState.isSaveEnabled());
    }
}
