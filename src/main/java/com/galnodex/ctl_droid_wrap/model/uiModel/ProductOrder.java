/*
 * Mutable record of one product order: ids, source and type, dates, delivery and tracking, a
 * technician appointment, cancel eligibility, modem details, integer codes, and the existing and
 * new service lists. It only stores values; nothing is parsed, validated or derived. Strings start
 * empty, flags start false, codes start at 0 and lists start empty, so an untouched instance reads
 * as a blank order.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel;

import java.util.ArrayList;

public class ProductOrder {
    private String id = "";
    private String orderSource = "";
    /**
     * Dates are kept as raw strings and never parsed here, so their format is whatever the setter
     * received.
     */
    private String createDate = "";
    private String orderDueDate = "";
    private String completedDate = "";
    private boolean isByom = false;
    private String orderCancelDate = "";
    private String estimatedDeliveryDate = "";
    private String trackingNumber = "";
    /**
     * orderType is a string, while productOrderType is a separate int; the two are never checked
     * against each other.
     */
    private String orderType = "";
    /**
     * The flag and the appointment strings are set independently, so setting it to false leaves
     * any appointment values in place.
     */
    private boolean techDispatch = false;
    /**
     * The appointment date, its start and end times, and timeZone are stored separately; nothing
     * here combines them into one point in time.
     */
    private String techDispatchAppointmentDate = "";
    private String techDispatchAppointmentStartTime = "";
    private String techDispatchAppointmentEndTime = "";
    private boolean isOrderEligibleToBeCancelled = false;
    private String timeZone = "";
    /**
     * modemOwnershipType, productOrderType and statusEx have no initializer, so they read 0 until
     * set, and no range is checked.
     */
    private int modemOwnershipType;
    private String shipmentMethod = "";
    private int productOrderType;
    private int statusEx;
    /**
     * Unlike the other fields, these two lists are package-private, so same-package code can reach
     * them without the accessors.
     */
    ArrayList<String> existingServices = new ArrayList<>();
    ArrayList<String> newServices = new ArrayList<>();
    private String modemModelName = "";

    public String getCompletedDate() {
        return completedDate;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getEstimatedDeliveryDate() {
        return estimatedDeliveryDate;
    }

    /**
     * Returns the stored list itself, so adding to it changes this order's services.
     */
    public ArrayList<String> getExistingServices() {
        return existingServices;
    }

    public String getId() {
        return id;
    }

    public String getModemModelName() {
        return modemModelName;
    }

    public int getModemOwnershipType() {
        return modemOwnershipType;
    }

    public ArrayList<String> getNewServices() {
        return newServices;
    }

    public String getOrderCancelDate() {
        return orderCancelDate;
    }

    public String getOrderDueDate() {
        return orderDueDate;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public String getOrderType() {
        return orderType;
    }

    public int getProductOrderType() {
        return productOrderType;
    }

    public String getShipmentMethod() {
        return shipmentMethod;
    }

    public int getStatusEx() {
        return statusEx;
    }

    public String getTechDispatchAppointmentDate() {
        return techDispatchAppointmentDate;
    }

    public String getTechDispatchAppointmentEndTime() {
        return techDispatchAppointmentEndTime;
    }

    public String getTechDispatchAppointmentStartTime() {
        return techDispatchAppointmentStartTime;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }

    public boolean isByom() {
        return isByom;
    }

    public boolean isOrderEligibleToBeCancelled() {
        return isOrderEligibleToBeCancelled;
    }

    public boolean isTechDispatch() {
        return techDispatch;
    }

    public void setByom(boolean byom) {
        isByom = byom;
    }

    public void setCompletedDate(String completedDate) {
        this.completedDate = completedDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setEstimatedDeliveryDate(String estimatedDeliveryDate) {
        this.estimatedDeliveryDate = estimatedDeliveryDate;
    }

    /**
     * Keeps the caller's list reference, so later changes made by the caller show here. Null is
     * accepted and replaces the empty list, after which the getter returns null.
     */
    public void setExistingServices(ArrayList<String> existingServices) {
        this.existingServices = existingServices;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setModemModelName(String modemModelName) {
        this.modemModelName = modemModelName;
    }

    public void setModemOwnershipType(int modemOwnershipType) {
        this.modemOwnershipType = modemOwnershipType;
    }

    public void setNewServices(ArrayList<String> newServices) {
        this.newServices = newServices;
    }

    public void setOrderCancelDate(String orderCancelDate) {
        this.orderCancelDate = orderCancelDate;
    }

    public void setOrderDueDate(String orderDueDate) {
        this.orderDueDate = orderDueDate;
    }

    /**
     * Sets isOrderEligibleToBeCancelled; the setter name drops the is prefix to match the boolean
     * getter.
     */
    public void setOrderEligibleToBeCancelled(boolean orderEligibleToBeCancelled) {
        isOrderEligibleToBeCancelled = orderEligibleToBeCancelled;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setProductOrderType(int productOrderType) {
        this.productOrderType = productOrderType;
    }

    public void setShipmentMethod(String shipmentMethod) {
        this.shipmentMethod = shipmentMethod;
    }

    /**
     * Stores any int as the status code; the class gives no meaning to particular values.
     */
    public void setStatusEx(int statusEx) {
        this.statusEx = statusEx;
    }

    public void setTechDispatch(boolean techDispatch) {
        this.techDispatch = techDispatch;
    }

    public void setTechDispatchAppointmentDate(String techDispatchAppointmentDate) {
        this.techDispatchAppointmentDate = techDispatchAppointmentDate;
    }

    public void setTechDispatchAppointmentEndTime(String techDispatchAppointmentEndTime) {
        this.techDispatchAppointmentEndTime = techDispatchAppointmentEndTime;
    }

    public void setTechDispatchAppointmentStartTime(String techDispatchAppointmentStartTime) {
        this.techDispatchAppointmentStartTime = techDispatchAppointmentStartTime;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }
}
