/*
 * Request body with an account number and a boolean flag, both fixed at construction.
 */
package com.galnodex.ctl_droid_wrap.model.requests.AccountApiRequest;

import com.google.gson.annotations.SerializedName;

public class MyProductsRequest {

	@SerializedName("accountNumber")
	String accountNumber;

	/**
	 * Because the flag is a primitive, it is always written as true or false and is never dropped
	 * the way a null string can be.
	 */
	@SerializedName("blueMarbleIndicator")
	boolean blueMarbleIndicator;

	public MyProductsRequest(String accountNumber, boolean blueMarbleIndicator) {
		this.accountNumber = accountNumber;
		this.blueMarbleIndicator = blueMarbleIndicator;
	}
}
