package com.galnodex.ctl_droid_wrap.model;

import android.view.View;

/**
 * The quick-bill-pay entry form: the account, then the billing ZIP or SSN, which fields show,
 * and the validation URLs.
 */
public class BillPayState {
    private String accountNumber;
    private String zipOrSsn;
    private AccountInfo3 account;
    private String validateAccountUrl;
    private String validateZipUrl;
    private boolean editable = true;
    private int entryVisibility = View.VISIBLE;
    private int zipVisibility = View.GONE;
    private int submitVisibility = View.GONE;

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getZipOrSsn() {
        return zipOrSsn;
    }

    public void setZipOrSsn(String zipOrSsn) {
        this.zipOrSsn = zipOrSsn;
    }

    public AccountInfo3 getAccount() {
        return account;
    }

    public void setAccount(AccountInfo3 account) {
        this.account = account;
    }

    public String getValidateAccountUrl() {
        return validateAccountUrl;
    }

    public void setValidateAccountUrl(String validateAccountUrl) {
        this.validateAccountUrl = validateAccountUrl;
    }

    public String getValidateZipUrl() {
        return validateZipUrl;
    }

    public void setValidateZipUrl(String validateZipUrl) {
        this.validateZipUrl = validateZipUrl;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public int getEntryVisibility() {
        return entryVisibility;
    }

    public void setEntryVisibility(int entryVisibility) {
        this.entryVisibility = entryVisibility;
    }

    public int getZipVisibility() {
        return zipVisibility;
    }

    public void setZipVisibility(int zipVisibility) {
        this.zipVisibility = zipVisibility;
    }

    public int getSubmitVisibility() {
        return submitVisibility;
    }

    public void setSubmitVisibility(int submitVisibility) {
        this.submitVisibility = submitVisibility;
    }
}
