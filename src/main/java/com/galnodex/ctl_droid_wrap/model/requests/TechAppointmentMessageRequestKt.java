/*
 * Carries the values for a technician appointment message request: a stubbed flag, an account
 * number, an order status, and the order's created and completed-or-cancelled dates. The
 * no-argument constructor goes through the mask constructor, so every field starts at a non-null
 * default. The five-argument constructor stores whatever it is given, nulls included.
 */
package com.galnodex.ctl_droid_wrap.model.requests;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TechAppointmentMessageRequestKt {
    private String accountNumber;
    private String orderCompletedOrCancelledDate;
    private String orderCreatedDate;
    private String orderStatus;
    private Boolean stubbed;

    public TechAppointmentMessageRequestKt() {
        // Mask 31 sets all five bits, so all the nulls passed here are discarded: stubbed becomes
        // Boolean.FALSE and the four strings become empty.
        this(null, null, null, null, null, 31, null);
    }

    public TechAppointmentMessageRequestKt(Boolean stubbed, String accountNumber, String orderStatus, String orderCreatedDate, String orderCompletedOrCancelledDate) {
        this.stubbed = stubbed;
        this.accountNumber = accountNumber;
        this.orderStatus = orderStatus;
        this.orderCreatedDate = orderCreatedDate;
        this.orderCompletedOrCancelledDate = orderCompletedOrCancelledDate;
    }

    // Default-arguments constructor: each set bit in defaultsMask replaces the matching argument with its default.
    public TechAppointmentMessageRequestKt(Boolean stubbed, String accountNumber, String orderStatus, String orderCreatedDate, String orderCompletedOrCancelledDate, int defaultsMask, DefaultConstructorMarker marker) {
        // The marker argument is never read. Bit 16 is tested with == 0 and the branches swapped,
        // with the same effect as the other bits. For example, mask 6 replaces accountNumber and
        // orderStatus with empty strings and passes the other three arguments through unchanged.
        this((defaultsMask & 1) != 0 ? Boolean.FALSE : stubbed, (defaultsMask & 2) != 0 ? "" : accountNumber, (defaultsMask & 4) != 0 ? "" : orderStatus, (defaultsMask & 8) != 0 ? "" : orderCreatedDate, (defaultsMask & 16) == 0 ? orderCompletedOrCancelledDate : "");
    }

    public final String getAccountNumber() {
        return this.accountNumber;
    }

    public final String getOrderCompletedOrCancelledDate() {
        return this.orderCompletedOrCancelledDate;
    }

    public final String getOrderCreatedDate() {
        return this.orderCreatedDate;
    }

    public final String getOrderStatus() {
        return this.orderStatus;
    }

    public final Boolean getStubbed() {
        return this.stubbed;
    }

    public final void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public final void setOrderCompletedOrCancelledDate(String orderCompletedOrCancelledDate) {
        this.orderCompletedOrCancelledDate = orderCompletedOrCancelledDate;
    }

    public final void setOrderCreatedDate(String orderCreatedDate) {
        this.orderCreatedDate = orderCreatedDate;
    }

    public final void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public final void setStubbed(Boolean stubbed) {
        this.stubbed = stubbed;
    }
}
