/*
 * Request body for submitting a payment, holding the account, the paying user's id and email, the
 * amount, and the payer's first and last name. The constructor sets all six values in one step,
 * and setters can replace any of them afterwards.
 */
package com.galnodex.ctl_droid_wrap.model.requests;

import com.google.gson.annotations.SerializedName;

public class SubmitPaymentRequest {
	@SerializedName("accountNumber")
	private String accountNumber;

	@SerializedName("userId")
	private String userId;

	@SerializedName("emailId")
	private String emailId;

	/**
	 * The amount is held as a String, so it is sent as a JSON string exactly as the caller
	 * formatted it, for example "25.00" rather than the number 25; nothing here checks that it
	 * parses.
	 */
	@SerializedName("paymentAmt")
	private String paymentAmt;

	@SerializedName("firstName")
	private String firstName;

	@SerializedName("lastName")
	private String lastName;

	//constructor
	public SubmitPaymentRequest(String accountNumber, String userId, String emailId, String paymentAmt, String firstName, String lastName) {
		// Arguments map one-to-one onto the fields in the same order, so swapping firstName and
		// lastName at a call site would still compile and would go unnoticed.
		this.accountNumber = accountNumber;
		this.userId = userId;
		this.emailId = emailId;
		this.paymentAmt = paymentAmt;
		this.firstName = firstName;
		this.lastName = lastName;
	}

	//getters and setters
	public String getAccountNumber() {
		return accountNumber;
	}

	public String getEmailId() {
		return emailId;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public String getPaymentAmt() {
		return paymentAmt;
	}

	public String getUserId() {
		return userId;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public void setEmailId(String emailId) {
		this.emailId = emailId;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public void setPaymentAmt(String paymentAmt) {
		this.paymentAmt = paymentAmt;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
