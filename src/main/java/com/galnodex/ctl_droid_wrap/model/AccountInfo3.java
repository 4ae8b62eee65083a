package com.galnodex.ctl_droid_wrap.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The account a quick bill payment is for, as its validation returned it: number, the new number
 * after a conversion, status and billing system.
 */
public class AccountInfo3 implements Parcelable {
    /**
     * Rebuilds the account from a Parcel so it can travel in an Intent or Bundle.
     */
    public static final Creator<AccountInfo3> CREATOR = new Creator<AccountInfo3>() {
        @Override
        public AccountInfo3 createFromParcel(Parcel in) {
            return new AccountInfo3(in);
        }

        @Override
        public AccountInfo3[] newArray(int size) {
            return new AccountInfo3[size];
        }
    };
    private String accountNumber;
    private String newAccountNumber;
    private String accountStatus;
    private String billingSystem;

    public AccountInfo3() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them; changing one order without the
     * other puts each string into the wrong field.
     */
    protected AccountInfo3(Parcel in) {
        accountNumber = in.readString();
        newAccountNumber = in.readString();
        accountStatus = in.readString();
        billingSystem = in.readString();
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getNewAccountNumber() {
        return newAccountNumber;
    }

    public String getAccountStatus() {
        return accountStatus;
    }

    public String getBillingSystem() {
        return billingSystem;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor: number, new number, status, billing system.
        // Null fields are written as null and read back as null.
        dest.writeString(accountNumber);
        dest.writeString(newAccountNumber);
        dest.writeString(accountStatus);
        dest.writeString(billingSystem);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setNewAccountNumber(String newAccountNumber) {
        this.newAccountNumber = newAccountNumber;
    }

    public void setAccountStatus(String accountStatus) {
        this.accountStatus = accountStatus;
    }

    public void setBillingSystem(String billingSystem) {
        this.billingSystem = billingSystem;
    }
}
