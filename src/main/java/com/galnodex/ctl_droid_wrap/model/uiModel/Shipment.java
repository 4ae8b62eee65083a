/*
 * Holds one shipment read-only, with getters and no setters, so its values arrive through field
 * assignment such as Gson deserialization.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel;

import com.google.gson.annotations.SerializedName;

/**
 * A shipment of the account, with its due date ("" when unknown).
 */
public class Shipment {

    /**
     * Starts as "" so getDuedate gives an empty string rather than null when no due date was ever
     * set; the other fields stay null in that case.
     */
    @SerializedName("duedate")
    private String duedate = "";
    private String shipmentId;
    private String orderNumber;
    private String orderDate;
    private String productDescription;
    private String carrier;
    private String trackingNumber;

    public String getDuedate() {
        return duedate;
    }

    public String getShipmentId() {
        return shipmentId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public String getCarrier() {
        return carrier;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }
}
