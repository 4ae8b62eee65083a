/*
 * Request body for changing a device's details under a wtn, holding the device id, name, type and
 * serial number; all of them are set through setters.
 */
package com.galnodex.ctl_droid_wrap.model.requests;

import com.google.gson.annotations.SerializedName;

public class UpdateDeviceDetailsRequest {

	@SerializedName("wtn")
	private String wtn;

	/**
	 * The field is spelled deviceid, but the JSON key is "deviceId", and its accessors are
	 * getDeviceid and setDeviceid.
	 */
	@SerializedName("deviceId")
	private String deviceid;

	@SerializedName("name")
	private String name;

	/**
	 * This is the only snake-case key, "device_type"; the other keys are camel case.
	 */
	@SerializedName("device_type")
	private String deviceType;

	@SerializedName("serialNumber")
	private String serialNumber;

	public String getDeviceType() {
		return deviceType;
	}

	public String getDeviceid() {
		return deviceid;
	}

	public String getName() {
		return name;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public String getWtn() {
		return wtn;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public void setDeviceid(String deviceid) {
		this.deviceid = deviceid;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public void setWtn(String wtn) {
		this.wtn = wtn;
	}
}
