/*
 * Carries one postal address as a JSON object, either as separate parts (house number, street
 * name, direction, street type, apartment, PO box) or as two free-form lines, plus city, state
 * code and zip. MailingAddressRequest nests it under "billingAddress". The object is built empty
 * and filled field by field through setters. Every string field starts as "", so Gson writes each
 * key even when the caller never sets it, whereas Gson drops null fields by default.
 */
package com.galnodex.ctl_droid_wrap.model.requests;

import com.google.gson.annotations.SerializedName;

import com.galnodex.ctl_droid_wrap.model.uiModel.Address;

public class AddressRequest {

	@SerializedName("houseNo")
	private String houseNo = "";

	@SerializedName("streetName")
	private String streetName = "";

	@SerializedName("aptNm")
	private String aptNm = "";

	@SerializedName("attention")
	private String attention = "";

	@SerializedName("poBox")
	private String poBox = "";

	@SerializedName("secondaryLine")
	private String secondaryLine = "";

	@SerializedName("stDirection")
	private String stDirection = "";

	@SerializedName("trailingDir")
	private String trailingDir = "";

	@SerializedName("streetType")
	private String streetType = "";

	@SerializedName("addressLine1")
	private String addressLine1 = "";

	@SerializedName("addressLine2")
	private String addressLine2 = "";

	/**
	 * Because this is a primitive, it is always serialized; it stays false unless
	 * setNewAddressIndr(true) is called.
	 */
	@SerializedName("newAddressIndr")
	private boolean newAddressIndr = false;

	@SerializedName("stateCode")
	private String stateCode = "";

	@SerializedName("city")
	private String city = "";

	@SerializedName("zip")
	private String zip = "";

	public Address.MailType mailType;

	//setter
	public void setAddressLine1(String addressLine1) {
		// Passing null to any setter replaces the "" default, and Gson by default then leaves that
		// key out of the JSON.
		this.addressLine1 = addressLine1;
	}

	public void setAddressLine2(String addressLine2) {
		this.addressLine2 = addressLine2;
	}

	public void setAptNm(String aptNm) {
		this.aptNm = aptNm;
	}

	public void setAttention(String attention) {
		this.attention = attention;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setHouseNo(String houseNo) {
		this.houseNo = houseNo;
	}

	public void setMailType(Address.MailType mailType) {
		this.mailType = mailType;
	}

	public void setNewAddressIndr(boolean newAddressIndr) {
		this.newAddressIndr = newAddressIndr;
	}

	public void setPoBox(String poBox) {
		this.poBox = poBox;
	}

	public void setSecondaryLine(String secondaryLine) {
		this.secondaryLine = secondaryLine;
	}

	public void setStDirection(String stDirection) {
		this.stDirection = stDirection;
	}

	public void setStateCode(String stateCode) {
		this.stateCode = stateCode;
	}

	public void setStreetName(String streetName) {
		this.streetName = streetName;
	}

	public void setStreetType(String streetType) {
		this.streetType = streetType;
	}

	public void setTrailingDir(String trailingDir) {
		this.trailingDir = trailingDir;
	}

	public void setZip(String zip) {
		this.zip = zip;
	}

	//getter

	public String getAddressLine1() {
		return addressLine1;
	}

	public String getAddressLine2() {
		return addressLine2;
	}

	public String getAptNm() {
		return aptNm;
	}

	public String getAttention() {
		return attention;
	}

	public String getCity() {
		return city;
	}

	public String getHouseNo() {
		return houseNo;
	}

	/**
	 * Returns null if setMailType was never called, because this field has no default.
	 */
	public Address.MailType getMailType() {
		return mailType;
	}

	public String getPoBox() {
		return poBox;
	}

	public String getSecondaryLine() {
		return secondaryLine;
	}

	public String getStDirection() {
		return stDirection;
	}

	public String getStateCode() {
		return stateCode;
	}

	public String getStreetName() {
		return streetName;
	}

	public String getStreetType() {
		return streetType;
	}

	public String getTrailingDir() {
		return trailingDir;
	}

	public String getZip() {
		return zip;
	}

	public boolean isNewAddressIndr() {
		return newAddressIndr;
	}
}
