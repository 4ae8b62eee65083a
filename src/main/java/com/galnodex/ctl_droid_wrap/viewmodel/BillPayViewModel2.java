package com.galnodex.ctl_droid_wrap.viewmodel;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galnodex.ctl_droid_wrap.model.AccountInfo3;
import com.galnodex.ctl_droid_wrap.model.BillPayState;

/**
 * The quick bill pay screens: the entry form's state, the payment being made, and their events.
 */
public class BillPayViewModel2 extends ViewModel {
    private final MutableLiveData<BillPayState> closeEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    private BillPayState state;
    private PaymentData paymentData;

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

    public MutableLiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    /** The payment: the account paid for and, after it, the amount the confirmation shows. */
    public static class PaymentData {
        private AccountInfo3 account;
        private String amountDue;

        public AccountInfo3 getAccount() {
            return account;
        }

        public void setAccount(AccountInfo3 account) {
            this.account = account;
        }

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
}
