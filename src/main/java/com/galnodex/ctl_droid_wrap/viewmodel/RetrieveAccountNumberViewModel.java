/*
 * Holds the retrieve-account-number model and checks its email as it is typed. setEmail stores the
 * trimmed text and updates emailValid, and onSubmitClick posts the model only while that flag is
 * true. Back and continue post the same model with no check. initModel must run before setEmail,
 * which writes into the model.
 */
package com.galnodex.ctl_droid_wrap.viewmodel;

import android.util.Patterns;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galnodex.ctl_droid_wrap.model.RetrieveAccountNumberResult;

/**
 * The retrieve-account-number screens: the email form, submit (for a valid address), back and
 * continue.
 */
public class RetrieveAccountNumberViewModel extends ViewModel {
    private final MutableLiveData<RetrieveAccountNumberResult> submitEvent = new MutableLiveData<>();
    private final MutableLiveData<RetrieveAccountNumberResult> navigateBackEvent = new MutableLiveData<>();
    private final MutableLiveData<RetrieveAccountNumberResult> continueEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * Starts false, so submit does nothing until setEmail has stored an address that matches.
     */
    private final MutableLiveData<Boolean> emailValid = new MutableLiveData<>(false);
    private RetrieveAccountNumberResult model;

    public void initModel() {
        model = new RetrieveAccountNumberResult();
    }

    public RetrieveAccountNumberResult getModel() {
        return model;
    }

    public void setEmail(String email) {
        model.setEmail(email == null ? "" : email.trim());
        emailValid.setValue(Patterns.EMAIL_ADDRESS.matcher(model.getEmail()).matches());
    }

    public LiveData<Boolean> getEmailValid() {
        return emailValid;
    }

    public void onSubmitClick() {
        // Reads the flag set by the last setEmail call rather than re-checking the model.
        // Boolean.TRUE.equals also treats a null flag as invalid.
        if (Boolean.TRUE.equals(emailValid.getValue())) {
            submitEvent.setValue(model);
        }
    }

    public void onBackClick() {
        navigateBackEvent.setValue(model);
    }

    public void onContinueClick() {
        continueEvent.setValue(model);
    }

    public LiveData<RetrieveAccountNumberResult> getSubmitEvent() {
        return submitEvent;
    }

    public LiveData<RetrieveAccountNumberResult> getNavigateBackEvent() {
        return navigateBackEvent;
    }

    public LiveData<RetrieveAccountNumberResult> getContinueEvent() {
        return continueEvent;
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }
}
