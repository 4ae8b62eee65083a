package com.galnodex.ctl_droid_wrap.model;

import java.util.List;

/** The product-order service's answer for an account: its orders. */
public class ProductOrderResponse {
    /**
     * Stays null when the answer carries no orders. Nothing here replaces it with an empty list.
     */
    private List<ProductOrder> orders;

    public List<ProductOrder> getOrders() {
        return orders;
    }
}
