package com.galnodex.ctl_droid_wrap.model;

/**
 * A row of the message center: the message's type and date, the order or shipment it is about
 * (if any), or the list's header row.
 */
public class MessageItem {
    private final String type;
    private final String date;
    private final boolean header;
    private final ProductOrder order;
    private final ModemShipmentInfo shipment;

    /**
     * order and shipment may be null; nothing here requires either of them to be set, header row
     * or not.
     */
    public MessageItem(String type, String date, boolean header, ProductOrder order, ModemShipmentInfo shipment) {
        this.type = type;
        this.date = date;
        this.header = header;
        this.order = order;
        this.shipment = shipment;
    }

    /**
     * For non-header rows: header is always false.
     */
    public MessageItem(String type, String date, ProductOrder order, ModemShipmentInfo shipment) {
        this(type, date, false, order, shipment);
    }

    public String getType() {
        return type;
    }

    public String getDate() {
        return date;
    }

    public boolean isHeader() {
        return header;
    }

    public ProductOrder getOrder() {
        return order;
    }

    public ModemShipmentInfo getShipment() {
        return shipment;
    }
}
