/*
 * Request body carrying an account number and its security code; it is built empty and filled
 * through setters, and a field stays null until its setter is called.
 */
package com.galnodex.ctl_droid_wrap.model.requests.AccountApiRequest;

import com.google.gson.annotations.SerializedName;

public class AddAccountToProfileRequest {

	@SerializedName("accountNumber")
	private String accountNumber;

	@SerializedName("securityCode")
	private String securityCode;


	public String getAccountNumber() {
		return accountNumber;
	}

	public String getSecurityCode() {
		return securityCode;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public void setSecurityCode(String securityCode) {
		this.securityCode = securityCode;
	}

}
