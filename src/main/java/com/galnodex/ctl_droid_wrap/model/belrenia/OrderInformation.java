package com.galnodex.ctl_droid_wrap.model.belrenia;

import json.Exposed;
import json.JsonName;

/**
 * Order status and due date as raw strings from JSON. No parsing or validation happens here.
 */
public class OrderInformation {
    @Exposed
    @JsonName("orderStatus")
    private String orderStatus;
    @Exposed
    @JsonName("dueDate")
    private String dueDate;

    public OrderInformation() {
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }
}
