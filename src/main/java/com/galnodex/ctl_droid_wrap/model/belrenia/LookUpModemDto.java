package com.galnodex.ctl_droid_wrap.model.belrenia;

import json.AddAccountResult;
import json.JsonField;

import com.galnodex.ctl_droid_wrap.model.CommonNetworkApiAttributes;

/**
 * Modem lookup result. The nested objects come from JSON, and each is null when its key is
 * missing.
 */
public class LookUpModemDto extends CommonNetworkApiAttributes {

    @AddAccountResult
    @JsonField("cpeShipmentInformation")
    private CpeShipmentInformation cpeShipmentInformation;

    @AddAccountResult
    @JsonField("dispatchInformation")
    private DispatchInformation dispatchInformation;

    @AddAccountResult
    @JsonField("modem")
    private Modem modem;

    @AddAccountResult
    @JsonField("networkReadiness")
    private NetworkReadiness networkReadiness;

    @AddAccountResult
    @JsonField("orderInformation")
    private OrderInformation orderInformation;

    //Not mapped from json; set through the setters
    private String customTitle;
    /**
     * Like customTitle, this stays null until its setter is called, since it is never mapped from
     * JSON.
     */
    private String customDesc;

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
