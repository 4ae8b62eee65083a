/*
 * init stores the app, builds a new state and API service, and posts the account number to the
 * load endpoint. The raw answer or the error text arrives on preferencesResponse or
 * preferencesError. The screen then passes the parsed data to buildPreferenceList, which fills the
 * state and contact texts and returns the list to edit. updatePreferences validates the entered
 * contact, builds a JSON body with the topics and posts it to the save endpoint, with results on
 * updateResponse or updateError. Taps post the shared state object, and requests still pending are
 * disposed when the view model is cleared.
 */
package com.galnodex.ctl_droid_wrap.viewmodel;

import android.text.TextUtils;
import android.util.Patterns;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galnodex.ctl_droid_wrap.api.ApiClientConfig;
import com.galnodex.ctl_droid_wrap.api.ApiService;
import com.galnodex.ctl_droid_wrap.custom.GalnoDex;
import com.galnodex.ctl_droid_wrap.model.notifications.NotificationPreference;
import com.galnodex.ctl_droid_wrap.model.notifications.NotificationPreferencesResponse;
import com.galnodex.ctl_droid_wrap.model.notifications.NotificationSettingsState;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The prepaid notification settings: loads the preferences (getNotificationPreferences.do), keeps
 * the form's state, checks the typed e-mail and mobile number and saves
 * (updateNotificationPreferencesPrepaid.do). Answers and failures go to the screen as text.
 */
public class NotificationPreferencesViewModel extends ViewModel {
    /**
     * Both requests go through post as JSON bodies.
     */
    private static final String GET_URL = "https://accounts.example/eam/api/ec/v1/getNotificationPreferences.do";
    private static final String UPDATE_URL = "https://accounts.example/eam/api/ec/v1/updateNotificationPreferencesPrepaid.do";
    /**
     * Null until init runs; each init call creates it anew.
     */
    private NotificationSettingsState state;
    private ApiService apiService;
    private GalnoDex app;
    /**
     * The fallback for the entered e-mail when the loaded answer has none. It is never null,
     * because setDefaultEmail maps null to "".
     */
    private String defaultEmail = "";
    /**
     * Only setPreferencesChanged writes this, and hasPreferenceChanges reads it.
     */
    private boolean preferencesChanged;
    /**
     * Holds every request subscription so that onCleared can dispose them.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final MutableLiveData<String> preferencesResponse = new MutableLiveData<>();
    private final MutableLiveData<String> updateResponse = new MutableLiveData<>();
    private final MutableLiveData<String> preferencesError = new MutableLiveData<>();
    private final MutableLiveData<String> updateError = new MutableLiveData<>();
    private final MutableLiveData<NotificationSettingsState> backClickEvent = new MutableLiveData<>();
    private final MutableLiveData<NotificationSettingsState> actionClickEvent = new MutableLiveData<>();
    private final MutableLiveData<NotificationSettingsState> saveClickEvent = new MutableLiveData<>();
    private final MutableLiveData<NotificationSettingsState> deleteMobileEvent = new MutableLiveData<>();
    private final MutableLiveData<NotificationSettingsState> cancelEvent = new MutableLiveData<>();
    private final MutableLiveData<String> validationError = new MutableLiveData<>();
    private final MutableLiveData<String> fieldChangeEvent = new MutableLiveData<>();
    private final MutableLiveData<String> phoneText = new MutableLiveData<>();
    private final MutableLiveData<String> emailText = new MutableLiveData<>();
    private final MutableLiveData<String> mobileNumberLabel = new MutableLiveData<>();

    /** A fresh form, and the preferences are loaded for the signed-in account. */
    public void init(GalnoDex app) {
        this.app = app;
        state = new NotificationSettingsState();
        // Created before the request so that post finds a service.
        apiService = app.getApiService(new ApiClientConfig(app));
        JSONObject body = new JSONObject();
        try {
            // If put throws, the exception is ignored and the request still goes out without the
            // account number.
            body.put("accountNumber", app.getAccountNumber());
        } catch (Exception ignored) {
        }
        post(GET_URL, body.toString(), preferencesResponse, preferencesError);
    }

    private void post(String url, String body, MutableLiveData<String> answer, MutableLiveData<String> failure) {
        // With no service, no request is sent and the failure live data receives an empty message.
        if (apiService == null) {
            failure.setValue("");
            return;
        }
        // The request runs on the IO scheduler and results are observed on the main thread, which
        // setValue requires. A failure delivers getMessage(), which can be null.
        disposables.add(apiService.post(url, RequestBody.create(body, MediaType.parse("application/json")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(answer::setValue, error -> failure.setValue(error.getMessage())));
    }

    public NotificationSettingsState getState() {
        return state;
    }

    public void setDefaultEmail(String defaultEmail) {
        this.defaultEmail = defaultEmail == null ? "" : defaultEmail;
    }

    public String getDefaultEmail() {
        return defaultEmail;
    }

    /**
     * The topics to edit, apart from the saved ones the state keeps; the e-mail and mobile number
     * of the answer become the form's.
     */
    public List<NotificationPreference> buildPreferenceList(NotificationPreferencesResponse.Data data) {
        // Two separate objects are built from each entry. The saved list goes into the state and
        // the editable list is returned, so the screen never edits the state's own list.
        List<NotificationPreference> saved = new ArrayList<>();
        List<NotificationPreference> editable = new ArrayList<>();
        // data.getPreferences() must not be null, and init must have run so that state exists.
        for (NotificationPreference preference : data.getPreferences()) {
            saved.add(new NotificationPreference(preference));
            editable.add(new NotificationPreference(preference));
        }
        state.setPreferences(saved);
        state.setEmail(data.getEmail());
        state.setPhone(data.getMobileNumber());
        // phone and savedPhone both take the loaded number; updatePreferences and
        // hasContactChanges fall back to or compare against savedPhone.
        state.setSavedPhone(data.getMobileNumber());
        state.setPhoneAdded(!TextUtils.isEmpty(data.getMobileNumber()));
        // When the answer has no e-mail, the entered e-mail falls back to defaultEmail, and
        // emailText then shows that value.
        state.setEnteredEmail(TextUtils.isEmpty(data.getEmail()) ? defaultEmail : data.getEmail());
        emailText.setValue(state.getEnteredEmail());
        // With no mobile number, the text shows NotificationSettingsState.NOT_AVAILABLE, the label
        // reads "Add" and phoneAdded is false. With a number, the text shows the number and the
        // label reads "Edit".
        phoneText.setValue(TextUtils.isEmpty(data.getMobileNumber()) ? NotificationSettingsState.NOT_AVAILABLE : data.getMobileNumber());
        mobileNumberLabel.setValue(TextUtils.isEmpty(data.getMobileNumber()) ? "Add" : "Edit");
        return editable;
    }

    /** Saves the topics with the typed contact, after checking the e-mail and mobile number. */
    public void updatePreferences(String primaryToken, String secondaryToken, List<NotificationPreference> preferences) {
        String email = state.getEnteredEmail();
        // The checks run in order and stop at the first failure: e-mail format, then confirmation
        // match, then phone digits. An empty e-mail skips the format check and is sent as it is.
        if (!TextUtils.isEmpty(email) && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            validationError.setValue("INVALID_EMAIL");
            // Re-enabling save lets the user try again; no request is sent. The success path
            // leaves saveEnabled unchanged.
            state.setSaveEnabled(true);
            return;
        }
        // The confirmation is compared ignoring case, and only when one was typed.
        if (!TextUtils.isEmpty(state.getConfirmEmail()) && !state.getConfirmEmail().equalsIgnoreCase(email)) {
            validationError.setValue("EMAILS_DO_NOT_MATCH");
            state.setSaveEnabled(true);
            return;
        }
        // A deleted phone gives an empty number. Otherwise the typed number is used if it is not
        // null, or else the saved one.
        String phone = state.isPhoneDeleted() ? "" : (state.getEnteredPhone() != null ? state.getEnteredPhone() : state.getSavedPhone());
        // Only digits count: "(123) 456-7890" has 10 and passes, while "456-7890" has 7 and fails
        // with INVALID_PHONE. An empty number skips the check.
        if (!TextUtils.isEmpty(phone) && phone.replaceAll("[^0-9]", "").length() != 10) {
            validationError.setValue("INVALID_PHONE");
            state.setSaveEnabled(true);
            return;
        }
        try {
            JSONObject body = new JSONObject();
            body.put("accountNumber", app.getAccountNumber());
            body.put("primaryToken", primaryToken);
            body.put("secondaryToken", secondaryToken);
            body.put("email", email);
            // The number is sent as digits only, so "(123) 456-7890" goes out as "1234567890";
            // null becomes "".
            body.put("mobileNumber", phone == null ? "" : phone.replaceAll("[^0-9]", ""));
            JSONArray topics = new JSONArray();
            // One object per topic holds its id and both channel flags, in list order.
            for (NotificationPreference preference : preferences) {
                JSONObject topic = new JSONObject();
                topic.put("id", preference.getId());
                topic.put("emailSelected", preference.isEmailSelected());
                topic.put("textSelected", preference.isTextSelected());
                topics.put(topic);
            }
            body.put("preferences", topics);
            post(UPDATE_URL, body.toString(), updateResponse, updateError);
        } catch (Exception e) {
            // Any exception while building the body is reported on updateError with its message,
            // and no request is sent.
            updateError.setValue(e.getMessage());
        }
    }

    public void onBackClick() {
        // Every tap posts the same state object, with action naming the tap, so observers read the
        // live state, not a copy.
        state.setAction("BACK");
        backClickEvent.setValue(state);
    }

    public void onSaveClick() {
        state.setAction("SAVE_CHANGES");
        saveClickEvent.setValue(state);
    }

    public void onEditEmailClick() {
        state.setAction("EDIT_EMAIL");
        // The edit taps also clear readOnly before posting.
        state.setReadOnly(false);
        actionClickEvent.setValue(state);
    }

    public void onEditPhoneClick() {
        state.setAction("EDIT_PHONE");
        state.setReadOnly(false);
        actionClickEvent.setValue(state);
    }

    public void onDeleteMobileClick() {
        // Delete and cancel post the state without setting action, so it keeps the value from the
        // last tap that set one.
        deleteMobileEvent.setValue(state);
    }

    public void onCancelClick() {
        cancelEvent.setValue(state);
    }

    public void onEmailChanged(CharSequence text) {
        // The typed text is ignored and only the field name is posted. LiveData dispatches every
        // setValue, even a repeated value, so each change notifies observers.
        fieldChangeEvent.setValue("EMAIL");
    }

    public void onPhoneChanged(CharSequence text, int start, int before, int count) {
        // The four arguments follow the shape of a TextWatcher onTextChanged callback and are not
        // used.
        fieldChangeEvent.setValue("PHONE");
    }

    public void onPreferenceToggled(NotificationPreference preference, boolean hasChanged) {
        fieldChangeEvent.setValue("PREFERENCE");
    }

    public void setPreferencesChanged(boolean preferencesChanged) {
        this.preferencesChanged = preferencesChanged;
        // Also posts "PREFERENCES" so that observers re-check the changes.
        fieldChangeEvent.setValue("PREFERENCES");
    }

    public boolean hasPreferenceChanges() {
        return preferencesChanged;
    }

    /** The typed e-mail or mobile number differs from the saved one. */
    public boolean hasContactChanges() {
        // The e-mail is compared ignoring case and the phone exactly, and an empty entered value
        // counts as no change. So an e-mail differing only in letter case is unchanged, but
        // "123-456-7890" entered against a saved "1234567890" counts as changed.
        boolean emailChanged = !TextUtils.isEmpty(state.getEnteredEmail())
                && !state.getEnteredEmail().equalsIgnoreCase(state.getEmail());
        boolean phoneChanged = !TextUtils.isEmpty(state.getEnteredPhone())
                && !state.getEnteredPhone().equals(state.getSavedPhone());
        return emailChanged || phoneChanged;
    }

    public LiveData<String> getPreferencesResponse() {
        return preferencesResponse;
    }

    public LiveData<String> getUpdateResponse() {
        return updateResponse;
    }

    public LiveData<String> getPreferencesError() {
        return preferencesError;
    }

    public LiveData<String> getUpdateError() {
        return updateError;
    }

    public LiveData<NotificationSettingsState> getBackClickEvent() {
        return backClickEvent;
    }

    public LiveData<NotificationSettingsState> getActionClickEvent() {
        return actionClickEvent;
    }

    public LiveData<NotificationSettingsState> getSaveClickEvent() {
        return saveClickEvent;
    }

    public LiveData<NotificationSettingsState> getDeleteMobileEvent() {
        return deleteMobileEvent;
    }

    public LiveData<NotificationSettingsState> getCancelEvent() {
        return cancelEvent;
    }

    public LiveData<String> getValidationError() {
        return validationError;
    }

    public LiveData<String> getFieldChangeEvent() {
        return fieldChangeEvent;
    }

    public LiveData<String> getPhoneText() {
        return phoneText;
    }

    public LiveData<String> getEmailText() {
        return emailText;
    }

    public LiveData<String> getMobileNumberLabel() {
        return mobileNumberLabel;
    }

    @Override
    protected void onCleared() {
        // clear disposes every pending request so no answer is set after the view model is gone,
        // while the composite stays usable.
        disposables.clear();
    }
}
