package com.galnodex.ctl_droid_wrap.model;

import android.os.Parcel;
import android.os.Parcelable;

/** An order of the older overview (its number, dates and status), handed to the order details screen. */
public class ProductOrder implements Parcelable {
    /**
     * These four strings are the only state that crosses a Parcel. The viewed flag does not, so an
     * order handed to the details screen arrives with viewed false.
     */
    private String orderNumber;
    private String orderDate;
    private String status;
    private String completionDate;

    public ProductOrder() {
    }

    /**
     * Reads the strings in the order writeToParcel writes them. Changing one order without the
     * other silently swaps values between fields.
     */
    protected ProductOrder(Parcel in) {
        orderNumber = in.readString();
        orderDate = in.readString();
        status = in.readString();
        completionDate = in.readString();
    }

    /**
     * Android looks this field up by the name CREATOR to rebuild orders from a Parcel, so it must
     * stay public, static and named so.
     */
    public static final Creator<ProductOrder> CREATOR = new Creator<ProductOrder>() {
        @Override
        public ProductOrder createFromParcel(Parcel in) {
            return new ProductOrder(in);
        }

        @Override
        public ProductOrder[] newArray(int size) {
            return new ProductOrder[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null field is written and later read back as null.
        dest.writeString(orderNumber);
        dest.writeString(orderDate);
        dest.writeString(status);
        dest.writeString(completionDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCompletionDate() {
        return completionDate;
    }

    public void setCompletionDate(String completionDate) {
        this.completionDate = completionDate;
    }

    /** Whether the user opened this entry's alert (kept for the session only). */
    private transient boolean viewed;

    public boolean isViewed() {
        return viewed;
    }

    public void setViewed(boolean viewed) {
        this.viewed = viewed;
    }

    /** The same as isViewed (the prepaid overview's name). */
    public boolean isRead() {
        return viewed;
    }

    public void setRead(boolean read) {
        this.viewed = read;
    }

    /** The date the order reached its status (the completion date), under the prepaid overview's name. */
    public String getStatusDate() {
        return completionDate;
    }
}
