/*
 * Carries a validated quick-bill-pay account between screens as a Parcelable of four strings;
 * writeToParcel and the Parcel constructor move them in the same fixed order, and CREATOR lets
 * Android rebuild the object from a parcel.
 */
package com.galnodex.ctl_droid_wrap.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The account a quick bill payment is for, as its validation returned it: number, the new number
 * after a conversion, status and billing system.
 */
public class QuickBillPayAccount implements Parcelable {
    /**
     * Used by the framework to unparcel single objects and arrays; newArray only allocates,
     * leaving every slot null.
     */
    public static final Creator<QuickBillPayAccount> CREATOR = new Creator<QuickBillPayAccount>() {
        @Override
        public QuickBillPayAccount createFromParcel(Parcel in) {
            return new QuickBillPayAccount(in);
        }

        @Override
        public QuickBillPayAccount[] newArray(int size) {
            return new QuickBillPayAccount[size];
        }
    };
    private String accountNumber;
    private String newAccountNumber;
    private String accountStatus;
    private String billingSystem;

    public QuickBillPayAccount() {
    }

    protected QuickBillPayAccount(Parcel in) {
        // The read order must match writeToParcel exactly; reordering either side, or adding a
        // field to only one, would shift values into the wrong fields.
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
        // Null fields are written as null and read back as null.
        dest.writeString(accountNumber);
        dest.writeString(newAccountNumber);
        dest.writeString(accountStatus);
        dest.writeString(billingSystem);
    }

    @Override
    public int describeContents() {
        // 0 because only strings are written, no file descriptors.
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
