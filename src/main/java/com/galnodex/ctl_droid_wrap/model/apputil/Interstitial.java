/*
 * Content bound from the "interstitial" object inside BrightSpeed: a title, a subtitle, a list of
 * description strings, and two nested holders, BottomButton and Weblink. Every field is
 * @Expose-annotated, and absent keys leave their fields null.
 */
package com.galnodex.ctl_droid_wrap.model.apputil;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Interstitial {

	/**
	 * The explicit null initializer matches the Java default. getDescription returns null rather
	 * than an empty list when the key is missing, so iterate only after a null check.
	 */
	@Expose
	@SerializedName("description")
	private List<String> description = null;

	@Expose
	@SerializedName("bottomButton")
	private BottomButton bottomButton;

	@Expose
	@SerializedName("subTitle")
	private String subTitle;

	@Expose
	@SerializedName("title")
	private String title;

	@Expose
	@SerializedName("weblink")
	private Weblink weblink;

	public BottomButton getBottomButton() {
		return bottomButton;
	}

	public List<String> getDescription() {
		return description;
	}

	public String getSubTitle() {
		return subTitle;
	}

	public String getTitle() {
		return title;
	}

	public Weblink getWeblink() {
		return weblink;
	}

	public void setBottomButton(BottomButton bottomButton) {
		this.bottomButton = bottomButton;
	}

	public void setDescription(List<String> description) {
		this.description = description;
	}

	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setWeblink(Weblink weblink) {
		this.weblink = weblink;
	}

}
