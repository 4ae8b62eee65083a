/*
 * Gson-mapped data holder for a single modem shipment record, each field bound to the JSON key in
 * its SerializedName annotation and exposed through a plain getter and setter with no checks or
 * conversion.
 */
package com.galnodex.ctl_droid_wrap.model.dto.shipment;

import com.google.gson.annotations.SerializedName;

public class ModemShipmentInfoDto {

    /**
     * All string fields, including the dates and the tracking URL, are kept exactly as received,
     * and a key missing from the JSON leaves its field null.
     */
    @SerializedName("carrier")
    private String carrier;

    /**
     * The JSON key dueDate is bound to a field spelled duedate, so its accessors are getDuedate
     * and setDuedate.
     */
    @SerializedName("dueDate")
    private String duedate;


    @SerializedName("orderCreateDate")
    private String orderCreateDate;

    @SerializedName("orderNumber")
    private String orderNumber;


    @SerializedName("productDescription")
    private String productDescription;

    @SerializedName("source")
    private String source;

    @SerializedName("trackingNumber")
    private String trackingNumber;

    @SerializedName("trackingUrl")
    private String trackingUrl;

    /**
     * Primitive boolean, so it reads false when the key is absent rather than null.
     */
    @SerializedName("isShipmentInfoVisited")
    private boolean isShipmentInfoVisited;


    public String getCarrier() {
        return carrier;
    }

    public String getDuedate() {
        return duedate;
    }

    public String getOrderCreateDate() {
        return orderCreateDate;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public String getSource() {
        return source;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }

    public String getTrackingUrl() {
        return trackingUrl;
    }

    public boolean isShipmentInfoVisited() {
        return isShipmentInfoVisited;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public void setDuedate(String duedate) {
        this.duedate = duedate;
    }

    public void setOrderCreateDate(String orderCreateDate) {
        this.orderCreateDate = orderCreateDate;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    /**
     * The setter name drops the is prefix while the getter keeps it.
     */
    public void setShipmentInfoVisited(boolean shipmentInfoVisited) {
        isShipmentInfoVisited = shipmentInfoVisited;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }

    public void setTrackingUrl(String trackingUrl) {
        this.trackingUrl = trackingUrl;
    }
}
