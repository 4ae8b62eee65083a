/*
 * Result of a modem lookup. Gson fills five nested objects (shipment, dispatch, modem, network
 * readiness and order data) from the JSON keys shown, on top of whatever
 * CommonNetworkApiAttributes holds. Two extra strings, a custom title and description, are left
 * for the app to fill in. Each nested object is null when its key is absent, so readers should
 * check it before drilling into it.
 */
package com.galnodex.ctl_droid_wrap.model.belrenia;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.galnodex.ctl_droid_wrap.model.CommonNetworkApiAttributes;

public class LookUpModemDto extends CommonNetworkApiAttributes {

    @Expose
    @SerializedName("cpeShipmentInformation")
    private CpeShipmentInformation cpeShipmentInformation;

    @Expose
    @SerializedName("dispatchInformation")
    private DispatchInformation dispatchInformation;

    /**
     * Modem, NetworkReadiness and OrderInformation are same-package types whose own fields decide
     * what Gson maps inside them.
     */
    @Expose
    @SerializedName("modem")
    private Modem modem;

    @Expose
    @SerializedName("networkReadiness")
    private NetworkReadiness networkReadiness;

    @Expose
    @SerializedName("orderInformation")
    private OrderInformation orderInformation;

    //Not mapped from json; set through the setters
    private String customTitle;
    private String customDesc;

    /**
     * Returns the nested object as held, so changes made through it show in this DTO.
     */
    public CpeShipmentInformation getCpeShipmentInformation() {
        return cpeShipmentInformation;
    }

    public String getCustomDesc() {
        return customDesc;
    }

    public String getCustomTitle() {
        return customTitle;
    }

    public DispatchInformation getDispatchInformation() {
        return dispatchInformation;
    }

    public Modem getModem() {
        return modem;
    }

    public NetworkReadiness getNetworkReadiness() {
        return networkReadiness;
    }

    public OrderInformation getOrderInformation() {
        return orderInformation;
    }

    public void setCpeShipmentInformation(CpeShipmentInformation cpeShipmentInformation) {
        this.cpeShipmentInformation = cpeShipmentInformation;
    }

    public void setCustomDesc(String customDesc) {
        this.customDesc = customDesc;
    }

    public void setCustomTitle(String customTitle) {
        this.customTitle = customTitle;
    }

    public void setDispatchInformation(DispatchInformation dispatchInformation) {
        this.dispatchInformation = dispatchInformation;
    }

    public void setModem(Modem modem) {
        this.modem = modem;
    }

    public void setNetworkReadiness(NetworkReadiness networkReadiness) {
        this.networkReadiness = networkReadiness;
    }

    public void setOrderInformation(OrderInformation orderInformation) {
        this.orderInformation = orderInformation;
    }
}
