/*
 * Button text plus one link per platform, bound by Gson from the bottomButton object inside
 * Interstitial. Each field is @Expose-annotated, so it still binds when the Gson instance excludes
 * unexposed fields. A missing key leaves its getter returning null.
 */
package com.galnodex.ctl_droid_wrap.model.apputil;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BottomButton {

	@Expose
	@SerializedName("androidLink")
	private String androidLink;

	@Expose
	@SerializedName("iOSLink")
	private String iOSLink;

	@Expose
	@SerializedName("title")
	private String title;

	public String getAndroidLink() {
		return androidLink;
	}

	public String getTitle() {
		return title;
	}

	public String getiOSLink() {
		return iOSLink;
	}

	public void setAndroidLink(String androidLink) {
		this.androidLink = androidLink;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setiOSLink(String iOSLink) {
		this.iOSLink = iOSLink;
	}

}
