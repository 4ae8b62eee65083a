/*
 * Request body that reports a user's response to a modem replacement offer for an account; it is
 * built empty and filled through setters.
 */
package com.galnodex.ctl_droid_wrap.model.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NbaModemReplacementRequest {

	@Expose
	@SerializedName("accountNumber")
	private String accountNumber;

	/**
	 * Defaults to "CONSMOBILE", so a channel is sent even if setChannel is never called.
	 */
	@Expose
	@SerializedName("channel")
	private String channel = "CONSMOBILE";

	@Expose
	@SerializedName("offerName")
	private String offerName;

	@Expose
	@SerializedName("userResponse")
	private String userResponse;


	public String getAccountNumber() {
		return accountNumber;
	}

	public String getChannel() {
		return channel;
	}

	public String getOfferName() {
		return offerName;
	}

	public String getUserResponse(){
		return userResponse;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setOfferName(String offerName) {
		this.offerName = offerName;
	}

	public void setUserResponse(String userResponse) {
		this.userResponse = userResponse;
	}
}
