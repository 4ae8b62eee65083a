package com.galnodex.ctl_droid_wrap.presentation.shipmentdetails;

import androidx.lifecycle.ViewModel;

import app.repository.AppDataGateway;

import com.galnodex.ctl_droid_wrap.model.uiModel.BeltaRoProduct;

/**
 * The shipment of the account's self-install order: order number and date, the internet product,
 * the carrier and the tracking number, read from the early-life product the session holds.
 */
public class ShipmentDetailsViewModelKt extends ViewModel {

    static final String TRACKING_URL = "https://www.ups.com/track?loc=en_US&tracknum=";

    private final AppDataGateway appDataGateway;

    public ShipmentDetailsViewModelKt(AppDataGateway appDataGateway) {
        this.appDataGateway = appDataGateway;
    }

    public BeltaRoProduct getOrder() {
        return appDataGateway.getBeltaRoProduct2();
    }

    public String getOrderNumber() {
        return getOrder() == null ? "" : getOrder().getOrderNumber();
    }

    public String getOrderCreatedDate() {
        return getOrder() == null ? "" : getOrder().getOrderCreatedDate();
    }

    public String getProductDescription() {
        return getOrder() == null ? "" : getOrder().getInternetProduct();
    }

    public String getCarrier() {
        return getOrder() == null ? "" : getOrder().getCpeShipmentsShipMethod();
    }

    public String getTrackingNumber() {
        return getOrder() == null ? "" : getOrder().getCpeShipmentsTrackingNumber();
    }

    public boolean hasTrackingNumber() {
        return !getTrackingNumber().isEmpty();
    }

    /**
     * The carrier's tracking page for the shipment, as the order details screen opens it.
     */
    public String getTrackingUrl() {
        return TRACKING_URL + getTrackingNumber();
    }
}
