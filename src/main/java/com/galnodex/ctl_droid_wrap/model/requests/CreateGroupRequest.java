/*
 * Request body for creating a group, holding a wtn, a group name and a protection level; all three
 * are fixed by the constructor, and the class has no accessors.
 */
package com.galnodex.ctl_droid_wrap.model.requests;

import com.google.gson.annotations.SerializedName;

public class CreateGroupRequest {
	@SerializedName("wtn")
	private String wtn;

	@SerializedName("name")
	private String name;

	@SerializedName("protectionLevel")
	private String protectionLevel;

	public CreateGroupRequest(String wtn, String name, String protectionLevel) {
		this.wtn = wtn;
		this.name = name;
		this.protectionLevel = protectionLevel;
	}
}
