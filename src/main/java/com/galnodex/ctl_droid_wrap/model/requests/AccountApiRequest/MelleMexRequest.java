/*
 * Request body that pairs an account number with a billing system value; both are fixed at
 * construction and sent under keys that match the field names.
 */
package com.galnodex.ctl_droid_wrap.model.requests.AccountApiRequest;

import com.google.gson.annotations.SerializedName;

public class MelleMexRequest {

	@SerializedName("accountNumber")
	String accountNumber;

	@SerializedName("billingSystem")
	String billingSystem;

	public MelleMexRequest(String accountNumber, String billingSystem) {
		this.accountNumber = accountNumber;
		this.billingSystem = billingSystem;
	}
}
