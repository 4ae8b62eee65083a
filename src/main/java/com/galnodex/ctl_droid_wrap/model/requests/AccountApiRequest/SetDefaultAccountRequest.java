/*
 * Request body naming an account and a user, both fixed at construction.
 */
package com.galnodex.ctl_droid_wrap.model.requests.AccountApiRequest;

import com.google.gson.annotations.SerializedName;

public class SetDefaultAccountRequest {

	@SerializedName("accountNumber")
	String accountNumber;

	@SerializedName("userName")
	String userName;


	/**
	 * The parameter spelled username is stored in userName and sent under the "userName" key.
	 */
	public SetDefaultAccountRequest(String accountNumber, String username) {
		this.accountNumber = accountNumber;
		this.userName = username;
	}
}
