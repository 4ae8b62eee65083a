/*
 * Describes one product order read from JSON: its id, type, source and status; its create, due,
 * completed and cancel dates; lists of existing and new services; modem, shipping and tracking
 * details; and a technician appointment with date, times and time zone. Gson fills the fields
 * through @SerializedName keys, and the class does no parsing or checking. A missing key leaves a
 * boolean false and a string or list null.
 */
package com.galnodex.ctl_droid_wrap.model.dto.productorder;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ProductOrderDto {

    /**
     * Kept as an unparsed String like every date and time in this class, so any ordering or
     * arithmetic needs parsing by the caller.
     */
    @SerializedName("completedDate")
    private String completedDate;

    @SerializedName("createDate")
    private String createDate;

    /**
     * A primitive boolean, so an absent "equipmentOnly" reads false, the same as an explicit
     * false.
     */
    @SerializedName("equipmentOnly")
    private boolean equipmentOnly;

    @SerializedName("estimatedDeliveryDate")
    private String estimatedDeliveryDate;

    /**
     * existingServices and newServices are separate lists of plain strings. Either is null, not
     * empty, when its key is missing, and both getters return the stored list itself.
     */
    @SerializedName("existingServices")
    private ArrayList<String> existingServices;

    @SerializedName("id")
    private String id;

    /**
     * The key is "byom" while the field, getter and setter use other spellings; only the key
     * string decides what Gson reads.
     */
    @SerializedName("byom")
    private boolean isByom;

    /**
     * Unlike the other flags, this JSON key keeps the "is" prefix while the setter drops it; an
     * absent key reads false.
     */
    @SerializedName("isNotificationVisited")
    private boolean isNotificationVisited;

    /**
     * Read from "orderEligibleToCancel" and false by default, so when a response omits the key,
     * isOrderEligibleToBeCancelled reports the order as not eligible.
     */
    @SerializedName("orderEligibleToCancel")
    private boolean isOrderEligibleToBeCancelled;

    @SerializedName("modemModelName")
    private String modemModelName;

    /**
     * The key "modemOwnership" fills modemOwnershipType, and "shippingMethod" fills shipmentMethod
     * below, so keep the key strings when renaming these fields.
     */
    @SerializedName("modemOwnership")
    private String modemOwnershipType;

    @SerializedName("newServices")
    private ArrayList<String> newServices;

    @SerializedName("orderCancelDate")
    private String orderCancelDate;

    @SerializedName("orderDueDate")
    private String orderDueDate;

    @SerializedName("orderSource")
    private String orderSource;

    @SerializedName("orderType")
    private String orderType;

    @SerializedName("shippingMethod")
    private String shipmentMethod;

    @SerializedName("status")
    private String status;

    /**
     * Read from "techDispatch". The three appointment strings below are independent of it, so this
     * class never clears or checks them when the flag is false.
     */
    @SerializedName("techDispatch")
    private boolean techDispatch;

    @SerializedName("techDispatchAppointmentDate")
    private String techDispatchAppointmentDate;

    @SerializedName("techDispatchAppointmentEndTime")
    private String techDispatchAppointmentEndTime;

    @SerializedName("techDispatchAppointmentStartTime")
    private String techDispatchAppointmentStartTime;

    /**
     * The appointment strings carry no zone in this class; timeZone is a separate field that
     * callers must pair with the date and times themselves.
     */
    @SerializedName("timeZone")
    private String timeZone;

    @SerializedName("trackingNumber")
    private String trackingNumber;

    public String getCompletedDate() {
        return completedDate;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getEstimatedDeliveryDate() {
        return estimatedDeliveryDate;
    }

    public ArrayList<String> getExistingServices() {
        return existingServices;
    }

    public String getId() {
        return id;
    }

    public boolean isByom() {
        return isByom;
    }

    public String getModemModelName() {
        return modemModelName;
    }

    public String getModemOwnershipType() {
        return modemOwnershipType;
    }

    public ArrayList<String> getNewServices() {
        return newServices;
    }

    public boolean isEquipmentOnly() {
        return equipmentOnly;
    }

    public String getOrderCancelDate() {
        return orderCancelDate;
    }

    public String getOrderDueDate() {
        return orderDueDate;
    }

    public boolean isOrderEligibleToBeCancelled() {
        return isOrderEligibleToBeCancelled;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getShipmentMethod() {
        return shipmentMethod;
    }

    public String getStatus() {
        return status;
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

    /**
     * Reads the same techDispatchAppointmentDate field as getTechDispatchAppointmentDate, so both
     * getters always return the same value.
     */
    public String getTechDispatchappointmentDate() {
        return techDispatchAppointmentDate;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }

    public boolean isNotificationVisited() {
        return isNotificationVisited;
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

    public void setEquipmentOnly(boolean equipmentOnly) {
        this.equipmentOnly = equipmentOnly;
    }

    public void setEstimatedDeliveryDate(String estimatedDeliveryDate) {
        this.estimatedDeliveryDate = estimatedDeliveryDate;
    }

    public void setExistingServices(ArrayList<String> existingServices) {
        this.existingServices = existingServices;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setModemModelName(String modemModelName) {
        this.modemModelName = modemModelName;
    }

    public void setModemOwnershipType(String modemOwnershipType) {
        this.modemOwnershipType = modemOwnershipType;
    }

    public void setNewServices(ArrayList<String> newServices) {
        this.newServices = newServices;
    }

    public void setNotificationVisited(boolean notificationVisited) {
        isNotificationVisited = notificationVisited;
    }

    public void setOrderCancelDate(String orderCancelDate) {
        this.orderCancelDate = orderCancelDate;
    }

    public void setOrderDueDate(String orderDueDate) {
        this.orderDueDate = orderDueDate;
    }

    public void setOrderEligibleToBeCancelled(boolean orderEligibleToBeCancelled) {
        isOrderEligibleToBeCancelled = orderEligibleToBeCancelled;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setShipmentMethod(String shipmentMethod) {
        this.shipmentMethod = shipmentMethod;
    }

    public void setStatus(String status) {
        this.status = status;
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

    /**
     * Writes the same field as setTechDispatchAppointmentDate, so a value set through either
     * setter is returned by both getters.
     */
    public void setTechDispatchappointmentDate(String techDispatchAppointmentDate) {
        this.techDispatchAppointmentDate = techDispatchAppointmentDate;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }



}
