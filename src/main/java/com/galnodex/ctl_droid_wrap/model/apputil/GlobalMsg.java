/*
 * Message data from the "globalMsg" section: a title, message and link shared across platforms,
 * one enable flag per platform, and a nested AndroidMsg object. Both flags start false through
 * their initializers, which Gson keeps when the key is missing. A payload that omits
 * androidEnabled therefore makes isAndroidEnabled return false.
 */
package com.galnodex.ctl_droid_wrap.model.apputil;

import com.google.gson.annotations.SerializedName;

public class GlobalMsg {
	@SerializedName("message") private String message;
	@SerializedName("title") private String title;
	@SerializedName("androidEnabled") private boolean androidEnabled = false;
	@SerializedName("iosEnabled") private boolean iosEnabled = false;
	/**
	 * The nested object is independent of the shared fields above. It is null when "androidMsg" is
	 * absent, even if the title and message are present.
	 */
	@SerializedName("androidMsg") private AndroidMsg androidMsg;
	@SerializedName("link") private String link;

	public AndroidMsg getAndroidMsg() {
		return androidMsg;
	}

	public String getLink() {
		return link;
	}

	public String getMessage() {
		return message;
	}

	public String getTitle() {
		return title;
	}

	public boolean isAndroidEnabled() {
		return androidEnabled;
	}

	public boolean isIosEnabled() {
		return iosEnabled;
	}

	public void setAndroidEnabled(boolean androidEnabled) {
		this.androidEnabled = androidEnabled;
	}

	public void setAndroidMsg(AndroidMsg androidMsg) {
		this.androidMsg = androidMsg;
	}

	public void setIosEnabled(boolean iosEnabled) {
		this.iosEnabled = iosEnabled;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
