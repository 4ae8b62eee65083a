/*
 * Shows the first outage in the application's stored outage list and lets the user change the SMS,
 * email and callback contacts that are told about it. On create it either shows the error layout,
 * when no wtn is stored, or posts the first outage's wtn, outage id and account number to a
 * details endpoint. A success status switches to the details layout with the fields prefilled from
 * the application's notification details. Save events from the view model validate the fields,
 * build an update body by comparing them with the stored subscriptions, and post it. The
 * application object holds the shared state (outages, notification details, account number,
 * tracking), so it is set in onCreate before any helper runs.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.binding.ServiceDetailsBinding;
import com.galnodex.ctl_droid_wrap.common.DateFormatter;
import com.galnodex.ctl_droid_wrap.custom.GalnoDex;
import com.galnodex.ctl_droid_wrap.listeners.ApiCallback;
import com.galnodex.ctl_droid_wrap.listeners.ConfirmCallback;
import com.galnodex.ctl_droid_wrap.model.ApiResponse;
import com.galnodex.ctl_droid_wrap.model.NavigationEvent;
import com.galnodex.ctl_droid_wrap.model.OutageDetailsResponse;
import com.galnodex.ctl_droid_wrap.util.AccountNumberUtil;
import com.galnodex.ctl_droid_wrap.viewmodel.ServiceDetailsViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import org.json.JSONObject;

/**
 * Screen for one outage. The view model raises back, notify, save and validity events, and this
 * class answers each one with requests, dialogs and tracking calls.
 */
public class ServiceDetailsActivity extends BaseActivity {

    /**
     * Source of the back, notify, save and validity events; it is created from the
     * ViewModelProvider, so it lives as long as this activity's scope.
     */
    ServiceDetailsViewModel viewModel;
    /**
     * Application instance cast in onCreate; every helper reads outages, notification details and
     * the account number from it.
     */
    GalnoDex app;
    ServiceDetailsBinding binding;
    /**
     * Gives the phone and email checks used both by validateInputs and by the change checks that
     * enable the submit button.
     */
    AccountNumberUtil accountNumberUtil = new AccountNumberUtil();

    /**
     * Posts the first outage's identifiers and hands the parsed reply to showDetails or showError.
     * If the guard fails the body is sent as an empty JSON object, and any JSON error is
     * swallowed, so the request is always sent.
     */
    private void fetchOutageDetails() {
        showProgress();

        JSONObject requestBody = new JSONObject();

        try {
            if (app != null && app.getOutages() != null && app.getOutages().getOutages() != null) {
                requestBody.put("wtn", app.getOutages().getOutages().get(0).getWtn());
                requestBody.put("outageId", app.getOutages().getOutages().get(0).getOutageId());
                requestBody.put("accountNumber", app.getAccountNumber());
            }
        } catch (Exception ignored) {
        }

        makeRequest(
                "POST",
                "https://eam.service.example/eam/api/getMelleMexNotificationDetails.do",
                requestBody.toString(),
                false,
                new ApiCallback() {
                    @Override
                    public void onSuccess(String body) {
                        hideProgress();
                        // Read in the finally block, so a bad status and a parse exception are
                        // each tracked exactly once.
                        boolean valid = false;

                        String apiEndPoint = "getMelleMexNotificationDetails.do";
                        // Default failure text is the null-response string with the endpoint name
                        // appended; it is kept when the body parses to null or has no data.
                        String error = getResources().getString(R.string.response_string_is_null_from_api)+apiEndPoint;

                        try {
                            OutageDetailsResponse outages = new com.google.gson.GsonBuilder().create().fromJson(body, OutageDetailsResponse.class);

                            // The status is compared without regard to case, so "SUCCESS" also
                            // counts as success.
                            if (outages != null && outages.getData() != null && outages.getData().getStatus().equalsIgnoreCase("success")) {
                                valid = true;
                                app.setOutageDetails(outages);
                                showDetails();
                            } else {
                                showError();

                                // The server's message replaces the default text only when it is
                                // non-empty.
                                if (outages != null && outages.getData() != null && !TextUtils.isEmpty(outages.getData().getMessage()))
                                {
                                    error = outages.getData().getMessage();
                                }
                            }
                        } catch (Exception e) {
                            // The exception message becomes the tracked error. The layout is not
                            // switched on this path.
                            error = e.getMessage();
                        } finally {
                            if (!valid) {
                                trackFetchFailure(error);
                            }
                        }
                    }

                    @Override
                    public void onError(String error) {
                        // A transport failure only switches to the error layout and sends no
                        // failure tracking.
                        hideProgress();
                        showError();
                    }
                }
        );
    }

    /**
     * Turns "MM/dd/yyyy" into "MMMM dd, yyyy", a full month name followed by a two-digit day and
     * the year, in the default locale. A null date leaves dateView as it is, and a parse failure
     * is only logged.
     */
    private void showStartDate(String date) {

        if (date != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
            SimpleDateFormat outPutDate = new SimpleDateFormat("MMMM dd, yyyy");
            try {
                String dateString = outPutDate.format(sdf.parse(date));

                binding.dateView.setText(dateString);
            } catch (ParseException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reports a save failure under the signup-error path, with the error text appended after
     * "submit_failed:[".
     */
    private void trackSubmitFailure(String errorInfo) {
        StringBuilder trackingUrl = new StringBuilder();
        trackingUrl.append("my_settings|message_center|service_outage_details|notification_signup|modal|error|");
        trackingUrl.append("submit_failed:[" + errorInfo);
        app.trackError(trackingUrl.toString());
    }

    /**
     * True when at least one of the three contact fields counts as changed against the stored
     * subscriptions; this drives whether submit is enabled.
     */
    private boolean hasChanges() {
        return (smsChanged() || emailChanged() || callbackChanged());
    }

    /**
     * The emitted Boolean is ignored and the button state is recomputed from the current fields
     * each time the view model signals a change.
     */
    private void observeValidity() {
        viewModel.getValidityChanged().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean valid) {
                binding.submitButton.setEnabled(hasChanges());
            }
        });
    }

    /**
     * Empty fields pass, which lets a user clear a subscription. Fields are checked in the order
     * SMS, email, callback, and the first invalid one shows its dialog and returns false, so only
     * one message appears at a time.
     */
    private boolean validateInputs() {
        String smsNumber = binding.smsField.getText().toString().trim();
        String emailAddress = binding.emailField.getText().toString().trim();
        String callbackPhone = binding.callbackField.getText().toString().trim();

        if (smsNumber.length() > 0) {
            if (!accountNumberUtil.isValidPhone(smsNumber)) {
                app.trackView("my_settings|message_center|service_outage_details|modal|exception|mobile_phone_requires_ten_numbers");
                showDialog("", getResources().getString(R.string.mobile_number_require_ten_digit), "ok", false, new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        app.trackClick("my_settings|message_center|service_outage_details|modal|exception|mobile_phone_requires_ten_numbers|link|ok");
                    }
                });
                return false;
            }
        }

        if (emailAddress.length() > 0) {
            if (!accountNumberUtil.isValidEmail(emailAddress)) {
                app.trackView("my_settings|message_center|service_outage_details|modal|exception|email_address_incomplete");
                showDialog("", getResources().getString(R.string.invalid_email_input), "ok", false, new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        app.trackClick("my_settings|message_center|service_outage_details|modal|exception|email_address_incomplete|link|ok");
                    }
                });
                return false;
            }
        }

        if (callbackPhone.length() > 0) {
            if (!accountNumberUtil.isValidPhone(callbackPhone)) {
                app.trackView("my_settings|message_center|service_outage_details|modal|exception|phone_requires_ten_numbers");
                showDialog("", getResources().getString(R.string.phone_number_require_ten_digit), "ok", false, new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        app.trackClick("my_settings|message_center|service_outage_details|modal|exception|phone_requires_ten_numbers|link|ok");
                    }
                });
                return false;
            }
        }

        return true;
    }

    /**
     * Each notify event tracks the click and re-runs the details request. The event value itself
     * is not read.
     */
    private void observeNotifyEvent() {
        viewModel.getNotifyEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean fire) {
                app.trackClick("my_settings|message_center|service_outage_details|link|get_notified_outage_resolved");
                fetchOutageDetails();
            }
        });
    }

    /**
     * Saving runs validation first, so invalid input leaves only the dialog and sends no request.
     */
    private void observeSaveEvent() {
        viewModel.getSaveEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean saveEvent) {
                app.trackClick("my_settings|message_center|service_outage_details|notification_form|button|save");
                if (validateInputs()) {
                    submitUpdate();
                }
            }
        });
    }

    /**
     * Fills the duration and start time from the first outage. An empty or missing list leaves
     * both views unchanged. The start view shows the unknown text when the date is null or the
     * formatter throws.
     */
    private void showOutageInfo() {

        if (app.getOutages() != null && app.getOutages().getOutages() != null && !app.getOutages().getOutages().isEmpty()) {
            showOutageDuration(app.getOutages().getOutages().get(0).getDuration());

            if (app.getOutages().getOutages().get(0).getStartDate() != null) {
                try {
                    binding.startView.setText(DateFormatter.getInstance().formatTime(app.getOutages().getOutages().get(0).getStartDate()));
                } catch (Exception e) {
                    e.printStackTrace();
                    binding.startView.setText(R.string.unknown);
                }
            } else {
                binding.startView.setText(R.string.unknown);
            }
        }
    }

    /**
     * A "Date" extra on the intent wins. Without one, a date is derived from the first outage's
     * duration only if that outage is not yet marked notified. An already-notified outage with no
     * extra gives a null date, so the date view is not touched.
     */
    private void handleIntent(Intent intent) {
        String startDate = null;

        try {
            if (intent != null && intent.getStringExtra("Date") != null) {
                startDate = intent.getStringExtra("Date");
            } else {
                if (app.getOutages() != null && app.getOutages().getOutages() != null && app.getOutages().getOutages().get(0) != null && !app.getOutages().getOutages().get(0).isNotified()) {
                    app.trackClick("local_notification|service_outage_alert|link|view_details");
                    // The flag is set before the refresh, and it keeps this branch from running
                    // again for the same outage on a later intent.
                    app.getOutages().getOutages().get(0).setNotified(true);
                    app.refreshNotifications("", false);

                    if (app.getOutages().getOutages().get(0).getDuration() != null) {
                        startDate = DateFormatter.getInstance().formatOutageDate(app.getOutages().getOutages().get(0).getDuration());
                    }
                }
            }

            showStartDate(startDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Swaps in the details and settings layouts and hides the error views and the duration.
     */
    private void showDetails() {

        binding.detailsLayout.setVisibility(View.VISIBLE);
        binding.errorLayout.setVisibility(View.GONE);
        binding.errorTitle.setVisibility(View.GONE);
        binding.settingsLayout.setVisibility(View.VISIBLE);
        binding.durationView.setVisibility(View.GONE);

        // Fields are prefilled only when stored subscriptions exist; otherwise they keep whatever
        // text they had.
        if (app.getNotificationDetails() != null && app.getNotificationDetails().getDetails() != null
                && app.getNotificationDetails().getDetails().getSubscriptions() != null) {
            binding.smsField.setText(app.getNotificationDetails().getDetails().getSubscriptions().getSmsNumber());
            binding.emailField.setText(app.getNotificationDetails().getDetails().getSubscriptions().getEmail());
            binding.callbackField.setText(app.getNotificationDetails().getDetails().getSubscriptions().getCallbackTn());
        }

        // Computed after prefilling, so values equal to the stored ones do not count as changes
        // and the button starts disabled.
        binding.submitButton.setEnabled(hasChanges());
    }

    /**
     * Opposite of showDetails, except that the duration view is shown here together with the
     * error.
     */
    private void showError() {
        binding.errorLayout.setVisibility(View.VISIBLE);
        binding.errorTitle.setVisibility(View.VISIBLE);
        binding.durationView.setVisibility(View.VISIBLE);
        binding.detailsLayout.setVisibility(View.GONE);
        binding.settingsLayout.setVisibility(View.GONE);
    }

    /**
     * Reports a failed details fetch, with the error text appended after
     * "service_outage_details:[".
     */
    private void trackFetchFailure(String errorInfo) {
        app.trackError("my_settings|message_center|service_outage_details:[" + errorInfo);
    }

    /**
     * The body always carries accountNumber, and outageId and wtn when they are present. For each
     * channel, a non-empty field becomes an UPDATE node and a blank field with a stored value
     * becomes a REMOVE node. When both are blank the node is left out. A JSON error partway
     * through returns whatever was put so far.
     */
    private String buildUpdateBody() {

        JSONObject requestBody = new JSONObject();
        JSONObject emailNode = new JSONObject();
        JSONObject callbackNode = new JSONObject();
        JSONObject smsNode = new JSONObject();

        try {

            requestBody.put("accountNumber", app.getAccountNumber());

            if (app.getNotificationDetails() != null && app.getNotificationDetails().getDetails() != null && !TextUtils.isEmpty(app.getNotificationDetails().getDetails().getOutageId())) {
                requestBody.put("outageId", app.getNotificationDetails().getDetails().getOutageId());
            }

            if (app.getOutages() != null && app.getOutages().getOutages() != null && !TextUtils.isEmpty(app.getOutages().getOutages().get(0).getWtn())) {
                requestBody.put("wtn", app.getOutages().getOutages().get(0).getWtn());
            }

            // A cleared field removes the subscription that was stored before
            if (binding.emailField.getText().toString().trim().length() > 0) {
                // A non-empty field is sent as UPDATE even when it equals the stored value. The
                // trimmed text is sent.
                emailNode.put("emailAddress", binding.emailField.getText().toString().trim());
                emailNode.put("action", "UPDATE");
                requestBody.put("emailSubscription", emailNode);
            } else if (app.getNotificationDetails() != null && app.getNotificationDetails().getDetails() != null && app.getNotificationDetails().getDetails().getSubscriptions() != null &&
                    !TextUtils.isEmpty(app.getNotificationDetails().getDetails().getSubscriptions().getEmail()) &&
                    binding.emailField.getText().toString().trim().length() == 0) {
                emailNode.put("emailAddress", app.getNotificationDetails().getDetails().getSubscriptions().getEmail());
                emailNode.put("action", "REMOVE");
                requestBody.put("emailSubscription", emailNode);
            }

            // Same UPDATE/REMOVE rule as email, for the callback number under
            // callbackSubscription.
            if (binding.callbackField.getText().toString().trim().length() > 0) {
                callbackNode.put("callbackTn", binding.callbackField.getText().toString().trim());
                callbackNode.put("action", "UPDATE");
                requestBody.put("callbackSubscription", callbackNode);
            } else if (app.getNotificationDetails() != null && app.getNotificationDetails().getDetails() != null && app.getNotificationDetails().getDetails().getSubscriptions() != null &&
                    !TextUtils.isEmpty(app.getNotificationDetails().getDetails().getSubscriptions().getCallbackTn()) &&
                    binding.callbackField.getText().toString().trim().length() == 0) {
                callbackNode.put("callbackTn", app.getNotificationDetails().getDetails().getSubscriptions().getCallbackTn());
                callbackNode.put("action", "REMOVE");
                requestBody.put("callbackSubscription", callbackNode);
            }

            // Same rule again for the SMS number under smsSubscription.
            if (binding.smsField.getText().toString().trim().length() > 0) {
                smsNode.put("smsNumber", binding.smsField.getText().toString().trim());
                smsNode.put("action", "UPDATE");
                requestBody.put("smsSubscription", smsNode);
            } else if (app.getNotificationDetails() != null && app.getNotificationDetails().getDetails() != null && app.getNotificationDetails().getDetails().getSubscriptions() != null &&
                    !TextUtils.isEmpty(app.getNotificationDetails().getDetails().getSubscriptions().getSmsNumber()) &&
                    binding.smsField.getText().toString().trim().length() == 0) {
                smsNode.put("smsNumber", app.getNotificationDetails().getDetails().getSubscriptions().getSmsNumber());
                smsNode.put("action", "REMOVE");
                requestBody.put("smsSubscription", smsNode);
            }

        } catch (Exception ignored) {
        }


        return requestBody.toString();
    }

    /**
     * Sends the update body, built from the fields as they are at this moment, and reports the
     * outcome in a dialog.
     */
    private void submitUpdate() {
        showProgress();

        makeRequest(
                "POST",
                "https://eam.service.example/eam/api/updateMelleMexNotification.do",
                buildUpdateBody(),
                false,
                new ApiCallback() {
                    @Override
                    public void onSuccess(String body) {
                        hideProgress();
                        // Checked in the finally block so that every failed outcome inside this
                        // callback is passed to trackSubmitFailure once.
                        boolean success = false;

                        String apiEndPoint = "updateMelleMexNotification.do";
                        String error = getResources().getString(R.string.response_string_is_null_from_api)+apiEndPoint;

                        try {
                            ApiResponse response = new com.google.gson.GsonBuilder().create().fromJson(body, ApiResponse.class);

                            if (response != null && response.getStatus() != null && response.getStatus().equalsIgnoreCase("success")) {
                                success = true;
                                app.trackView("my_settings|message_center|service_outage_details|" +
                                        "notification_signup|modal|success");
                                // Only the success dialog finishes the activity when confirmed.
                                // The error dialogs leave the screen open so the user can retry.
                                showDialog("", getResources().getString(R.string.update_outage_details_success), "ok", false, new ConfirmCallback() {
                                    @Override
                                    public void onConfirm() {
                                        app.trackClick("my_settings|message_center|service_outage_details|notification_signup|modal|success|link|ok");
                                        finish();
                                    }
                                });
                            } else {
                                app.trackView("my_settings|message_center|service_outage_details|notification_signup|modal|error|submit_failed");
                                showDialog("", getResources().getString(R.string.sorry_something_prevented_from_updating), "CLOSE", false, new ConfirmCallback() {
                                    @Override
                                    public void onConfirm() {
                                        app.trackClick("my_settings|message_center|service_outage_details|notification_signup|modal|error|submit_failed|link|close");
                                    }
                                });

                                // A non-empty server message replaces the default null-response
                                // text in the tracked error.
                                if (response != null && !TextUtils.isEmpty(response.getMessage()))
                                {
                                    error = response.getMessage();
                                }
                            }

                        } catch (Exception e) {
                            // A parse failure shows the same error dialog as a bad status, and the
                            // exception message is tracked instead.
                            error = e.getMessage();

                            app.trackView("my_settings|message_center|service_outage_details|notification_signup|modal|error|submit_failed");
                            showDialog("", getResources().getString(R.string.sorry_something_prevented_from_updating), "CLOSE", false, new ConfirmCallback() {
                                @Override
                                public void onConfirm() {
                                    app.trackClick("my_settings|message_center|service_outage_details|notification_signup|modal|error|submit_failed|link|close");
                                }
                            });

                        } finally {


                            if (!success) {
                                trackSubmitFailure(error);
                            }

                        }
                    }

                    @Override
                    public void onError(String error) {
                        // A transport failure shows the error dialog but is not passed to
                        // trackSubmitFailure.
                        hideProgress();
                        app.trackView("my_settings|message_center|service_outage_details|notification_signup|modal|error|submit_failed");
                        showDialog("", getResources().getString(R.string.sorry_something_prevented_from_updating), "CLOSE", false, new ConfirmCallback() {
                            @Override
                            public void onConfirm() {
                                app.trackClick("my_settings|message_center|service_outage_details|notification_signup|modal|error|submit_failed|link|close");
                            }
                        });
                    }
                }
        );
    }

    /**
     * When there are no stored subscriptions or the stored email is empty, the field counts as
     * changed only if it holds a valid email, so a half-typed address keeps submit disabled. When
     * an email is stored, any difference counts, including a blank field (blank does not equal the
     * stored value), which allows a removal.
     */
    private boolean emailChanged() {
        boolean emailChanged = false;

        if (app.getNotificationDetails() != null && app.getNotificationDetails().getDetails() != null && app.getNotificationDetails().getDetails().getSubscriptions() != null) {

            if (app.getNotificationDetails().getDetails().getSubscriptions().getEmail().length() == 0) {
                emailChanged = accountNumberUtil.isValidEmail(binding.emailField.getText().toString().trim());
            } else {
                emailChanged = !(binding.emailField.getText().toString().trim().equals(app.getNotificationDetails().getDetails().getSubscriptions().getEmail()));
            }

        } else {
            emailChanged = accountNumberUtil.isValidEmail(binding.emailField.getText().toString().trim());
        }

        return emailChanged;
    }

    /**
     * Same rule as emailChanged for the SMS number, with the phone check taking the place of the
     * email check.
     */
    private boolean smsChanged() {
        boolean smsChanged = false;

        if (app.getNotificationDetails() != null && app.getNotificationDetails().getDetails() != null && app.getNotificationDetails().getDetails().getSubscriptions() != null) {

            if (app.getNotificationDetails().getDetails().getSubscriptions().getSmsNumber().length() == 0) {
                smsChanged = accountNumberUtil.isValidPhone(binding.smsField.getText().toString().trim());
            } else {
                smsChanged = !(binding.smsField.getText().toString().trim().equals(app.getNotificationDetails().getDetails().getSubscriptions().getSmsNumber()));
            }

        } else {
            smsChanged = accountNumberUtil.isValidPhone(binding.smsField.getText().toString().trim());
        }

        return smsChanged;

    }

    /**
     * Same rule for the callback number, using the phone check.
     */
    private boolean callbackChanged() {
        boolean callbackChanged = false;

        if (app.getNotificationDetails() != null && app.getNotificationDetails().getDetails() != null && app.getNotificationDetails().getDetails().getSubscriptions() != null) {

            if (app.getNotificationDetails().getDetails().getSubscriptions().getCallbackTn().length() == 0) {
                callbackChanged = accountNumberUtil.isValidPhone(binding.callbackField.getText().toString().trim());
            } else {
                callbackChanged = !(binding.callbackField.getText().toString().trim().equals(app.getNotificationDetails().getDetails().getSubscriptions().getCallbackTn()));
            }

        } else {
            callbackChanged = accountNumberUtil.isValidPhone(binding.callbackField.getText().toString().trim());
        }

        return callbackChanged;
    }

    /**
     * Removes the app's notification posted under id 1 with no tag; any exception, such as a
     * missing service, is ignored.
     */
    public void cancelNotification() {
        try {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(1);
        } catch (Exception ignored) {
        }
    }

    public void showOutageDuration(String minutes) {
        try {

            // Splits the total minutes into days, hours and minutes
            int remainderMinutes = Integer.parseInt(minutes) % 60;
            // For "1570": the remainder is 1570 % 60 = 10, the whole hours are (1570 - 10) / 60 =
            // 26, the days are 26 / 24 = 1 and the hours left are 26 - 24 = 2, giving 1 day, 2
            // hours, 10 minutes. A null or non-numeric value throws and leaves the view unchanged.
            int days = (((Integer.parseInt(minutes) - remainderMinutes) / 60) / 24);
            int totalHours = ((Integer.parseInt(minutes) - remainderMinutes) / 60);
            int remainHours = totalHours - (days * 24);

            // Format arguments go in the order days, hours, minutes.
            String outageDuration = getString(R.string.hsi_outage_duartion, days, remainHours, remainderMinutes);
            binding.durationView.setText(outageDuration);

        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The binding, view model and app must be set in this order, before any helper that reads
     * them. The details request starts before the observers are registered.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_service_details);
        viewModel = new ViewModelProvider(this).get(ServiceDetailsViewModel.class);
        app = (GalnoDex) getApplication();

        binding.setViewModel(viewModel);

        // With no stored wtn no request is sent; the error is tracked and the error layout is
        // shown.
        if (app.getOutages() == null || app.getOutages().getOutages() == null ||
                app.getOutages().getOutages().get(0).getWtn() == null || TextUtils.isEmpty(app.getOutages().getOutages().get(0).getWtn())) {
            app.trackError("my_settings|message_center|service_outage_details:[no_wtn_from_response");
            showError();
        } else {
            fetchOutageDetails();
        }

        try {
            // The header and its button are checked for null because the layout may not provide
            // them; a null pointer is ignored silently.
            if (binding.header != null && binding.header.notificationButton != null) {
                binding.header.notificationButton.setVisibility(View.GONE);
            }
        } catch (NullPointerException e) {
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            binding.header.hideTutorialIcon();
        } catch (NullPointerException e) {
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The intent is handled first so the start date is shown, then the outage info is filled
        // in and the notification is cleared.
        handleIntent(getIntent());
        showOutageInfo();
        cancelNotification();
        observeNotifyEvent();
        observeSaveEvent();
        observeValidity();

        // A back event tracks the icon click and closes the screen.
        viewModel.getBackEvent().observe(this, new Observer<NavigationEvent>() {
            @Override
            public void onChanged(NavigationEvent navigationEvent) {
                app.trackClick("my_settings|message_center|service_outage_details|icon|back");
                finish();
            }
        });
    }

    /**
     * An existing instance that receives a new intent refreshes the date, outage info and
     * notification, but does not fetch the details again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
        showOutageInfo();
        cancelNotification();
    }

    /**
     * The view is tracked each time the screen comes back to the foreground, not only on creation.
     */
    @Override
    protected void onResume() {
        super.onResume();
        app.trackView("my_settings|message_center|service_outage_details");
    }

}
