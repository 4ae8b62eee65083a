/*
 * Request body holding one account number, which Gson keys by its field name.
 */
package com.galnodex.ctl_droid_wrap.model.requests;

public class UpgradeEligibilityRequest {

	private String accountNumber;

	public UpgradeEligibilityRequest(String accountNumber) {
		this.accountNumber = accountNumber;
	}
}
