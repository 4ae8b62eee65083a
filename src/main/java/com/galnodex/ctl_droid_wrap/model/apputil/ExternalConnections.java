/*
 * Service-status data from the "externalConnections" section. It holds a general
 * all-connections-up flag with its message, an Android flag with its own title and message, and an
 * Android downtime flag with its message. Each flag and its text are bound separately, so a true
 * flag can arrive with a null message. Missing booleans read as false and missing strings as null.
 */
package com.galnodex.ctl_droid_wrap.model.apputil;

import com.google.gson.annotations.SerializedName;

public class ExternalConnections {

	@SerializedName("allConnectionsUp") private boolean allConnectionsUp;
	@SerializedName("allConnectionsUpMsg") private String allConnectionsUpMsg;
	/**
	 * The Android flag sits beside the general one, and the class never combines them.
	 * isAllConnectionsUp and isAndroidAllConnectionsUp can therefore disagree, and each must be
	 * read on its own.
	 */
	@SerializedName("androidAllConnectionsUp") private boolean androidAllConnectionsUp;
	@SerializedName("androidAllConnectionsUpMsg") private String androidAllConnectionsUpMsg;
	@SerializedName("androidAllConnectionsUpTitle") private String androidAllConnectionsUpTitle;
	/**
	 * The flag and its message bind separately. If only the message key is present,
	 * isAndroidEpwfDowntime still returns false, because the flag falls back to the Java default.
	 */
	@SerializedName("androidEpwfDowntime") private boolean androidEpwfDowntime;
	@SerializedName("androidEpwfDowntimeMessage") private String androidEpwfDowntimeMessage;

	public String getAllConnectionsUpMsg() {
		return allConnectionsUpMsg;
	}

	public String getAndroidAllConnectionsUpMsg() {
		return androidAllConnectionsUpMsg;
	}

	public String getAndroidAllConnectionsUpTitle() {
		return androidAllConnectionsUpTitle;
	}

	public String getAndroidEpwfDowntimeMessage() {
		return androidEpwfDowntimeMessage;
	}

	public boolean isAllConnectionsUp() {
		return allConnectionsUp;
	}

	public boolean isAndroidAllConnectionsUp() {
		return androidAllConnectionsUp;
	}

	public boolean isAndroidEpwfDowntime() {
		return androidEpwfDowntime;
	}

	public void setAllConnectionsUp(boolean allConnectionsUp) {
		this.allConnectionsUp = allConnectionsUp;
	}

	public void setAllConnectionsUpMsg(String allConnectionsUpMsg) {
		this.allConnectionsUpMsg = allConnectionsUpMsg;
	}

	public void setAndroidAllConnectionsUp(boolean androidAllConnectionsUp) {
		this.androidAllConnectionsUp = androidAllConnectionsUp;
	}

	public void setAndroidAllConnectionsUpMsg(String androidAllConnectionsUpMsg) {
		this.androidAllConnectionsUpMsg = androidAllConnectionsUpMsg;
	}

	public void setAndroidAllConnectionsUpTitle(String androidAllConnectionsUpTitle) {
		this.androidAllConnectionsUpTitle = androidAllConnectionsUpTitle;
	}

	public void setAndroidEpwfDowntime(boolean androidEpwfDowntime) {
		this.androidEpwfDowntime = androidEpwfDowntime;
	}

	public void setAndroidEpwfDowntimeMessage(String androidEpwfDowntimeMessage) {
		this.androidEpwfDowntimeMessage = androidEpwfDowntimeMessage;
	}
}
