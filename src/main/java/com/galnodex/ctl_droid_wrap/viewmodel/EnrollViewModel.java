/*
 * Backs the enroll flow's screens with one ProfileForm and a set of LiveData streams. Click
 * handlers post either the current form or true to their own stream, and the screens observe the
 * getters. submit is the only handler that checks input before posting. The form is null until
 * initForm or clearForm creates it, so one of them must run before setAccountDetails, submit or
 * any handler that posts the form. The hint, converted-account and loading streams carry state
 * that is set and read, not taps.
 */
package com.galnodex.ctl_droid_wrap.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galnodex.ctl_droid_wrap.model.ProfileForm;

import java.util.Locale;

/**
 * The enroll screens (account, profile, shell profile, success): the form and the events of
 * their buttons and links, which the screens observe.
 */
public class EnrollViewModel extends ViewModel {
    /** The enrollment comes from the Wi-Fi self-install. */
    public boolean belreNia;
    /**
     * Each ProfileForm stream carries a reference to the same form object, so observers see its
     * current fields, not a snapshot from the moment of the tap.
     */
    private final MutableLiveData<ProfileForm> nextClick = new MutableLiveData<>();
    private final MutableLiveData<ProfileForm> cancelClick = new MutableLiveData<>();
    private final MutableLiveData<ProfileForm> cancelEvent = new MutableLiveData<>();
    private final MutableLiveData<ProfileForm> emailedLinkClick = new MutableLiveData<>();
    private final MutableLiveData<ProfileForm> accountNumberInfoClick = new MutableLiveData<>();
    private final MutableLiveData<ProfileForm> zipInfoClick = new MutableLiveData<>();
    private final MutableLiveData<ProfileForm> backToSignInClick = new MutableLiveData<>();
    private final MutableLiveData<ProfileForm> usernameToggleEvent = new MutableLiveData<>();
    private final MutableLiveData<ProfileForm> securityCodeHelpEvent = new MutableLiveData<>();
    private final MutableLiveData<ProfileForm> paymentAgreementEvent = new MutableLiveData<>();
    private final MutableLiveData<ProfileForm> websiteAgreementEvent = new MutableLiveData<>();
    private final MutableLiveData<ProfileForm> termsCheckboxEvent = new MutableLiveData<>();
    private final MutableLiveData<ProfileForm> saveEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> usernameInfoEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> usernameInUseEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> callClick = new MutableLiveData<>();
    private final MutableLiveData<Boolean> chatClick = new MutableLiveData<>();
    private final MutableLiveData<Boolean> resendClick = new MutableLiveData<>();
    private final MutableLiveData<Boolean> invalidAccountPattern = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final MutableLiveData<String> message = new MutableLiveData<>();
    private final MutableLiveData<String> errors = new MutableLiveData<>();
    /**
     * These three start with a value, so an observer gets a defined state at once: the hint hidden
     * with empty text, and the converted account not shown.
     */
    private final MutableLiveData<Boolean> securityCodeHintVisible = new MutableLiveData<>(false);
    private final MutableLiveData<String> securityCodeHintText = new MutableLiveData<>("");
    private final MutableLiveData<Boolean> showConvertedAccount = new MutableLiveData<>(false);
    /**
     * initForm replaces this object rather than resetting it; events posted before a replacement
     * still point at the old form.
     */
    private ProfileForm form;

    public void initForm() {
        form = new ProfileForm();
    }

    /** A new, empty profile form (the profile step starts from it). */
    public void clearForm() {
        initForm();
    }

    public ProfileForm getForm() {
        return form;
    }

    /** The same form as getForm (the name the profile step uses). */
    public ProfileForm getProfileForm() {
        return form;
    }

    public void setAccountDetails(String accountNumber, String zipCode) {
        // Throws NullPointerException if no form has been created yet.
        form.setAccountNumber(accountNumber);
        form.setZipCode(zipCode);
    }

    public void setAccountInfo(String accountNumber, String zipCode) {
        setAccountDetails(accountNumber, zipCode);
    }

    public void setSecurityCodeHint(boolean visible, String text) {
        securityCodeHintVisible.setValue(visible);
        // Null text becomes the empty string, so the hint-text stream never holds null after this
        // call.
        securityCodeHintText.setValue(text == null ? "" : text);
    }

    public LiveData<Boolean> getSecurityCodeHintVisible() {
        return securityCodeHintVisible;
    }

    public LiveData<String> getSecurityCodeHintText() {
        return securityCodeHintText;
    }

    public void setShowConvertedAccount(boolean show) {
        showConvertedAccount.setValue(show);
    }

    public LiveData<Boolean> getShowConvertedAccount() {
        return showConvertedAccount;
    }

    public void setUsernameTaken(boolean taken) {
        // Carries the given flag, so this stream can send false as well as true.
        usernameInUseEvent.setValue(taken);
    }

    /**
     * Next on the account step. The account number, without separators, must be 9 or 13
     * characters, or 11 starting with "PPB" (the rule of the app's enroll step); else the
     * invalid-pattern event is sent instead.
     */
    public void submit() {
        // Strips every run of characters that are not ASCII letters or digits, and treats a null
        // number as empty. For example, "123-456-789" becomes "123456789".
        String number = form.getAccountNumber() == null ? "" : form.getAccountNumber().replaceAll("[^a-zA-Z0-9]+", "");
        // Upper-cases with a fixed locale, so the prefix test does not change with the device
        // language. Any 9 or 13 characters pass, and 11 pass only with the PPB prefix in any
        // letter case. For example, "ppb12345678" passes with length 11 and "123456789" passes
        // with 9. "PPB123" (length 6) fails, and so does an empty or null number.
        boolean valid = (number.toUpperCase(Locale.ENGLISH).startsWith("PPB") && number.length() == 11)
                || number.length() == 9 || number.length() == 13;
        if (!valid) {
            // Only the invalid-pattern stream fires here; nextClick is not set, so its observers
            // get nothing for this attempt.
            invalidAccountPattern.setValue(true);
            return;
        }
        nextClick.setValue(form);
    }

    public void onCancelClick() {
        // Posts the same form to two streams, so observers of either cancelClick or cancelEvent
        // hear the cancel.
        cancelClick.setValue(form);
        cancelEvent.setValue(form);
    }

    public void onEmailedLinkClick() {
        emailedLinkClick.setValue(form);
    }

    public void onAccountNumberInfoClick() {
        accountNumberInfoClick.setValue(form);
    }

    public void onZipInfoClick() {
        zipInfoClick.setValue(form);
    }

    public void onBackToSignInClick() {
        backToSignInClick.setValue(form);
    }

    public void onUsernameToggle() {
        usernameToggleEvent.setValue(form);
    }

    public void onSecurityCodeHelpClick() {
        securityCodeHelpEvent.setValue(form);
    }

    public void onPaymentAgreementClick() {
        paymentAgreementEvent.setValue(form);
    }

    public void onWebsiteAgreementClick() {
        websiteAgreementEvent.setValue(form);
    }

    public void onTermsCheckboxClick() {
        termsCheckboxEvent.setValue(form);
    }

    public void onSaveClick() {
        saveEvent.setValue(form);
    }

    public void onUsernameInfoClick() {
        // These Boolean streams only signal the tap; setValue dispatches even when the value is
        // already true, so each tap reaches active observers.
        usernameInfoEvent.setValue(true);
    }

    public void onCallClick() {
        callClick.setValue(true);
    }

    public void onChatClick() {
        chatClick.setValue(true);
    }

    public void onResendClick() {
        resendClick.setValue(true);
    }

    public LiveData<ProfileForm> getNextClick() {
        return nextClick;
    }

    public LiveData<ProfileForm> getCancelClick() {
        return cancelClick;
    }

    public LiveData<ProfileForm> getCancelEvent() {
        return cancelEvent;
    }

    public LiveData<ProfileForm> getEmailedLinkClick() {
        return emailedLinkClick;
    }

    public LiveData<ProfileForm> getAccountNumberInfoClick() {
        return accountNumberInfoClick;
    }

    public LiveData<ProfileForm> getZipInfoClick() {
        return zipInfoClick;
    }

    public LiveData<ProfileForm> getBackToSignInClick() {
        return backToSignInClick;
    }

    public LiveData<ProfileForm> getUsernameToggleEvent() {
        return usernameToggleEvent;
    }

    public LiveData<ProfileForm> getSecurityCodeHelpEvent() {
        return securityCodeHelpEvent;
    }

    public LiveData<ProfileForm> getPaymentAgreementEvent() {
        return paymentAgreementEvent;
    }

    public LiveData<ProfileForm> getWebsiteAgreementEvent() {
        return websiteAgreementEvent;
    }

    public LiveData<ProfileForm> getTermsCheckboxEvent() {
        return termsCheckboxEvent;
    }

    public LiveData<ProfileForm> getSaveEvent() {
        return saveEvent;
    }

    public LiveData<Boolean> getUsernameInfoEvent() {
        return usernameInfoEvent;
    }

    public LiveData<Boolean> getUsernameInUseEvent() {
        return usernameInUseEvent;
    }

    public LiveData<Boolean> getCallClick() {
        return callClick;
    }

    public LiveData<Boolean> getChatClick() {
        return chatClick;
    }

    public LiveData<Boolean> getResendClick() {
        return resendClick;
    }

    public LiveData<Boolean> getInvalidAccountPattern() {
        return invalidAccountPattern;
    }

    /**
     * Returned as MutableLiveData, unlike the tap getters, so callers can set the loading flag,
     * the message and the errors directly.
     */
    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    /** The same as getLoading (the name the profile step uses). */
    public MutableLiveData<Boolean> getLoadingState() {
        return loading;
    }

    public MutableLiveData<String> getMessage() {
        return message;
    }

    public MutableLiveData<String> getErrors() {
        return errors;
    }
}
