/*
 * Holds the quick bill pay flow's form state and payment data, and turns every tap and server
 * answer into a LiveData value that the screens observe. initialize must run before getState,
 * getPaymentData or any click handler. Until then state and paymentData are null, and a handler
 * that posts or reads state fails. The click handlers post the view model's own BillPayState
 * object, so observers share the instance held here and see its current contents. setResponse
 * routes an account check answer to one of two streams, and postError reports failures and may be
 * called from any thread.
 */
package com.galnodex.ctl_droid_wrap.viewmodel;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galnodex.ctl_droid_wrap.model.QuickBillPayAccount;
import com.galnodex.ctl_droid_wrap.model.BillPayState;

/**
 * The quick bill pay screens: the entry form's state, the payment being made, and their events.
 */
public class QuickBillPayViewModel extends ViewModel {
    /**
     * Set on the close tap with the live state object, so an observer reads whatever the form
     * holds at that moment, not a snapshot.
     */
    private final MutableLiveData<BillPayState> closeEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    private BillPayState state;
    private PaymentData paymentData;

    /**
     * Replaces both state and paymentData with fresh instances, so a second call discards whatever
     * the form and the payment held before it.
     */
    public void initialize(Context context) {
        state = new BillPayState();
        paymentData = new PaymentData();
    }

    public BillPayState getState() {
        return state;
    }

    public PaymentData getPaymentData() {
        return paymentData;
    }

    public void onCloseClick() {
        closeEvent.setValue(state);
    }

    public LiveData<BillPayState> getCloseEvent() {
        return closeEvent;
    }

    /**
     * Handed out as a MutableLiveData, so callers can set it directly as well as through
     * setLoading.
     */
    public MutableLiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    /** The payment: the account paid for and, after it, the amount the confirmation shows. */
    public static class PaymentData {
        private QuickBillPayAccount account;
        private String amountDue;

        public QuickBillPayAccount getAccount() {
            return account;
        }

        public void setAccount(QuickBillPayAccount account) {
            this.account = account;
        }

        /**
         * With no account set yet this yields null instead of throwing.
         */
        public String getAccountNumber() {
            return account != null ? account.getAccountNumber() : null;
        }

        public String getAmountDue() {
            return amountDue;
        }

        public void setAmountDue(String amountDue) {
            this.amountDue = amountDue;
        }
    }

    /**
     * The streams below carry either the shared BillPayState reference or a flag. They are set
     * with setValue, which LiveData only allows on the main thread, so the click handlers must be
     * called from UI code.
     */
    private final MutableLiveData<BillPayState> navigation = new MutableLiveData<>();
    private final MutableLiveData<BillPayState> validateAccountRequest = new MutableLiveData<>();
    private final MutableLiveData<BillPayState> validateZipRequest = new MutableLiveData<>();
    private final MutableLiveData<BillPayState> accountNumberHelp = new MutableLiveData<>();
    private final MutableLiveData<BillPayState> billingZipHelp = new MutableLiveData<>();
    private final MutableLiveData<BillPayState> cancelRequest = new MutableLiveData<>();
    private final MutableLiveData<Boolean> changeAccount = new MutableLiveData<>();
    private final MutableLiveData<Boolean> simplePayAccount = new MutableLiveData<>();
    /**
     * Receives the whole response, but only for accounts that are not prepaid; prepaid answers go
     * to simplePayAccount and never reach this stream.
     */
    private final MutableLiveData<com.galnodex.ctl_droid_wrap.model.QuickBillPayResponse> billingStatus = new MutableLiveData<>();
    private final MutableLiveData<Throwable> errorEvent = new MutableLiveData<>();

    public void setLoading(boolean loading) {
        loadingState.setValue(loading);
    }

    /**
     * The account check answered: a prepaid (PPB) account is sent to the prepaid message, any other
     * to the billing checks of the screen.
     */
    public void setResponse(com.galnodex.ctl_droid_wrap.model.QuickBillPayResponse response) {
        // getData() must be non-null here, otherwise this line throws before either stream is set.
        String number = response.getData().getAccountNumber();
        // Upper-casing with the English locale makes the prefix test case-insensitive and
        // independent of the device language, so "ppb42" and "PPB42" both count as prepaid. A null
        // number falls through to the billing branch.
        if (number != null && number.toUpperCase(java.util.Locale.ENGLISH).startsWith("PPB")) {
            simplePayAccount.setValue(true);
        } else {
            billingStatus.setValue(response);
        }
    }

    /**
     * postValue rather than setValue lets errors come from a background thread; if several are
     * posted before the main thread runs, observers get only the last.
     */
    public void postError(Throwable error) {
        errorEvent.postValue(error);
    }

    /** Submit checks the account number first, then the ZIP or SSN once that row shows. */
    public void onSubmitClick() {
        // The ZIP row's visibility chooses the step: while it is hidden a tap asks for account
        // validation, and once it is VISIBLE the same tap asks for ZIP validation.
        if (state.getZipVisibility() == android.view.View.VISIBLE) {
            validateZipRequest.setValue(state);
        } else {
            validateAccountRequest.setValue(state);
        }
    }

    public void onAccountNumberHelpClick() {
        accountNumberHelp.setValue(state);
    }

    public void onBillingZipHelpClick() {
        billingZipHelp.setValue(state);
    }

    public void onCancelClick() {
        cancelRequest.setValue(state);
    }

    public void onChangeAccountClick() {
        // Always true; setValue delivers again even when the value is unchanged, so every tap
        // reaches active observers.
        changeAccount.setValue(true);
    }

    public MutableLiveData<BillPayState> getNavigation() {
        return navigation;
    }

    public LiveData<BillPayState> getValidateAccountRequest() {
        return validateAccountRequest;
    }

    public LiveData<BillPayState> getValidateZipRequest() {
        return validateZipRequest;
    }

    public LiveData<BillPayState> getAccountNumberHelp() {
        return accountNumberHelp;
    }

    public LiveData<BillPayState> getBillingZipHelp() {
        return billingZipHelp;
    }

    public LiveData<BillPayState> getCancelRequest() {
        return cancelRequest;
    }

    public LiveData<Boolean> getChangeAccount() {
        return changeAccount;
    }

    public LiveData<Boolean> getSimplePayAccount() {
        return simplePayAccount;
    }

    public LiveData<com.galnodex.ctl_droid_wrap.model.QuickBillPayResponse> getBillingStatus() {
        return billingStatus;
    }

    public LiveData<Throwable> getErrorEvent() {
        return errorEvent;
    }
}
