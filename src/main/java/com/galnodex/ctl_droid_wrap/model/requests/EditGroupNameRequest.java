/*
 * Request body for renaming a group, holding a wtn, a member id, the new name and a protection
 * level, all fixed at construction.
 */
package com.galnodex.ctl_droid_wrap.model.requests;

import com.google.gson.annotations.SerializedName;

public class EditGroupNameRequest {
	@SerializedName("wtn")
	private String wtn;

	/**
	 * Serialized as "memberId", whereas DeleteGroupRequest sends the same id as "member_id".
	 */
	@SerializedName("memberId")
	private String member_id;

	@SerializedName("name")
	private String name;

	@SerializedName("protectionLevel")
	private String protection_level;

	public EditGroupNameRequest(String wtn, String member_id, String group_name, String protection_level) {
		this.wtn = wtn;
		this.member_id = member_id;
		this.name = group_name;
		this.protection_level = protection_level;
	}
}
