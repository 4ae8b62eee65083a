/*
 * Immutable request body that pairs an account number with a zip code; both are set once in the
 * constructor, and the class has no accessors.
 */
package com.galnodex.ctl_droid_wrap.model.requests.AccountApiRequest;

import com.google.gson.annotations.SerializedName;

public class AddAccountValidationRequest {

	@SerializedName("accountNumber")
	String accountNumber;
	@SerializedName("zipCode")
	String zipCode;

	public AddAccountValidationRequest(String accountNumber, String zipCode) {
		this.accountNumber = accountNumber;
		this.zipCode = zipCode;
	}
}
