/*
 * Holds one product order as Gson reads it from JSON. Each @SerializedName annotation ties a field
 * to a JSON key, and Gson fills the fields directly by reflection rather than through the setters.
 * Most values are kept as raw strings, including every date and time, so nothing here parses or
 * validates them and their format is whatever the payload carries. The boolean fields are
 * primitives, so a missing key and an explicit false both read as false. The accessors do nothing
 * beyond reading or writing one field each, and the class holds no static or shared state.
 */
package com.galnodex.ctl_droid_wrap.model.dto.account;

import com.google.gson.annotations.SerializedName;

/**
 * Gson can build instances through the implicit no-argument constructor; adding only constructors
 * that take parameters would change how instances are created.
 */
public class BeltaRoProductOrderModel {

    /**
     * orderNumber is a string, so leading zeros or non-digit characters in the payload survive
     * unchanged; the same holds for accountNumber and phoneNumber.
     */
    @SerializedName("orderNumber")
    private String orderNumber;

    @SerializedName("videoProduct")
    private String videoProduct;

    @SerializedName("orderActivityType")
    private String orderActivityType;

    @SerializedName("companyOwnerId")
    private String companyOwnerId;

    /**
     * Kept as text rather than a number, so any units or suffixes in the payload are not parsed,
     * and arithmetic needs a conversion first.
     */
    @SerializedName("downloadSpeed")
    private String downloadSpeed;

    /**
     * The JSON key keeps the is prefix, but the getter is isTechInstall() and the setter is
     * setTechInstall(), so bean-style tools see a property named techInstall while Gson still maps
     * the key isTechInstall through the annotation.
     */
    @SerializedName("isTechInstall")
    private boolean isTechInstall;

    @SerializedName("accountNumber")
    private String accountNumber;

    @SerializedName("connectedVoiceOrderingEligibility")
    private boolean connectedVoiceOrderingEligibility;

    @SerializedName("internetProduct")
    private String internetProduct;

    @SerializedName("phoneProduct")
    private String phoneProduct;

    @SerializedName("orderSubStatus")
    private String orderSubStatus;

    /**
     * The start and finish times are stored independently; nothing here checks that both are
     * present or that the start comes before the finish.
     */
    @SerializedName("dispatchEstimatedStartTime")
    private String dispatchEstimatedStartTime;

    @SerializedName("dispatchEstimatedFinishTime")
    private String dispatchEstimatedFinishTime;

    /**
     * The has* flags are independent primitives, and the class ties none of them to the product
     * strings: for example, hasInternet may be true while internetProduct is null.
     */
    @SerializedName("hasConnectedVoice")
    private boolean hasConnectedVoice;

    @SerializedName("hasHSI")
    private boolean hasHSI;

    @SerializedName("cpeShipmentsShipMethod")
    private String cpeShipmentsShipMethod;

    @SerializedName("cpeShipmentsTrackingNumber")
    private String cpeShipmentsTrackingNumber;

    @SerializedName("orderModifiedDate")
    private String orderModifiedDate;

    @SerializedName("hasInternet")
    private boolean hasInternet;

    /**
     * The JSON key is orderCreatedDate, while the field and its accessors are spelled
     * ordeCreatedDate. Renaming the field leaves the wire key intact because the annotation fixes
     * it, but callers of getOrdeCreatedDate and setOrdeCreatedDate would need updating.
     */
    @SerializedName("orderCreatedDate")
    private String ordeCreatedDate;

    @SerializedName("hasPhone")
    private boolean hasPhone;

    /**
     * Like isTechInstall, this field carries the is prefix. Its setter is
     * setOrderEligibleToBeCancelled, which assigns the field without this. because the parameter
     * name drops the prefix.
     */
    @SerializedName("isOrderEligibleToBeCancelled")
    private boolean isOrderEligibleToBeCancelled;
    @SerializedName("phoneNumber")
    private String phoneNumber;

    @SerializedName("orderCommittedDueDate")
    private String orderCommittedDueDate;

    @SerializedName("dispatchDueDate")
    private String dispatchDueDate;

    /**
     * timeZone is a separate string; this class never applies it to the date and time strings or
     * combines it with them.
     */
    @SerializedName("timeZone")
    private String timeZone;

    /**
     * The field name differs from its JSON key, cpeShipmentsEstimatedDeliveryDate. Only the
     * annotation decides the key, so the field can be renamed freely, but the annotation value
     * must keep matching the payload.
     */
    @SerializedName("cpeShipmentsEstimatedDeliveryDate")
    private String estimatedDeliveryDate;

    @SerializedName("accountBillingSource")
    private String accountBillingSource;

    @SerializedName("hasCvoip")
    private boolean hasCvoip;

    @SerializedName("hasBYOM")
    private boolean hasBYOM;

    @SerializedName("orderDueDate")
    private String orderDueDate;

    @SerializedName("orderStatus")
    private String orderStatus;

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

    /**
     * Returns the value read from the orderCreatedDate key, or null when the payload omitted it.
     */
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

    public String getTimeZone() {
        return timeZone;
    }

    public String getVideoProduct() {
        return videoProduct;
    }

    public boolean isConnectedVoiceOrderingEligibility() {
        return connectedVoiceOrderingEligibility;
    }

    public boolean isHasBYOM() {
        return hasBYOM;
    }

    public boolean isHasConnectedVoice() {
        return hasConnectedVoice;
    }

    public boolean isHasCvoip() {
        return hasCvoip;
    }

    public boolean isHasHSI() {
        return hasHSI;
    }

    public boolean isHasInternet() {
        return hasInternet;
    }

    public boolean isHasPhone() {
        return hasPhone;
    }

    public boolean isOrderEligibleToBeCancelled() {
        return isOrderEligibleToBeCancelled;
    }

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

    public void setConnectedVoiceOrderingEligibility(boolean connectedVoiceOrderingEligibility) {
        this.connectedVoiceOrderingEligibility = connectedVoiceOrderingEligibility;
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

    public void setHasBYOM(boolean hasBYOM) {
        this.hasBYOM = hasBYOM;
    }

    public void setHasConnectedVoice(boolean hasConnectedVoice) {
        this.hasConnectedVoice = hasConnectedVoice;
    }

    public void setHasCvoip(boolean hasCvoip) {
        this.hasCvoip = hasCvoip;
    }

    public void setHasHSI(boolean hasHSI) {
        this.hasHSI = hasHSI;
    }

    public void setHasInternet(boolean hasInternet) {
        this.hasInternet = hasInternet;
    }

    public void setHasPhone(boolean hasPhone) {
        this.hasPhone = hasPhone;
    }

    public void setInternetProduct(String internetProduct) {
        this.internetProduct = internetProduct;
    }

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

    public void setOrderEligibleToBeCancelled(boolean orderEligibleToBeCancelled) {
        isOrderEligibleToBeCancelled = orderEligibleToBeCancelled;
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
     * Follows the same pattern as setOrderEligibleToBeCancelled: the parameter is named
     * techInstall, so the bare field name needs no this.
     */
    public void setTechInstall(boolean techInstall) {
        isTechInstall = techInstall;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setVideoProduct(String videoProduct) {
        this.videoProduct = videoProduct;
    }
}
