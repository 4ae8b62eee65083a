package com.galnodex.ctl_droid_wrap.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galnodex.ctl_droid_wrap.model.Account;
import com.galnodex.ctl_droid_wrap.model.AccountDetailsResponse;
import com.galnodex.ctl_droid_wrap.model.BillSummary;

import java.util.List;

/**
 * The state of the bill and payment screens, kept across configuration changes: the bill
 * (details, charges, current bill), the payment being made, the loader and the screens' clicks,
 * each click carrying the current bill.
 */
public class PaymentHistoryViewModel extends ViewModel {
    /**
     * Null until loadBillData and initialize run. Calling either again discards what the screen
     * filled in.
     */
    private BillData billData;
    private PaymentDetails paymentDetails;
    /**
     * This is separate from the copies held by BillData and PaymentDetails; setting one sets none
     * of the others.
     */
    private AccountDetailsResponse accountDetails;
    private Account account;
    /**
     * 0 until setThemeColor runs; as a colour int, 0 is fully transparent.
     */
    private int themeColor;
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final MutableLiveData<BillSummary> backClickEvent = new MutableLiveData<>();
    private final MutableLiveData<BillSummary> callClicked = new MutableLiveData<>();
    private final MutableLiveData<BillSummary> chatClicked = new MutableLiveData<>();
    private final MutableLiveData<BillSummary> tourClicked = new MutableLiveData<>();

    /** Starts the bill the screen fills in from the session. */
    public void loadBillData() {
        billData = new BillData();
    }

    public BillData getBillData() {
        return billData;
    }

    /** Starts the payment the screen fills in from the session. */
    public void initialize() {
        paymentDetails = new PaymentDetails();
    }

    public PaymentDetails getPaymentDetails() {
        return paymentDetails;
    }

    public void setAccountDetails(AccountDetailsResponse accountDetails) {
        this.accountDetails = accountDetails;
    }

    public AccountDetailsResponse getAccountDetails() {
        return accountDetails;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    public Account getAccount() {
        return account;
    }

    /** The colour of the screens' links. */
    public void setThemeColor(int themeColor) {
        this.themeColor = themeColor;
    }

    public int getThemeColor() {
        return themeColor;
    }

    public void setLoading(boolean isLoading) {
        // setValue must run on the main thread; a background thread would need postValue.
        loading.setValue(isLoading);
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    private BillSummary currentBill() {
        // Null before loadBillData or before the billing info is set. Clicks then carry null.
        return billData == null ? null : billData.getBillingInfo();
    }

    public void onBackClick() {
        backClickEvent.setValue(currentBill());
    }

    public void onCallClick() {
        callClicked.setValue(currentBill());
    }

    public void onChatClick() {
        chatClicked.setValue(currentBill());
    }

    public void onTourClick() {
        tourClicked.setValue(currentBill());
    }

    public LiveData<BillSummary> getBackClickEvent() {
        return backClickEvent;
    }

    public LiveData<BillSummary> getCallClicked() {
        return callClicked;
    }

    public LiveData<BillSummary> getChatClicked() {
        return chatClicked;
    }

    public LiveData<BillSummary> getTourClicked() {
        return tourClicked;
    }

    /** The bill shown: the account's details, the bill's charges and the current bill. */
    public static class BillData {
        private AccountDetailsResponse accountDetails;
        /**
         * The list is stored as given, so later changes to it show here.
         */
        private List<AccountDetailsResponse.BillItem> billItems;
        private BillSummary billingInfo;

        public AccountDetailsResponse getAccountDetails() {
            return accountDetails;
        }

        public void setAccountDetails(AccountDetailsResponse accountDetails) {
            this.accountDetails = accountDetails;
        }

        public List<AccountDetailsResponse.BillItem> getBillItems() {
            return billItems;
        }

        public void setBillItems(List<AccountDetailsResponse.BillItem> billItems) {
            this.billItems = billItems;
        }

        public BillSummary getBillingInfo() {
            return billingInfo;
        }

        public void setBillingInfo(BillSummary billingInfo) {
            this.billingInfo = billingInfo;
        }
    }

    /** The payment being made: the bill it pays and what is still due after it. */
    public static class PaymentDetails {
        /**
         * This is separate from the outer account details and from BillData's.
         */
        private AccountDetailsResponse billDetails;
        /**
         * 0.0 until set.
         */
        private double amountDue;

        public AccountDetailsResponse getBillDetails() {
            return billDetails;
        }

        public void setBillDetails(AccountDetailsResponse billDetails) {
            this.billDetails = billDetails;
        }

        public double getAmountDue() {
            return amountDue;
        }

        public void setAmountDue(double amountDue) {
            this.amountDue = amountDue;
        }
    }
}
