/*
 * Adds a list of product orders to the common API attributes.
 */
package com.galnodex.ctl_droid_wrap.model.responses;

import com.galnodex.ctl_droid_wrap.model.CommonNetworkApiAttributes;
import com.galnodex.ctl_droid_wrap.model.uiModel.ProductOrder;

import java.util.List;

/**
 * Product order response.
 */
public class ProductOrderResponse extends CommonNetworkApiAttributes {
    private List<ProductOrder> productOrders;

    public List<ProductOrder> getProductOrders() {
        return productOrders;
    }
}
