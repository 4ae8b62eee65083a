package com.galnodex.ctl_droid_wrap.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galnodex.ctl_droid_wrap.model.AddressEvent;

/**
 * The older account-settings screens (first and last name, e-mail, user name, security Q&A, e-mail
 * notifications, street address): one form, and the taps handed to the activity with it.
 */
public class BillingAddressViewModel extends ViewModel {
    /**
     * Null until an init method runs. Each of them (init, initModel, initAddressEvent,
     * loadInitialData, initialize, initAddress) replaces it with a new AddressEvent and drops any
     * edits.
     */
    private AddressEvent form;
    private final MutableLiveData<AddressEvent> backClicks = new MutableLiveData<>();
    private final MutableLiveData<AddressEvent> saveClicks = new MutableLiveData<>();
    private final MutableLiveData<AddressEvent> cancelClicks = new MutableLiveData<>();
    private final MutableLiveData<AddressEvent> changeClicks = new MutableLiveData<>();
    private final MutableLiveData<AddressEvent> accountInfoClicks = new MutableLiveData<>();
    private final MutableLiveData<AddressEvent> updateStatus = new MutableLiveData<>();
    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();

    public void init() {
        // Events already posted keep the previous form object; only later taps carry the new one.
        form = new AddressEvent();
    }

    public void initModel() {
        init();
    }

    public void initAddressEvent() {
        init();
    }

    public void loadInitialData() {
        init();
    }

    public AddressEvent getFormData() {
        return form;
    }

    public AddressEvent getModel() {
        return form;
    }

    public AddressEvent getAddressEvent() {
        return form;
    }

    public AddressEvent getInitialData() {
        return form;
    }

    public void onBackClick() {
        // The tap events post the form object itself, not a copy, so observers read its fields as
        // they are now; before init they post null.
        backClicks.setValue(form);
    }

    public void onSaveClick() {
        saveClicks.setValue(form);
    }

    public void onCancelClick() {
        cancelClicks.setValue(form);
    }

    public void onChangeClick() {
        changeClicks.setValue(form);
    }

    public void onAccountInfoClick() {
        accountInfoClicks.setValue(form);
    }

    /** The result of a save that the screen reports (the e-mail notification settings). */
    public void setUpdateStatus(AddressEvent status) {
        updateStatus.setValue(status);
    }

    public void setErrorMessage(String message) {
        errorMessage.setValue(message);
    }

    /**
     * Several getters return the same LiveData: back has three names and save six, so a tap
     * reaches observers of every alias.
     */
    public LiveData<AddressEvent> getBackClicked() {
        return backClicks;
    }

    public LiveData<AddressEvent> getBackClickEvent() {
        return backClicks;
    }

    public LiveData<AddressEvent> getSaveClicked() {
        return saveClicks;
    }

    public LiveData<AddressEvent> getSubmitClicked() {
        return saveClicks;
    }

    public LiveData<AddressEvent> getSaveClickEvent() {
        return saveClicks;
    }

    public LiveData<AddressEvent> getSaveClicks() {
        return saveClicks;
    }

    /**
     * Emits save taps like getSaveClicked; the outcome of a save comes through getUpdateStatus.
     */
    public LiveData<AddressEvent> getSaveResult() {
        return saveClicks;
    }

    public LiveData<AddressEvent> getCancelClicks() {
        return cancelClicks;
    }

    public LiveData<AddressEvent> getChangeClickEvent() {
        return changeClicks;
    }

    public LiveData<AddressEvent> getAccountInfoClicks() {
        return accountInfoClicks;
    }

    public LiveData<AddressEvent> getUpdateStatus() {
        return updateStatus;
    }

    public LiveData<String> getErrorMessage() {
        return errorMessage;
    }

    // ---- Added by legacy-bills: the AutoPay screen's back and help links and its loader ----
    private final MutableLiveData<AddressEvent> helpLinkClicks = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    public void onHelpLinkClick() {
        // Posts the form like the other taps, so observers read its current fields.
        helpLinkClicks.setValue(form);
    }

    /** The same as getBackClicked (the AutoPay screen's name). */
    // ---- Added by legacy-prepaid: the prepaid account screens' names ----
    /** The same as getBackClicked (the prepaid account screens' name). */
    public LiveData<AddressEvent> getBackEvent() {
        // Delegates to getBackClicked, so it is the same LiveData as getBackClickEvent.
        return getBackClicked();
    }

    public LiveData<AddressEvent> getHelpLinkEvent() {
        return helpLinkClicks;
    }

    public void setLoading(boolean isLoading) {
        loading.setValue(isLoading);
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    /** The same as getModel (the billing address screen's name). */
    public AddressEvent getData() {
        return form;
    }
    /** The same as getSaveClicked (the prepaid account screens' name). */
    // ---- the notification preferences form (NotificationsActivity) ----
    private final MutableLiveData<AddressEvent> actionEvent = new MutableLiveData<>();
    private final MutableLiveData<AddressEvent> addReminderEvent = new MutableLiveData<>();
    private final MutableLiveData<AddressEvent> deletePhoneEvent = new MutableLiveData<>();
    private final MutableLiveData<String> emailEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> settingsChangeEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> toggleChangeEvent = new MutableLiveData<>();

    /** The form the notification screen edits (the same as getFormData). */
    public AddressEvent getSettings() {
        return getFormData();
    }

    public LiveData<AddressEvent> getSaveEvent() {
        return saveClicks;
    }

    /** The change-user-name button's taps (onChangeClick). */
    public LiveData<AddressEvent> getChangeUserNameEvent() {
        return changeClicks;
    }

    /** The same as getModel (the prepaid account screens' name). */
    public AddressEvent getForm() {
        return form;
    }

    /** The same as getModel (the prepaid e-mail screen's name). */
    public AddressEvent getAddress() {
        return form;
    }

    /** Starts a fresh form (the same as init). */
    public void initialize() {
        init();
    }

    public void initAddress() {
        init();
    }

    public LiveData<AddressEvent> getCancelEvent() {
        return cancelClicks;
    }

    /** The same as getErrorMessage (the notification screen's name). */
    public LiveData<String> getErrorEvent() {
        return errorMessage;
    }

    public LiveData<AddressEvent> getActionEvent() {
        return actionEvent;
    }

    public LiveData<AddressEvent> getAddReminderEvent() {
        return addReminderEvent;
    }

    public LiveData<AddressEvent> getDeletePhoneEvent() {
        return deletePhoneEvent;
    }

    public LiveData<String> getEmailEvent() {
        return emailEvent;
    }

    public LiveData<Boolean> getSettingsChangeEvent() {
        return settingsChangeEvent;
    }

    public LiveData<Boolean> getToggleChangeEvent() {
        return toggleChangeEvent;
    }

    /** A tap the form reports with its action (edit e-mail or number). */
    public void onAction(AddressEvent.Action action) {
        // The action is stored on the form before posting, so the observer reads it from the
        // posted form. Swapping these two lines would deliver the previous action.
        getSettings().setAction(action);
        actionEvent.setValue(getSettings());
    }

    public void onAddReminderClick() {
        addReminderEvent.setValue(getSettings());
    }

    public void onDeletePhoneClick() {
        deletePhoneEvent.setValue(getSettings());
    }

    /** A reminder or AutoPay choice changed. */
    public void onSettingsChanged() {
        settingsChangeEvent.setValue(true);
    }

    public void onToggleChanged() {
        toggleChangeEvent.setValue(true);
    }

    /** The typed e-mail changed: it is no longer the saved one. */
    public void onEmailTextChanged(CharSequence text) {
        // The flag is cleared before the text is posted, so the observer already sees it reset.
        // text must not be null.
        getSettings().setEmailReset(false);
        emailEvent.setValue(text.toString());
    }

    /** The typed number changed: it is no longer the saved, verified one. */
    public void onPhoneTextChanged(CharSequence text, int start, int before, int count) {
        // The parameters follow TextWatcher.onTextChanged so the layout can bind it directly. The
        // verified flag is cleared first, and the change is reported as a general settings change
        // rather than a separate phone event.
        getSettings().setPhoneVerified(false);
        settingsChangeEvent.setValue(true);
    }
}
