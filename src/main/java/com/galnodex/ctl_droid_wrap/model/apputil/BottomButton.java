package com.galnodex.ctl_droid_wrap.model.apputil;

import bc.AddAccountResult;
import bc.JsonField;

/**
 * A button with per platform links and a title. Each field carries both annotations, so keep them
 * together when adding fields.
 */
public class BottomButton {

	@AddAccountResult
	@JsonField("androidLink")
	private String androidLink;

	@AddAccountResult
	@JsonField("iOSLink")
	private String iOSLink;

	@AddAccountResult
	@JsonField("title")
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
