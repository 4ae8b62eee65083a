/*
 * Holds the detail record nested inside an order-details response, each field filled by Gson from
 * the JSON key in its annotation. Every date, time, speed and identifier arrives and stays as a
 * raw string, so any parsing or formatting is left to callers. The accessors read and write fields
 * directly with no checks or conversion; a missing string key leaves null and a missing boolean
 * key leaves false.
 */
package com.galnodex.ctl_droid_wrap.model.dto.beltaRo;

import com.google.gson.annotations.SerializedName;

/**
 * Gson builds instances through the implicit no-argument constructor, so fields start at Java
 * defaults before any key is applied.
 */
public class BeltaRoProductOrderModelDto {


    @SerializedName("accountNumber")
    private String accountNumber;
    @SerializedName("internetProduct")
    private String internetProduct;
    @SerializedName("videoProduct")
    private String videoProduct;
    @SerializedName("phoneProduct")
    private String phoneProduct;
    /**
     * Stored exactly as the payload sends it; no format is checked, so two of these date strings
     * can only be compared reliably after callers parse them.
     */
    @SerializedName("orderDueDate")
    private String orderDueDate;
    @SerializedName("orderCommittedDueDate")
    private String orderCommittedDueDate;
    @SerializedName("dispatchDueDate")
    private String dispatchDueDate;
    @SerializedName("dispatchEstimatedStartTime")
    private String dispatchEstimatedStartTime;
    @SerializedName("dispatchEstimatedFinishTime")
    private String dispatchEstimatedFinishTime;
    @SerializedName("orderActivityType")
    private String orderActivityType;
    @SerializedName("orderNumber")
    private String orderNumber;
    @SerializedName("phoneNumber")
    private String phoneNumber;
    @SerializedName("orderStatus")
    private String orderStatus;
    @SerializedName("orderSubStatus")
    private String orderSubStatus;
    /**
     * Primitive flag: an absent key leaves false, so false cannot be told apart from not sent. The
     * getter is isTechInstall() and the setter setTechInstall(), neither repeating the field's own
     * prefix.
     */
    @SerializedName("isTechInstall")
    private boolean isTechInstall;
    /**
     * Read through isHasHSI(); like the flag above, false also covers a payload that omits the
     * key.
     */
    @SerializedName("hasHSI")
    private boolean hasHSI;
    @SerializedName("companyOwnerId")
    private String companyOwnerId;
    @SerializedName("accountBillingSource")
    private String accountBillingSource;
    /**
     * The field name ordeCreatedDate differs from its JSON key orderCreatedDate; Gson matches by
     * the annotation, so renaming the field or accessors changes no mapping, while editing the key
     * string does.
     */
    @SerializedName("orderCreatedDate")
    private String ordeCreatedDate;
    @SerializedName("orderModifiedDate")
    private String orderModifiedDate;
    /**
     * Kept as text; no unit or numeric form is imposed, so any arithmetic needs caller-side
     * parsing.
     */
    @SerializedName("downloadSpeed")
    private String downloadSpeed;
    @SerializedName("cpeShipmentsShipMethod")
    private String cpeShipmentsShipMethod;
    @SerializedName("cpeShipmentsTrackingNumber")
    private String cpeShipmentsTrackingNumber;
    /**
     * The key carries the cpeShipments prefix that the field name drops; getEstimatedDeliveryDate
     * and setEstimatedDeliveryDate therefore read the shipment delivery estimate, not any order or
     * dispatch date.
     */
    @SerializedName("cpeShipmentsEstimatedDeliveryDate")
    private String estimatedDeliveryDate;


    public String getAccountBillingSource() {
        return accountBillingSource;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getCompanyOwnerId() {
        return companyOwnerId;
    }

    public String getCpeShipmentsShipMethod() {
        return cpeShipmentsShipMethod;
    }

    public String getCpeShipmentsTrackingNumber() {
        return cpeShipmentsTrackingNumber;
    }

    public String getDispatchDueDate() {
        return dispatchDueDate;
    }

    public String getDispatchEstimatedFinishTime() {
        return dispatchEstimatedFinishTime;
    }

    public String getDispatchEstimatedStartTime() {
        return dispatchEstimatedStartTime;
    }

    public String getDownloadSpeed() {
        return downloadSpeed;
    }

    public String getEstimatedDeliveryDate() {
        return estimatedDeliveryDate;
    }

    public String getInternetProduct() {
        return internetProduct;
    }

    public String getOrdeCreatedDate() {
        return ordeCreatedDate;
    }

    public String getOrderActivityType() {
        return orderActivityType;
    }

    public String getOrderCommittedDueDate() {
        return orderCommittedDueDate;
    }

    public String getOrderDueDate() {
        return orderDueDate;
    }

    public String getOrderModifiedDate() {
        return orderModifiedDate;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderSubStatus() {
        return orderSubStatus;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPhoneProduct() {
        return phoneProduct;
    }

    public String getVideoProduct() {
        return videoProduct;
    }

    /**
     * Bean introspection reads this as a property named hasHSI, matching the field and key.
     */
    public boolean isHasHSI() {
        return hasHSI;
    }

    /**
     * Returns the isTechInstall field; a bean tool deriving names from this getter would see a
     * property called techInstall.
     */
    public boolean isTechInstall() {
        return isTechInstall;
    }

    public void setAccountBillingSource(String accountBillingSource) {
        this.accountBillingSource = accountBillingSource;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setCompanyOwnerId(String companyOwnerId) {
        this.companyOwnerId = companyOwnerId;
    }

    public void setCpeShipmentsShipMethod(String cpeShipmentsShipMethod) {
        this.cpeShipmentsShipMethod = cpeShipmentsShipMethod;
    }

    public void setCpeShipmentsTrackingNumber(String cpeShipmentsTrackingNumber) {
        this.cpeShipmentsTrackingNumber = cpeShipmentsTrackingNumber;
    }

    public void setDispatchDueDate(String dispatchDueDate) {
        this.dispatchDueDate = dispatchDueDate;
    }

    public void setDispatchEstimatedFinishTime(String dispatchEstimatedFinishTime) {
        this.dispatchEstimatedFinishTime = dispatchEstimatedFinishTime;
    }

    public void setDispatchEstimatedStartTime(String dispatchEstimatedStartTime) {
        this.dispatchEstimatedStartTime = dispatchEstimatedStartTime;
    }

    public void setDownloadSpeed(String downloadSpeed) {
        this.downloadSpeed = downloadSpeed;
    }

    public void setEstimatedDeliveryDate(String estimatedDeliveryDate) {
        this.estimatedDeliveryDate = estimatedDeliveryDate;
    }

    public void setHasHSI(boolean hasHSI) {
        this.hasHSI = hasHSI;
    }

    public void setInternetProduct(String internetProduct) {
        this.internetProduct = internetProduct;
    }

    /**
     * Sets the value that Gson reads from and writes to the orderCreatedDate key.
     */
    public void setOrdeCreatedDate(String ordeCreatedDate) {
        this.ordeCreatedDate = ordeCreatedDate;
    }

    public void setOrderActivityType(String orderActivityType) {
        this.orderActivityType = orderActivityType;
    }

    public void setOrderCommittedDueDate(String orderCommittedDueDate) {
        this.orderCommittedDueDate = orderCommittedDueDate;
    }

    public void setOrderDueDate(String orderDueDate) {
        this.orderDueDate = orderDueDate;
    }

    public void setOrderModifiedDate(String orderModifiedDate) {
        this.orderModifiedDate = orderModifiedDate;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderSubStatus(String orderSubStatus) {
        this.orderSubStatus = orderSubStatus;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPhoneProduct(String phoneProduct) {
        this.phoneProduct = phoneProduct;
    }

    /**
     * Writes isTechInstall without this-qualification because the parameter name techInstall does
     * not shadow the field.
     */
    public void setTechInstall(boolean techInstall) {
        isTechInstall = techInstall;
    }

    public void setVideoProduct(String videoProduct) {
        this.videoProduct = videoProduct;
    }
}
