/*
 * Runs the notification settings screen, where the user views and edits which alerts go to their
 * email and mobile phone and changes those contact details. onCreate calls initBinding, which
 * builds the data binding and view model and shows a loading state. It then attaches observers for
 * the view model's LiveData streams and text watchers that push typed phone and email into the
 * shared NotificationSettingsState. The preferences response is parsed with Gson into two tokens
 * and a preference list that fills the adapter. On save, those same tokens and list go back
 * through updatePreferences, and the update response either shows a success dialog that closes the
 * screen or tracks an error.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.adapter.NonScrollListView;
import com.galnodex.ctl_droid_wrap.adapter.PhoneEmailListAdapter;
import com.galnodex.ctl_droid_wrap.common.Logger;
import com.galnodex.ctl_droid_wrap.databinding.ActivitySimplePayNotificationBinding;
import com.galnodex.ctl_droid_wrap.listeners.ActivityNavigationHelper;
import com.galnodex.ctl_droid_wrap.listeners.ConfirmDialogListener;
import com.galnodex.ctl_droid_wrap.listeners.HeaderClickListener;
import com.galnodex.ctl_droid_wrap.listeners.NotificationListener;
import com.galnodex.ctl_droid_wrap.listeners.ResultCallback;
import com.galnodex.ctl_droid_wrap.model.ApiResponse;
import com.galnodex.ctl_droid_wrap.model.notifications.NotificationPreference;
import com.galnodex.ctl_droid_wrap.model.notifications.NotificationPreferencesResponse;
import com.galnodex.ctl_droid_wrap.model.notifications.NotificationSettingsState;
import com.galnodex.ctl_droid_wrap.viewmodel.NotificationPreferencesViewModel;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class SimplePayNotificationActivity extends BaseActivity implements HeaderClickListener, NotificationListener, PhoneEmailListAdapter.ListAdapterCallback {

    /**
     * Used only to write debug traces of the two preference responses, under the "OkHttp" logger
     * name.
     */
    private final Logger apiLogger;
    ActivitySimplePayNotificationBinding binding;
    private NotificationPreferencesViewModel viewModel;
    /**
     * Both tokens come from the last successful preferences response and are passed unchanged to
     * updatePreferences on save; they stay null until that response arrives.
     */
    private String primaryToken;
    private String secondaryToken;
    private Header headerView;
    /**
     * Starts empty and is replaced by the list the view model builds from the response; the same
     * list object is handed to the adapter and later to updatePreferences.
     */
    private List<NotificationPreference> notificationPreferences = new ArrayList<>();
    private PhoneEmailListAdapter listAdapter;
    private NonScrollListView notificationListView;
    /**
     * Set by onPreferencesChanged when any toggle differs from the state's preferences;
     * onCancelEdit reads it to decide whether cancel simply closes the screen.
     */
    private boolean preferencesChanged = false;

    public SimplePayNotificationActivity() {
        Logger.getLogger(this.getClass().getSimpleName());
        apiLogger = Logger.getLogger("OkHttp");
    }

    /**
     * Both error streams lead to identical handling: hide loading, track the error and delegate to
     * onApiFailure.
     */
    private void observeFailureEvents() {

        viewModel.getPreferencesError().observe(this, this::onFailureEvent);
        viewModel.getUpdateError().observe(this, this::onFailureEventAlt);
    }

    private void observeAccountResponses() {

        viewModel.getPreferencesResponse().observe(this, this::handleGetPreferencesResponse);
        viewModel.getUpdateResponse().observe(this, this::handleUpdatePreferencesResponse);
    }

    private void onFailureEvent(String result) {

        // Handle failure
        hideLoading();
        trackError(result);
        onApiFailure(result, SimplePayNotificationActivity.this);
    }

    /**
     * The result passes two checks: isApiSuccess from the navigation helper, then the parsed
     * status compared to "success" ignoring case. A null ApiResponse also takes the error branch,
     * which re-parses the same JSON as a bare ApiResponse to read its message and shows the
     * generic error dialog. If fromJson returns null, nothing happens. Exceptions, including a
     * null status, are only tracked and no dialog is shown.
     */
    private void handleGetPreferencesResponse(String result) {

        // Handle success
        hideLoading();
        if (isApiSuccess(result, SimplePayNotificationActivity.this)) {
            try {
                NotificationPreferencesResponse response;
                Gson gson = new Gson();
                response = gson.fromJson(result, NotificationPreferencesResponse.class);
                if (response != null) {
                    ApiResponse apiResponse = response.getApiResponse();
                    if (apiResponse != null && apiResponse.getStatus().equalsIgnoreCase("success")) {
                        // An empty or missing preference list is a success with nothing to show,
                        // so the earlier tokens, list and adapter are kept.
                        if (response.getData() != null && response.getData().getPreferences() != null && response.getData().getPreferences().size() > 0) {
                            // we have a valid notification preferences response
                            primaryToken = response.getData().getPrimaryToken();
                            secondaryToken = response.getData().getSecondaryToken();
                            notificationPreferences = viewModel.buildPreferenceList(response.getData());
                            populateList();
                        }
                    } else {
                        ApiResponse apiError;
                        gson = new Gson();
                        apiError = gson.fromJson(result, ApiResponse.class);
                        if (apiError != null && apiError.getMessage() != null)
                            trackError(apiError.getMessage());
                        else
                            trackError(this.getResources().getString(R.string.response_string_is_null_from_api) + "getNotificationPreferences.do");
                        showErrorDialog(getString(R.string.something_went_wrong), true);
                    }
                }
            } catch (Exception e) {
                trackError(e.getMessage());
            }
        }
        // Written whatever the outcome, including when isApiSuccess rejected the result.
        apiLogger.debug("OkHttp ApiResponse: \n" +
                "ApiType: POST\n" +
                " ApiName: https://accounts.example/eam/api/ec/v1/getNotificationPreferences.do \n" +
                " Response: " + result);

    }

    private void onFailureEventAlt(String result) {

        // Handle failure
        hideLoading();
        trackError(result);
        onApiFailure(result, SimplePayNotificationActivity.this);
    }

    /**
     * Unlike the get response, the whole body is parsed directly as an ApiResponse. A null parse
     * result or null status throws inside the try and is only tracked, with no dialog.
     */
    private void handleUpdatePreferencesResponse(String result) {

        // Handle success
        hideLoading();
        if (isApiSuccess(result, SimplePayNotificationActivity.this)) {
            try {
                ApiResponse response;
                Gson gson = new Gson();
                response = gson.fromJson(result, ApiResponse.class);

                if (response.getStatus().equalsIgnoreCase("success")) {
                    // Preferences are updated
                    tracker.setNotificationsUpdated(true);
                    showUpdateSuccessDialog();
                } else {
                    if (response.getMessage() != null)
                        trackError(response.getMessage());
                    else
                        trackError(this.getResources().getString(R.string.response_string_is_null_from_api) + "updateNotificationPreferencesPrepaid.do");
                    showErrorDialog(getString(R.string.something_went_wrong), true);
                }
            } catch (Exception e) {
                trackError(e.getMessage());
            }
        }
        apiLogger.debug("OkHttp ApiResponse: \n" +
                "ApiType: POST\n" +
                " ApiName: https://accounts.example/eam/api/ec/v1/updateNotificationPreferencesPrepaid.do \n" +
                " Response: " + result);
    }

    private void observeBackClicks() {

        viewModel.getBackClickEvent().observe(this, this::onBackClicked);
    }

    private void observeSaveAndEditClicks() {

        viewModel.getActionClickEvent().observe(this, this::handleActionClick);
        viewModel.getSaveClickEvent().observe(this, this::handleSaveClicked);
        viewModel.getValidationError().observe(this, this::showValidationError);
    }

    /**
     * Watchers forward only non-empty text, so clearing a field leaves the state holding its last
     * non-empty value. Text set through setEmailText also fires the email watcher, because setText
     * triggers TextWatcher callbacks.
     */
    private void observeFieldsAndWatchers() {

        viewModel.getPhoneText().observe(this, this::setPhoneText);
        viewModel.getEmailText().observe(this, this::setEmailText);
        binding.emailInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s != null && !s.toString().isEmpty()) {
                    viewModel.getState().setEnteredEmail(s.toString());
                    viewModel.onEmailChanged(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.confirmEmailInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                // Typing a confirmation counts as a change only when the stored email is the "Not
                // Available" marker, meaning a first email is being added. Otherwise this watcher
                // does nothing.
                if (charSequence != null && !charSequence.toString().isEmpty()) {
                    if (viewModel.getState().getEmail().equalsIgnoreCase("Not Available")) {
                        viewModel.setPreferencesChanged(true);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void observeToggleState() {

        viewModel.getDeleteMobileEvent().observe(this, this::onDeleteMobileClicked);
        viewModel.getCancelEvent().observe(this, this::onCancelEdit);
        // Every field change recomputes whether save is enabled.
        viewModel.getFieldChangeEvent().observe(this, this::updateSaveEnabled);
    }

    /**
     * The phone watcher also passes start, before and count to the view model, and likewise
     * ignores empty text.
     */
    private void observeMobileNumber() {

        viewModel.getMobileNumberLabel().observe(this, this::showMobileNumber);
        binding.phoneInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s != null && !s.toString().isEmpty()) {
                    viewModel.getState().setEnteredPhone(s.toString());
                    viewModel.onPhoneChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * A new adapter is created on each call; with a null or empty list the previous adapter stays
     * on the list view.
     */
    private void populateList() {

        if (notificationPreferences != null && notificationPreferences.size() > 0) {
            listAdapter =
                    new PhoneEmailListAdapter(this, notificationPreferences);
            notificationListView.setAdapter(listAdapter);
        }
    }

    /**
     * The view model must exist before setViewModel and the observers use it. notificationListView
     * is assigned before the response observers are attached because populateList uses it.
     */
    private void initBinding(Bundle savedInstanceState) {

        binding = DataBindingUtil.setContentView(this, R.layout.activity_simple_pay_notification);
        viewModel = new ViewModelProvider(this).get(NotificationPreferencesViewModel.class);
        // A retained view model keeps its state across recreation, so init runs only on a fresh
        // start or when no state exists yet.
        if (savedInstanceState == null || viewModel.getState() == null)
            viewModel.init(tracker);
        // Falls back to an empty string when the profile, contact details or email info is null.
        viewModel.setDefaultEmail(((tracker.getUserProfile() != null) && (tracker.getUserProfile().getContactDetails() != null) && (tracker.getUserProfile().getContactDetails().getEmailInfo() != null)) ? (tracker.getUserProfile().getContactDetails().getEmailInfo().getEmailAddress()) : "");
        // Loading is shown here; every response and failure handler calls hideLoading.
        showLoading();
        binding.setViewModel(viewModel);
        headerView = binding.header;
        headerView.setNotificationListener(this);
        observeBackClicks();
        observeSaveAndEditClicks();
        observeToggleState();
        observeMobileNumber();
        observeFieldsAndWatchers();
        notificationListView = binding.notificationList;
        observeAccountResponses();
        observeFailureEvents();
    }

    /**
     * Returns false, after showing the mobile-required dialog, when the adapter says a phone is
     * needed. Before any adapter exists, deletion is allowed.
     */
    private boolean validateDeleteMobile() {

        if (listAdapter != null && listAdapter.isPhoneRequired()) {
            showMobileRequiredDialog();
            return false;
        }
        return true;
    }

    /**
     * Confirming only changes local state: it clears phone selections in the adapter, nulls the
     * saved and entered phone and enables save. Nothing is sent until the user saves.
     */
    private void showDeleteMobileDialog() {

        tracker.trackClick("my_settings|notifications|mobile_number|link|delete");
        if (validateDeleteMobile()) {
            tracker.trackState("my_settings|notifications|modal|mobile_number_delete");
            showConfirmDialog(getResources().getString(R.string.delete_mobile_number_title),
                    getResources().getString(R.string.delete_phone_msg),
                    getResources().getString(R.string.delete),
                    getResources().getString(R.string.cancel),
                    new ConfirmDialogListener() {
                        @Override
                        public void onNegativeClick() {
                            tracker.trackClick("my_settings|notifications|modal|mobile_number_delete|link|cancel");
                        }

                        @Override
                        public void onPositiveClick() {
                            tracker.trackClick("my_settings|notifications|modal|mobile_number_delete|link|delete");
                            viewModel.getState().setPhoneDeleted(true);
                            if (listAdapter != null) {
                                listAdapter.clearPhoneSelections();
                            }
                            viewModel.getState().setSavedPhone(null);
                            viewModel.getState().setEnteredPhone(null);
                            viewModel.getState().setPhoneAdded(false);
                            viewModel.getState().setSaveEnabled(true);
                        }
                    });
        }
    }

    // Start Event Handlers

    private void onBackClicked(NotificationSettingsState ignored) {

        tracker.trackClick("my_settings|notifications|icon|back");
        finish();
    }

    /**
     * Only records analytics, except BACK, which also closes the screen. SAVE_CHANGES is only
     * tracked here; the request itself comes from handleSaveClicked through the save event. For
     * the edit actions, the "Not Available" marker selects the add link over the edit link.
     */
    private void handleActionClick(NotificationSettingsState state) {

        String action = state.getAction();
        if (action.equals("SAVE_CHANGES")) {
            tracker.trackClick("my_settings|notifications|button|save");
        } else if (action.equals("BACK")) {
            tracker.trackClick("my_settings|notifications|icon|back");
            finish();
        } else if (action.equals("EDIT_EMAIL")) {
            if (viewModel.getState().getEmail().equalsIgnoreCase("Not Available")) {
                tracker.trackClick("my_settings|notifications|email_address|link|add");
            } else {
                tracker.trackClick("my_settings|notifications|email_address|link|edit");
            }
        } else if (action.equals("EDIT_PHONE")) {
            if (viewModel.getState().getPhone().equalsIgnoreCase("Not Available")) {
                tracker.trackClick("my_settings|notifications|mobile_number|link|add");
            } else {
                tracker.trackClick("my_settings|notifications|mobile_number|link|edit");
            }
        }
    }

    /**
     * Save is enabled first so that an early return for a missing required contact leaves the
     * button usable. Only after both checks pass is it disabled, the update sent and loading
     * shown. Example: if the phone is "Not Available" and the adapter requires a phone, the
     * mobile-required dialog opens and no request is made.
     */
    private void handleSaveClicked(NotificationSettingsState state) {

        tracker.trackClick("my_settings|notifications|button|save");
        state.setSaveEnabled(true);

        if (TextUtils.isEmpty(state.getPhone()) || state.getPhone().equalsIgnoreCase("Not Available")) {
            if (listAdapter != null && listAdapter.isPhoneRequired()){
                showMobileRequiredDialog();
                return;
            }
        }
        if (TextUtils.isEmpty(state.getEmail()) || state.getEmail().equalsIgnoreCase("Not Available")){
            if (listAdapter != null && listAdapter.isEmailRequired()){
                showErrorDialog(getString(R.string.email_error), false);
                return;
            }
        }

        state.setSaveEnabled(false);
        viewModel.updatePreferences(primaryToken, secondaryToken, notificationPreferences);
        showLoading();
    }

    /**
     * Only tracks the tap; mode and response are ignored.
     */
    private void onErrorDialogOk(int mode, String response) {

        tracker.trackClick("my_settings|notifications|error|button|ok");
    }

    /**
     * Any code other than the four listed leaves the message empty, and the alert is still shown.
     */
    private void showValidationError(String errorCode) {

        tracker.trackState("my_settings|notifications|error");
        String message = "";

        switch (errorCode) {
            case "INVALID_PHONE":
                message = getString(R.string.error_msg_invalid_phone);
                break;
            case "INVALID_EMAIL":
                message = getString(R.string.error_msg_invalid_email);
                break;
            case "EMAILS_DO_NOT_MATCH":
                message = getString(R.string.error_msg_emails_do_not_match);
                break;
            case "EMPTY_EMAIL":
                message = getString(R.string.error_msg_empty_email);
                break;
        }

        showAlertDialog("", message, this::onErrorDialogOk);
    }

    private void setPhoneText(String text) {

        binding.phoneNumberText.setText(text);
    }

    private void setEmailText(String text) {

        binding.emailInput.setText(text);
    }

    /**
     * Save is enabled if any one holds: toggles differ, the phone was deleted, or contact details
     * changed. The event value is ignored.
     */
    private void updateSaveEnabled(String ignored) {

        viewModel.getState().setSaveEnabled(viewModel.hasPreferenceChanges() || viewModel.getState().isPhoneDeleted() || viewModel.hasContactChanges());
    }

    private void onDeleteMobileClicked(NotificationSettingsState ignored) {

        showDeleteMobileDialog();
    }

    /**
     * If the user isn't editing, cancel closes the screen. If toggles changed while editing, it
     * also closes, dropping the edits. Otherwise the form returns to read-only and the fields are
     * reset.
     */
    private void onCancelEdit(NotificationSettingsState state) {

        tracker.trackClick("my_settings|notifications|link|cancel");
        if (!(state.isEditing())) {
            finish();
        } else {
            if (preferencesChanged) {
                finish();
            } else {
                state.setReadOnly(true);
                // If the stored email is "Not Available", the entered email becomes the profile
                // default captured in initBinding; otherwise it returns to the stored email.
                viewModel.getState().setEnteredEmail((state.getEmail().equalsIgnoreCase("Not Available")) ? viewModel.getDefaultEmail() : state.getEmail());
                viewModel.getState().setConfirmEmail("");
                binding.emailInput.setText(viewModel.getState().getEnteredEmail());
                binding.confirmEmailInput.setText("");

                // The phone entry is cleared unless a saved phone exists and is valid, in which
                // case the phone is marked as added again.
                if (TextUtils.isEmpty(state.getSavedPhone()) || !(state.isPhoneValid())) {
                    state.setEnteredPhone("");
                } else {
                    state.setPhoneAdded(true);
                }
                state.setSaveEnabled(false);
            }
        }
    }
    /**
     * A label of "Add" in any case hides the delete link; any other label shows it.
     */
    private void showMobileNumber(String text) {

        binding.mobileNumberLabel.setText(text);
        binding.deleteMobileLink.setVisibility((text.equalsIgnoreCase("Add")) ? View.GONE : View.VISIBLE);
    }
    // End Event Handlers

    private void trackError(String errorMessage) {

        tracker.trackError("my_settings|notifications:[" + errorMessage);
    }

    /**
     * initBinding must run before the navigation view and state are used. Save starts disabled
     * even when state was restored.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        initBinding(savedInstanceState);
        binding.navigationView.setMySettings(true);
        viewModel.getState().setSaveEnabled(false);
    }

    /**
     * Tracks the screen on every resume; the header is adjusted only once initBinding has assigned
     * it.
     */
    @Override
    protected void onResume() {

        super.onResume();
        tracker.trackState("my_settings|notifications");
        if (headerView != null){
            headerView.hideTutorialIcon();
            headerView.hideSignInView();
            headerView.refreshAccountNumber();
        }
    }

    /**
     * Tapping OK closes the screen, so a successful save always returns the user to the previous
     * screen.
     */
    public void showUpdateSuccessDialog() {

        tracker.trackState("my_settings|notifications|modal|success");

        showMessageDialog(getString(R.string.your_changes_have_been_successfully_saved), new ResultCallback() {
            @Override
            public void onResult(int mode, String response) {
                tracker.trackClick("my_settings|notifications|modal|success|link|ok");
                finish();
            }
        });
    }

    /**
     * Only tracks the OK tap; the user stays on the screen to keep or add a phone.
     */
    public void showMobileRequiredDialog() {

        tracker.trackState("my_settings|notifications|modal|delete_mobile_exception");
        showMessageDialog(getString(R.string.your_mobile_phone_number_is_needed), new ResultCallback() {
            @Override
            public void onResult(int mode, String response) {
                tracker.trackClick("my_settings|notifications|modal|delete_mobile_exception|link|ok");
            }
        });
    }

    /**
     * Compares entries index by index with the state's preferences, so the state list must be at
     * least as long as the incoming one. preferencesChanged is reset first so it reflects only
     * this comparison. Example: if entry 2's email toggle differs, both flags become true and save
     * is enabled.
     */
    @Override
    public void onPreferencesChanged(List<NotificationPreference> preferences) {
        preferencesChanged = false;
        boolean enableSave = false;
        for (int i = 0; i < preferences.size(); i++){
            if (preferences.get(i).isEmailSelected() != viewModel.getState().getPreferences().get(i).isEmailSelected() ||
                    preferences.get(i).isTextSelected() != viewModel.getState().getPreferences().get(i).isTextSelected()){
                enableSave = true;
                preferencesChanged = true;
            }
        }
        viewModel.setPreferencesChanged(enableSave);
    }

    /**
     * Forwards each single toggle to the view model, which decides how to record it.
     */
    @Override
    public void onPreferenceToggled(NotificationPreference preference, boolean hasChanged) {

        viewModel.onPreferenceToggled(preference, hasChanged);
    }

    /**
     * Passes this activity to the helper both as context and as the activity argument.
     */
    @Override
    public void onApiFailure(String failureResponse, BaseActivity activity) {
        ActivityNavigationHelper.onApiFailure(this, failureResponse, activity);
    }

    @Override
    public boolean isApiSuccess(String successResponse, BaseActivity activity) {
        return ActivityNavigationHelper.isApiSuccess(this, successResponse, activity);
    }
}
