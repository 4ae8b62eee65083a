/*
 * Request body naming a group member to delete under a wtn; both values come from the constructor,
 * and setters can replace them later.
 */
package com.galnodex.ctl_droid_wrap.model.requests;

import com.google.gson.annotations.SerializedName;

public class DeleteGroupRequest {
	@SerializedName("wtn")
	private String wtn;

	/**
	 * Sent under the snake-case key "member_id".
	 */
	@SerializedName("member_id")
	private String memberId;

	public DeleteGroupRequest(String wtn, String memberId) {
		this.wtn = wtn;
		this.memberId = memberId;
	}

	public String getMemberId() {
		return memberId;
	}

	public String getWtn() {
		return wtn;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public void setWtn(String wtn) {
		this.wtn = wtn;
	}
}
