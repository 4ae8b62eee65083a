/*
 * Holds the rating-dialog settings that Gson fills from the "AppRating" object of the app-utility
 * response, plus two session flags that change at runtime through their setters. The getters hand
 * back the stored values as they are, and that includes the pages map instance itself, so a change
 * one caller makes to that map is seen by every other reader of this object.
 */
package com.galnodex.ctl_droid_wrap.model.apputil;

import android.util.ArrayMap;

import com.google.gson.annotations.SerializedName;

/**
 * Config bound from JSON keys via SerializedName. The three booleans default to false, so a key absent
 * from the payload leaves that feature off. Ints default to 0 and the pages map stays null when
 * "pages" is missing.
 */
public class AppRating {
	/**
	 * Four flags carry a false initializer. Gson keeps that value when the key is missing, because
	 * the class has an implicit no-argument constructor and Gson runs it, so the field
	 * initializers apply.
	 */
	@SerializedName("androidEnabled")
	private boolean androidEnabled = false;

	@SerializedName("androidIgnoreFailures")
	private boolean androidIgnoreFailures = false;

	@SerializedName("isAndroidCustomRatingEnabled")
	private boolean isAndroidCustomRatingEnabled = false;

	@SerializedName("iosEnabled")
	private boolean iosEnabled = false;

	@SerializedName("maxAlertCount")
	private int maxAlertCount;

	/**
	 * Stays 0 when the key is absent. getRatingDialogDelay returns it unchanged, and no unit or
	 * range check is done here.
	 */
	@SerializedName("ratingDialogDelay")
	private int ratingDialogDelay;

	/**
	 * Keyed by the strings under "pages". For a key that is not present, get returns null rather
	 * than false, so unboxing the result into a boolean needs a null check first.
	 */
	@SerializedName("pages")
	private ArrayMap<String, Boolean> pagesAllowedForRatingDialogMap;

	// Current Session hold info for current login session
	private boolean isCurrentSessionShouldShowRating;
	/**
	 * Neither session flag has a SerializedName annotation. Both start false on a new instance and
	 * change through the setters below.
	 */
	private boolean hasCurrentSessionApiFailure;

	public ArrayMap<String, Boolean> getPagesAllowedForRatingDialogMap() {
		return pagesAllowedForRatingDialogMap;
	}

	public int getRatingDialogDelay() {
		return ratingDialogDelay;
	}

	public boolean hasCurrentSessionApiFailure() {
		return hasCurrentSessionApiFailure;
	}

	public boolean isAndroidCustomRatingEnabled() {
		return isAndroidCustomRatingEnabled;
	}

	public boolean isAndroidEnabled() {
		return androidEnabled;
	}

	public boolean isAndroidIgnoreFailures() {
		return androidIgnoreFailures;
	}

	public boolean isCurrentSessionShouldShowRating() {
		return isCurrentSessionShouldShowRating;
	}

	public boolean isIosEnabled() {
		return iosEnabled;
	}

	public void setAndroidCustomRatingEnabled(boolean androidCustomRatingEnabled) {
		isAndroidCustomRatingEnabled = androidCustomRatingEnabled;
	}

	public void setAndroidEnabled(boolean androidEnabled) {
		this.androidEnabled = androidEnabled;
	}

	public void setAndroidIgnoreFailures(boolean androidIgnoreFailures) {
		this.androidIgnoreFailures = androidIgnoreFailures;
	}

	public void setCurrentSessionShouldShowRating(boolean currentSessionShouldShowRating) {
		isCurrentSessionShouldShowRating = currentSessionShouldShowRating;
	}

	public void setHasCurrentSessionApiFailure(boolean hasCurrentSessionApiFailure) {
		this.hasCurrentSessionApiFailure = hasCurrentSessionApiFailure;
	}

	public void setIosEnabled(boolean iosEnabled) {
		this.iosEnabled = iosEnabled;
	}

	public void setPagesAllowedForRatingDialogMap(ArrayMap<String, Boolean> pagesAllowedForRatingDialogMap) {
		this.pagesAllowedForRatingDialogMap = pagesAllowedForRatingDialogMap;
	}

	public void setRatingDialogDelay(int ratingDialogDelay) {
		this.ratingDialogDelay = ratingDialogDelay;
	}
}
