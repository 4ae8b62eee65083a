/*
 * Request body describing an account's order status, along with the date the order was created and
 * the date it was completed or cancelled; it is built empty and filled through setters.
 */
package com.galnodex.ctl_droid_wrap.model.requests;

import com.google.gson.annotations.SerializedName;

public class TechAppointmentMessageRequest {
	@SerializedName("accountNumber")
	private String accountNumber;

	/**
	 * Dates are plain strings with no format imposed here, so each value is sent exactly as it was
	 * set.
	 */
	@SerializedName("orderCompletedOrCancelledDate")
	private String orderCompletedOrCancelledDate;

	@SerializedName("orderCreatedDate")
	private String orderCreatedDate;

	@SerializedName("orderStatus")
	private String orderStatus;

	/**
	 * As a primitive boolean, this field defaults to false and is always serialized, unlike the
	 * string fields, which Gson drops by default while they are null.
	 */
	@SerializedName("stubbed")
	private boolean stubbed;

	public String getAccountNumber() {
		return accountNumber;
	}

	public String getOrderCompletedOrCancelledDate() {
		return orderCompletedOrCancelledDate;
	}

	public String getOrderCreatedDate() {
		return orderCreatedDate;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public boolean isStubbed() {
		return stubbed;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public void setOrderCompletedOrCancelledDate(String orderCompletedOrCancelledDate) {
		this.orderCompletedOrCancelledDate = orderCompletedOrCancelledDate;
	}

	public void setOrderCreatedDate(String orderCreatedDate) {
		this.orderCreatedDate = orderCreatedDate;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public void setStubbed(boolean stubbed) {
		this.stubbed = stubbed;
	}
}
