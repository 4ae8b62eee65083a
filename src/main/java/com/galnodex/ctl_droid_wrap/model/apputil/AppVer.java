/*
 * Version data for each store platform, parsed from the "appVer" section. It holds a version
 * string and an enabled flag per platform, plus the title and message for a mandatory and for a
 * recommended Android update prompt. Two further flags about update availability have no
 * annotation and have setters of their own. No comparison or parsing of versions happens in this
 * class; each string is stored as received and returned unchanged.
 */
package com.galnodex.ctl_droid_wrap.model.apputil;

import com.google.gson.annotations.SerializedName;

public class AppVer {
	/**
	 * The version is kept as a String, so a value such as "10.2.1" survives parsing intact.
	 * Ordering versions needs a numeric split, because plain string comparison puts "10.2.1"
	 * before "9.0".
	 */
	@SerializedName("android") private String android;
	/**
	 * Each platform flag defaults to false when its key is absent, since no initializer is given
	 * and Java zero-initializes boolean fields.
	 */
	@SerializedName("androidEnabled") private boolean androidEnabled;
	/**
	 * The mandatory prompt's title and message stay null when their keys are absent. Unlike the
	 * recommended prompt, this class has no separate enable flag for them.
	 */
	@SerializedName("androidMandatoryTitle") private String androidMandatoryTitle;
	@SerializedName("androidMandatoryMessage") private String androidMandatoryMessage;
	@SerializedName("ios") private String ios;
	@SerializedName("iosEnabled") private boolean iosEnabled;
	@SerializedName("amazon") private String amazon;
	@SerializedName("amazonEnabled") private boolean amazonEnabled;
	/**
	 * Pairs with the recommended title and message below. When this flag is true but those keys
	 * are absent, their getters still return null.
	 */
	@SerializedName("androidRecommendedUpdateEnabled") private boolean androidRecommendedUpdateEnabled;

	@SerializedName("androidRecommendedTitle") private String androidRecommendedTitle;
	@SerializedName("androidRecommendedMessage") private String androidRecommendedMessage;

	/**
	 * These two flags have no SerializedName, so they are never read from the payload and remain false
	 * until a setter runs. They record update availability for this instance only.
	 */
	private boolean flexibleUpdateAvailable;
	private boolean immediateUpdateAvailable;

	public String getAmazon() {
		return amazon;
	}

	public String getAndroid() {
		return android;
	}

	public String getAndroidMandatoryMessage() {
		return androidMandatoryMessage;
	}

	public String getAndroidMandatoryTitle() {
		return androidMandatoryTitle;
	}

	public String getAndroidRecommendedMessage() {
		return androidRecommendedMessage;
	}

	public String getAndroidRecommendedTitle() {
		return androidRecommendedTitle;
	}

	public String getIos() {
		return ios;
	}

	public boolean isAmazonEnabled() {
		return amazonEnabled;
	}

	public boolean isAndroidEnabled() {
		return androidEnabled;
	}

	public boolean isAndroidRecommendedUpdateEnabled() {
		return androidRecommendedUpdateEnabled;
	}

	/**
	 * Returns whatever setFlexibleUpdateAvailable last stored, or the initial false.
	 */
	public boolean isFlexibleUpdateAvailable() {
		return flexibleUpdateAvailable;
	}

	public boolean isImmediateUpdateAvailable() {
		return immediateUpdateAvailable;
	}

	public boolean isIosEnabled() {
		return iosEnabled;
	}

	public void setAmazon(String amazon) {
		this.amazon = amazon;
	}

	public void setAmazonEnabled(boolean amazonEnabled) {
		this.amazonEnabled = amazonEnabled;
	}

	public void setAndroid(String android) {
		this.android = android;
	}

	public void setAndroidEnabled(boolean androidEnabled) {
		this.androidEnabled = androidEnabled;
	}

	public void setAndroidMandatoryMessage(String androidMandatoryMessage) {
		this.androidMandatoryMessage = androidMandatoryMessage;
	}

	public void setAndroidMandatoryTitle(String androidMandatoryTitle) {
		this.androidMandatoryTitle = androidMandatoryTitle;
	}

	public void setAndroidRecommendedMessage(String androidRecommendedMessage) {
		this.androidRecommendedMessage = androidRecommendedMessage;
	}

	public void setAndroidRecommendedTitle(String androidRecommendedTitle) {
		this.androidRecommendedTitle = androidRecommendedTitle;
	}

	public void setAndroidRecommendedUpdateEnabled(boolean androidRecommendedUpdateEnabled) {
		this.androidRecommendedUpdateEnabled = androidRecommendedUpdateEnabled;
	}

	public void setFlexibleUpdateAvailable(boolean flexibleUpdateAvailable) {
		this.flexibleUpdateAvailable = flexibleUpdateAvailable;
	}

	public void setImmediateUpdateAvailable(boolean immediateUpdateAvailable) {
		this.immediateUpdateAvailable = immediateUpdateAvailable;
	}

	public void setIos(String ios) {
		this.ios = ios;
	}

	public void setIosEnabled(boolean iosEnabled) {
		this.iosEnabled = iosEnabled;
	}
}
