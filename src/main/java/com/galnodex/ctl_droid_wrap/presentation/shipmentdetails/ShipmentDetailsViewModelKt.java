package com.galnodex.ctl_droid_wrap.presentation.shipmentdetails;

import androidx.lifecycle.ViewModel;

import app.prefs.PrefsStore;
import app.repository.AppDataGateway;

import com.galnodex.ctl_droid_wrap.model.AlertsInfo;
import com.galnodex.ctl_droid_wrap.model.uiModel.Shipment;

import com.galnodex.ctl_droid_wrap.model.uiModel.BeltaRoProduct;

/**
 * The shipment of the account's self-install order: order number and date, the internet product,
 * the carrier and the tracking number, read from the shipment whose alert opened the screen
 * (PrefsStore's "ALERTS_DATA"), or else from the early-life product the session holds.
 */
public class ShipmentDetailsViewModelKt extends ViewModel {

    /**
     * The tracking number is appended as is, without URL encoding.
     */
    static final String TRACKING_URL = "https://www.ups.com/track?loc=en_US&tracknum=";

    private final AppDataGateway appDataGateway;

    public ShipmentDetailsViewModelKt(AppDataGateway appDataGateway) {
        this.appDataGateway = appDataGateway;
    }

    /** The account's shipment whose alert opened the screen, null for none. */
    public Shipment getShipment() {
        // Each getter below calls getShipment up to twice, and each call reads the store and scans
        // all shipments again.
        Object info = PrefsStore.getInstance().get("ALERTS_DATA");
        for (Shipment shipment : appDataGateway.getShipments()) {
            // Matches only when ALERTS_DATA holds an AlertsInfo whose unique identifier equals the
            // shipment id; any other stored value, or no shipments, gives null.
            if (info instanceof AlertsInfo && ((AlertsInfo) info).getUniqueIdentifier().equals(shipment.getShipmentId())) return shipment;
        }
        return null;
    }

    public BeltaRoProduct getOrder() {
        return appDataGateway.getBeltaRoProduct2();
    }

    public String getOrderNumber() {
        // A matching shipment wins over the order; with neither, the value is "".
        if (getShipment() != null) return getShipment().getOrderNumber();
        return getOrder() == null ? "" : getOrder().getOrderNumber();
    }

    public String getOrderCreatedDate() {
        if (getShipment() != null) return getShipment().getOrderDate();
        return getOrder() == null ? "" : getOrder().getOrderCreatedDate();
    }

    public String getProductDescription() {
        if (getShipment() != null) return getShipment().getProductDescription();
        return getOrder() == null ? "" : getOrder().getInternetProduct();
    }

    public String getCarrier() {
        if (getShipment() != null) return getShipment().getCarrier();
        return getOrder() == null ? "" : getOrder().getCpeShipmentsShipMethod();
    }

    public String getTrackingNumber() {
        if (getShipment() != null) return getShipment().getTrackingNumber();
        return getOrder() == null ? "" : getOrder().getCpeShipmentsTrackingNumber();
    }

    public boolean hasTrackingNumber() {
        // A whitespace-only number counts as present.
        return !getTrackingNumber().isEmpty();
    }

    /**
     * The carrier's tracking page for the shipment, as the order details screen opens it.
     */
    public String getTrackingUrl() {
        // With no tracking number the URL ends at the empty parameter; the fragment hides the
        // button then.
        return TRACKING_URL + getTrackingNumber();
    }
}
