/*
 * Android alert and polling settings from the "melleMexConfig" section: an alerts flag, two
 * polling flags and two delays named in minutes, one pair for Series 5 and one general pair. A
 * missing delay key yields 0, since int fields are zero-initialized and no initializer is given.
 * No range check is made, so a negative delay passes through unchanged.
 */
package com.galnodex.ctl_droid_wrap.model.apputil;

import com.google.gson.annotations.SerializedName;

public class MelleMexConfig {

	@SerializedName("androidAlerts")
	private boolean androidAlerts;

	/**
	 * The Series 5 flag and delay are parsed apart from the general pair. The class never links a
	 * flag to its delay, so polling can be on while the delay reads 0.
	 */
	@SerializedName("androidSeries5Polling")
	private boolean androidSeries5Polling;

	@SerializedName("androidPolling")
	private boolean androidPolling;

	@SerializedName("androidSeries5DelayInMin")
	private int androidSeries5DelayInMin;

	@SerializedName("androidDelayInMin")
	private int androidDelayInMin;

	public int getAndroidDelayInMin() {
		return androidDelayInMin;
	}

	public int getAndroidSeries5DelayInMin() {
		return androidSeries5DelayInMin;
	}

	public boolean isAndroidAlerts() {
		return androidAlerts;
	}

	public boolean isAndroidPolling() {
		return androidPolling;
	}

	public boolean isAndroidSeries5Polling() {
		return androidSeries5Polling;
	}

	public void setAndroidAlerts(boolean androidAlerts) {
		this.androidAlerts = androidAlerts;
	}

	public void setAndroidDelayInMin(int androidDelayInMin) {
		this.androidDelayInMin = androidDelayInMin;
	}

	public void setAndroidPolling(boolean androidPolling) {
		this.androidPolling = androidPolling;
	}

	public void setAndroidSeries5DelayInMin(int androidSeries5DelayInMin) {
		this.androidSeries5DelayInMin = androidSeries5DelayInMin;
	}

	public void setAndroidSeries5Polling(boolean androidSeries5Polling) {
		this.androidSeries5Polling = androidSeries5Polling;
	}
}
