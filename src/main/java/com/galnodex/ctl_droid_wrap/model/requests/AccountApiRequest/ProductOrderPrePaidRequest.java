/*
 * Request body holding a single account number, set once in the constructor, with no getter or
 * setter.
 */
package com.galnodex.ctl_droid_wrap.model.requests.AccountApiRequest;

import com.google.gson.annotations.SerializedName;

public class ProductOrderPrePaidRequest {

	@SerializedName("accountNumber")
	String accountNumber;

	public ProductOrderPrePaidRequest(String accountNumber) {
		this.accountNumber = accountNumber;
	}
}
