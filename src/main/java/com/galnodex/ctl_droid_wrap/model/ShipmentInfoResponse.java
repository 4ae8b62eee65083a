package com.galnodex.ctl_droid_wrap.model;

/** The shipments service's answer under the prepaid overview's name: the same payload as ShipmentResponse. */
public class ShipmentInfoResponse extends ShipmentResponse {
}
