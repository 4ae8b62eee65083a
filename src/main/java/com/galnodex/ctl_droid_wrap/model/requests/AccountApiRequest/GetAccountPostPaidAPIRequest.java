/*
 * Request body holding only an account number, which is set once through the constructor and sent
 * under the "accountNumber" key.
 */
package com.galnodex.ctl_droid_wrap.model.requests.AccountApiRequest;

import com.google.gson.annotations.SerializedName;

public class GetAccountPostPaidAPIRequest {

	@SerializedName("accountNumber")
	String accountNumber;

	public GetAccountPostPaidAPIRequest(String accountNumber) {
		this.accountNumber = accountNumber;
	}
}
