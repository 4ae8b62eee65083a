/*
 * Holds the quick-bill-pay entry screen's state as an observable bean: each setter stores its
 * value and calls notifyChange, so every bound view refreshes after any single change. Visibility
 * fields hold View constants, and getEntryStep derives the current step from zipVisibility alone.
 * Once an account is checked, setBillInfo stores the response data and builds the
 * QuickBillPayAccount, publishing it through setAccount.
 */
package com.galnodex.ctl_droid_wrap.model;

import android.view.View;

/**
 * The quick-bill-pay entry form: the account, then the billing ZIP or SSN, which fields show,
 * and the validation URLs.
 */
public class BillPayState extends androidx.databinding.BaseObservable {
    private String accountNumber;
    private String zipOrSsn;
    private QuickBillPayAccount account;
    private String validateAccountUrl;
    private String validateZipUrl;
    /**
     * A new form starts editable with only the account entry shown, so getEntryStep gives 1 until
     * zipVisibility is set to VISIBLE.
     */
    private boolean editable = true;
    private int entryVisibility = View.VISIBLE;
    private int zipVisibility = View.GONE;
    private int submitVisibility = View.GONE;

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
        notifyChange();
    }

    public String getZipOrSsn() {
        return zipOrSsn;
    }

    public void setZipOrSsn(String zipOrSsn) {
        this.zipOrSsn = zipOrSsn;
        notifyChange();
    }

    public QuickBillPayAccount getAccount() {
        return account;
    }

    public void setAccount(QuickBillPayAccount account) {
        this.account = account;
        notifyChange();
    }

    public String getValidateAccountUrl() {
        return validateAccountUrl;
    }

    public void setValidateAccountUrl(String validateAccountUrl) {
        this.validateAccountUrl = validateAccountUrl;
        notifyChange();
    }

    public String getValidateZipUrl() {
        return validateZipUrl;
    }

    public void setValidateZipUrl(String validateZipUrl) {
        this.validateZipUrl = validateZipUrl;
        notifyChange();
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        notifyChange();
    }

    public int getEntryVisibility() {
        return entryVisibility;
    }

    public void setEntryVisibility(int entryVisibility) {
        this.entryVisibility = entryVisibility;
        notifyChange();
    }

    public int getZipVisibility() {
        return zipVisibility;
    }

    public void setZipVisibility(int zipVisibility) {
        this.zipVisibility = zipVisibility;
        notifyChange();
    }

    public int getSubmitVisibility() {
        return submitVisibility;
    }

    public void setSubmitVisibility(int submitVisibility) {
        this.submitVisibility = submitVisibility;
        notifyChange();
    }

    /**
     * Has no notifying setter of its own; setBillInfo relies on setAccount to announce the change.
     */
    private QuickBillPayResponse.Data billInfo;

    /** 0 while the ZIP or SSN is asked for, 1 while the account number is. */
    public int getEntryStep() {
        return zipVisibility == View.VISIBLE ? 0 : 1;
    }

    /** The billing ZIP or last four of the SSN entered. */
    public String getSsn() {
        // Returns the same field as getZipOrSsn; nothing here checks which of the two it holds.
        return zipOrSsn;
    }

    public QuickBillPayResponse.Data getBillInfo() {
        return billInfo;
    }

    /** The checked account's billing data; the account handed on to the payment is built from it. */
    public void setBillInfo(QuickBillPayResponse.Data billInfo) {
        // billInfo must not be null: its getters are called without a check, so null throws a
        // NullPointerException.
        this.billInfo = billInfo;
        QuickBillPayAccount info = new QuickBillPayAccount();
        // The original number, when present, becomes the account number and the current number the
        // new one: original A1 with current B2 gives A1 and B2; with no original both become B2.
        info.setAccountNumber(billInfo.getOriginalAccountNumber() != null ? billInfo.getOriginalAccountNumber() : billInfo.getAccountNumber());
        info.setNewAccountNumber(billInfo.getAccountNumber());
        info.setAccountStatus(billInfo.getAccountType());
        info.setBillingSystem(billInfo.getBillingSystem());
        setAccount(info);
    }
}
