/*
 * Plain data holder for one order or service record: order identifiers, dates and status, dispatch
 * times, product names, shipment details and a set of service flags. Every field is read and
 * written through a matching getter and setter with no logic between them. Strings start empty
 * except the ship method, which starts as "--", so a screen reading it before data arrives shows
 * that placeholder instead of a blank. No setter checks its argument, so null or any text replaces
 * a default as given. There is no equals or hashCode override, so instances compare by reference.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel;

public class BeltaRoProduct {

    /**
     * Dates and times here are raw strings; nothing in this class parses or converts them, so
     * timeZone is only carried alongside them for the reader to apply.
     */
    private String orderNumber = "";
    private String orderCreatedDate = "";
    private String orderModifiedDate = "";
    private String orderActivityType = "";
    private String orderStatus = "";
    private String orderCommittedDueDate = "";
    private String orderSubStatus = "";
    private String accountNumber = "";
    private String dispatchDueDate = "";
    private String dispatchEstimatedStartTime = "";
    private String dispatchEstimatedFinishTime = "";
    private String timeZone = "";
    private String internetProduct = "";
    private String downloadSpeed = "";
    private String phoneProduct = "";
    private String videoProduct = "";
    private String phoneNumber = "";
    /**
     * The only string field with a non-empty default; getCpeShipmentsShipMethod returns "--" until
     * setCpeShipmentsShipMethod is called.
     */
    private String cpeShipmentsShipMethod = "--";
    private String cpeShipmentsTrackingNumber = "";
    private String orderDueDate = "";
    private String estimatedDeliveryDate = "";
    private String accountBillingSource = "";
    /**
     * The two cancellation flags are independent: setting one never updates the other, so a caller
     * that needs them consistent must set both.
     */
    private boolean isOrderEligibleToBeCancelled = false;
    private boolean isOrderStatusCancelled = false;

    private boolean hasInternet = false;//My services data
    private boolean hasPhone = false;
    private boolean hasCvoip = false;
    /**
     * hasHSI and isTechInstall have no initializer but still start false, like every boolean field
     * in Java.
     */
    private boolean hasHSI;
    private boolean isTechInstall;
    private boolean hasBYOM = false;
    private boolean connectedVoiceOrderingEligibility = false;
    private boolean hasConnectedVoice = false;
    /**
     * Starts at 0 until setCompanyOwnerId is called; nothing here tells 0 apart from a real owner
     * id.
     */
    private int companyOwnerId;
    /**
     * These two are package-private rather than private, so code in this package can write them
     * without going through the setters.
     */
    String serviceInstallDate = "";
    String techArrivalTime = "";

    public String getAccountBillingSource() {
        return accountBillingSource;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public int getCompanyOwnerId() {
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

    public String getOrderActivityType() {
        return orderActivityType;
    }

    public String getOrderCommittedDueDate() {
        return orderCommittedDueDate;
    }

    public String getOrderCreatedDate() {
        return orderCreatedDate;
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

    public String getServiceInstallDate() {
        return serviceInstallDate;
    }

    public String getTechArrivalTime() {
        return techArrivalTime;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public String getVideoProduct() {
        return videoProduct;
    }

    /**
     * Boolean getters keep the whole field name after "is", giving names such as isHasBYOM.
     * Setters for fields that already start with "is" drop that prefix: setTechInstall writes
     * isTechInstall.
     */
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

    public boolean isOrderStatusCancelled() {
        return isOrderStatusCancelled;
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

    public void setCompanyOwnerId(int companyOwnerId) {
        this.companyOwnerId = companyOwnerId;
    }

    public void setConnectedVoiceOrderingEligibility(boolean connectedVoiceOrderingEligibility) {
        this.connectedVoiceOrderingEligibility = connectedVoiceOrderingEligibility;
    }

    /**
     * Overwrites the "--" default; an empty string clears the placeholder and null is stored as
     * null.
     */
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

    public void setOrderActivityType(String orderActivityType) {
        this.orderActivityType = orderActivityType;
    }

    public void setOrderCommittedDueDate(String orderCommittedDueDate) {
        this.orderCommittedDueDate = orderCommittedDueDate;
    }

    public void setOrderCreatedDate(String orderCreatedDate) {
        this.orderCreatedDate = orderCreatedDate;
    }

    public void setOrderDueDate(String orderDueDate) {
        this.orderDueDate = orderDueDate;
    }

    /**
     * Writes only isOrderEligibleToBeCancelled; isOrderStatusCancelled keeps its own value.
     */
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

    public void setOrderStatusCancelled(boolean orderStatusCancelled) {
        isOrderStatusCancelled = orderStatusCancelled;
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

    public void setServiceInstallDate(String serviceInstallDate) {
        this.serviceInstallDate = serviceInstallDate;
    }

    public void setTechArrivalTime(String techArrivalTime) {
        this.techArrivalTime = techArrivalTime;
    }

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
