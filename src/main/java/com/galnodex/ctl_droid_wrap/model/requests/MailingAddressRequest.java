/*
 * Request body that sends an account's billing address, nesting an AddressRequest under
 * "billingAddress" next to the account number and billing system.
 */
package com.galnodex.ctl_droid_wrap.model.requests;

import com.google.gson.annotations.SerializedName;

public class MailingAddressRequest {

	@SerializedName("billingAddress")
	AddressRequest addressRequest;

	String loginId;

	@SerializedName("accountNumber")
	String accountNumber;

	@SerializedName("billingSystem")
	String billingSystem;

	public MailingAddressRequest(String accountNumber, String loginid, String billingSystem, AddressRequest addressRequest) {
		this.addressRequest = addressRequest;
		this.loginId = loginid;
		this.accountNumber = accountNumber;
		this.billingSystem = billingSystem;
	}

}
