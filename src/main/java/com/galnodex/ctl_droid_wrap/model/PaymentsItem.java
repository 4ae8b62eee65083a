/*
 * Holds one payment's amount, scheduled and payment dates, method, account number and confirmation
 * number as strings, and passes them between components as a Parcelable. The Parcel constructor
 * reads the six strings in the same order writeToParcel writes them. There are no setters, and the
 * no-argument constructor leaves all six null, so a Parcel is the only path shown that fills them.
 */
package com.galnodex.ctl_droid_wrap.model;

import android.os.Parcel;
import android.os.Parcelable;

/** One scheduled or posted payment as the payment-history dialog shows it (handed over as a Parcelable). */
public class PaymentsItem implements Parcelable {
    private String amount;
    private String scheduledDate;
    private String paymentMethod;
    private String accountNumber;
    private String paymentDate;
    private String confirmationNumber;

    public PaymentsItem() {
    }

    /**
     * The order must match writeToParcel exactly; swapping two reads, for example, would put the
     * amount into scheduledDate.
     */
    protected PaymentsItem(Parcel in) {
        amount = in.readString();
        scheduledDate = in.readString();
        paymentMethod = in.readString();
        accountNumber = in.readString();
        paymentDate = in.readString();
        confirmationNumber = in.readString();
    }

    /**
     * The framework finds this public static CREATOR by name to rebuild items and arrays when
     * unparcelling.
     */
    public static final Creator<PaymentsItem> CREATOR = new Creator<PaymentsItem>() {
        @Override
        public PaymentsItem createFromParcel(Parcel in) {
            return new PaymentsItem(in);
        }

        @Override
        public PaymentsItem[] newArray(int size) {
            return new PaymentsItem[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null fields are written as null and read back as null.
        dest.writeString(amount);
        dest.writeString(scheduledDate);
        dest.writeString(paymentMethod);
        dest.writeString(accountNumber);
        dest.writeString(paymentDate);
        dest.writeString(confirmationNumber);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAmount() {
        return amount;
    }

    public String getScheduledDate() {
        return scheduledDate;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public String getConfirmationNumber() {
        return confirmationNumber;
    }
}
