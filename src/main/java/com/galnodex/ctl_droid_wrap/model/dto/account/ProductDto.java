/*
 * Holds one product record read from JSON by Gson, with each field filled from the key named in
 * its @SerializedName annotation. Every value, including the two dates, stays a plain string, so
 * callers must do any parsing or validation.
 */
package com.galnodex.ctl_droid_wrap.model.dto.account;

import com.google.gson.annotations.SerializedName;

public class ProductDto {
	/**
	 * Gson maps each of these keys to the field below it. A key absent from the JSON leaves the
	 * field null. A field can be renamed only if its annotation keeps the same key.
	 */
	@SerializedName(value = "name")
	private String name;
	
	@SerializedName(value = "bbtn")
	private String bbtn;
	
	@SerializedName(value = "lineNumber")
	private String lineNumber;
	
	@SerializedName(value = "qrl")
	private String qrl;
	
	@SerializedName(value = "status")
	private String status;
	
	@SerializedName(value = "type")
	private String type;
	
	/**
	 * The start and activation dates are kept exactly as the server sends them, and no format is
	 * enforced here.
	 */
	@SerializedName(value = "productStartDate")
	private String productStartDate;

	@SerializedName(value = "productActivationDate")
	private String productActivationDate;
	
	public String getBbtn() {
		return bbtn;
	}

	public String getLineNumber() {
		return lineNumber;
	}

	public String getName() {
		return name;
	}

	public String getProductActivationDate() {
		return productActivationDate;
	}

	public String getProductStartDate() {
		return productStartDate;
	}

	public String getQrl() {
		return qrl;
	}

	public String getStatus() {
		return status;
	}

	public String getType() {
		return type;
	}

	public void setBbtn(String bbtn) {
		this.bbtn = bbtn;
	}

	public void setLineNumber(String lineNumber) {
		this.lineNumber = lineNumber;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setProductActivationDate(String productActivationDate) {
		this.productActivationDate = productActivationDate;
	}

	public void setProductStartDate(String productStartDate) {
		this.productStartDate = productStartDate;
	}

	public void setQrl(String qrl) {
		this.qrl = qrl;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setType(String type) {
		this.type = type;
	}
}
