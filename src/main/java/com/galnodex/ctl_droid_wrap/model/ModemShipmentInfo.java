/*
 * Carries one modem shipment's order number and date, product, carrier, tracking number and link,
 * and ship date as strings, and moves them between screens as a Parcelable. The Parcel constructor
 * reads the seven strings in the same order writeToParcel writes them, so the two lists must
 * change together. The viewed flag is never written to the parcel, so a copy rebuilt from a Parcel
 * starts unviewed. isRead and setRead share that one flag with isViewed and setViewed.
 */
package com.galnodex.ctl_droid_wrap.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A modem shipment of the older overview (order, product, carrier and tracking), handed to the shipment details screen. */
public class ModemShipmentInfo implements Parcelable {
    /**
     * All seven fields start null under the no-argument constructor; shipDate has no setter, so
     * only a Parcel can fill it.
     */
    private String orderNumber;
    private String orderDate;
    private String product;
    private String carrier;
    private String trackingNumber;
    private String trackingUrl;
    private String shipDate;

    public ModemShipmentInfo() {
    }

    /**
     * Reads exactly in writeToParcel's order; adding, removing or moving a string in one method
     * and not the other shifts every later value into the wrong field.
     */
    protected ModemShipmentInfo(Parcel in) {
        orderNumber = in.readString();
        orderDate = in.readString();
        product = in.readString();
        carrier = in.readString();
        trackingNumber = in.readString();
        trackingUrl = in.readString();
        shipDate = in.readString();
    }

    /**
     * The framework looks up this public static CREATOR to rebuild instances and arrays when
     * unparcelling, so its name and modifiers must stay as they are.
     */
    public static final Creator<ModemShipmentInfo> CREATOR = new Creator<ModemShipmentInfo>() {
        @Override
        public ModemShipmentInfo createFromParcel(Parcel in) {
            return new ModemShipmentInfo(in);
        }

        @Override
        public ModemShipmentInfo[] newArray(int size) {
            return new ModemShipmentInfo[size];
        }
    };

    /**
     * Writes only the seven strings; null fields pass through, since writeString and readString
     * carry null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderNumber);
        dest.writeString(orderDate);
        dest.writeString(product);
        dest.writeString(carrier);
        dest.writeString(trackingNumber);
        dest.writeString(trackingUrl);
        dest.writeString(shipDate);
    }

    @Override
    public int describeContents() {
        // 0 because the contents hold no file descriptors.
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

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getCarrier() {
        return carrier;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }

    public void setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }

    public String getTrackingUrl() {
        return trackingUrl;
    }

    public void setTrackingUrl(String trackingUrl) {
        this.trackingUrl = trackingUrl;
    }

    /** Whether the user opened this entry's alert (kept for the session only). */
    private transient boolean viewed;

    public boolean isViewed() {
        return viewed;
    }

    public void setViewed(boolean viewed) {
        this.viewed = viewed;
    }

    public String getShipDate() {
        return shipDate;
    }

    /** The same as getShipDate (the message center's name). */
    public String getShippedDate() {
        return getShipDate();
    }

    /** The same as isViewed (the prepaid overview's name). */
    public boolean isRead() {
        return viewed;
    }

    /**
     * Writes the same viewed flag, so setRead(true) also makes isViewed return true.
     */
    public void setRead(boolean read) {
        this.viewed = read;
    }
}
