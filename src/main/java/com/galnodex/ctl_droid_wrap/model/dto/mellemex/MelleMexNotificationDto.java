/*
 * Maps one outage notice: whether notifications are allowed, whether the outage is current, its
 * repair and start times, service impact, a modem reboot flag, and the identifiers. Gson binds
 * each field by its SerializedName key. The times stay strings exactly as received, and nothing
 * here parses them.
 */
package com.galnodex.ctl_droid_wrap.model.dto.mellemex;

import com.google.gson.annotations.SerializedName;

public class MelleMexNotificationDto {
    @SerializedName("allowNotification")
    private boolean allowNotification;
    @SerializedName("currentOutage")
	private boolean currentOutage = true;
    @SerializedName("estRepairTime")
	private String estRepairTime;
    @SerializedName("isServiceImpacting")
	private boolean isServiceImpacting;
    @SerializedName("outageId")
	private String outageId;
    @SerializedName("outageMessageId")
	private String outageMessageId;
    @SerializedName("outageStartTime")
	private String outageStartTime;
    @SerializedName("rebootModem")
	private boolean rebootModem;
    @SerializedName("wtn")
	private String wtn;

	public String getEstRepairTime() {
		return estRepairTime;
	}

	public String getOutageId() {
		return outageId;
	}

	public String getOutageMessageId() {
		return outageMessageId;
	}

	public String getOutageStartTime() {
		return outageStartTime;
	}

	public String getWtn() {
		return wtn;
	}

	public boolean isAllowNotification() {
		return allowNotification;
	}

	public boolean isCurrentOutage() {
		return currentOutage;
	}

	public boolean isRebootModem() {
		return rebootModem;
	}

	public boolean isServiceImpacting() {
		return isServiceImpacting;
	}

	/**
	 * Like every setter here, it only stores the value and does no checks.
	 */
	public void setAllowNotification(boolean allowNotification) {
		this.allowNotification = allowNotification;
	}

	public void setCurrentOutage(boolean currentOutage) {
		this.currentOutage = currentOutage;
	}

	public void setEstRepairTime(String estRepairTime) {
		this.estRepairTime = estRepairTime;
	}

	public void setOutageId(String outageId) {
		this.outageId = outageId;
	}

	public void setOutageMessageId(String outageMessageId) {
		this.outageMessageId = outageMessageId;
	}

	public void setOutageStartTime(String outageStartTime) {
		this.outageStartTime = outageStartTime;
	}

	public void setRebootModem(boolean rebootModem) {
		this.rebootModem = rebootModem;
	}

	public void setServiceImpacting(boolean isServiceImpacting) {
		this.isServiceImpacting = isServiceImpacting;
	}

	public void setWtn(String wtn) {
		this.wtn = wtn;
	}
}
