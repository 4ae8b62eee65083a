package com.galnodex.ctl_droid_wrap.model.apputil;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The web link of an interstitial: its text and the page it opens.
 */
public class Weblink {

	@Expose
	@SerializedName("link")
	private String link;

	@Expose
	@SerializedName("title")
	private String title;

	public String getLink() {
		return link;
	}

	public String getTitle() {
		return title;
	}

}
