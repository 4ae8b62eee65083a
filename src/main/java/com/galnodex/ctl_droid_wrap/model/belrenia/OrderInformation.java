/*
 * Holds an order status and a due date as unparsed strings that Gson fills from the orderStatus
 * and dueDate keys; both stay null when a key is missing, and the setters store any value as
 * given.
 */
package com.galnodex.ctl_droid_wrap.model.belrenia;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderInformation {
    @Expose
    @SerializedName("orderStatus")
    private String orderStatus;
    @Expose
    @SerializedName("dueDate")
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
