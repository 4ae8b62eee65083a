/*
 * Environment switches from the "envConfig" section: five boolean flags, two string lists and one
 * website URL. The booleans use get-prefixed getters and default to false when their key is
 * missing; the lists and the URL default to null. The lists come back as the same ArrayList
 * instances Gson built, so a caller's edits to them persist in this object.
 */
package com.galnodex.ctl_droid_wrap.model.apputil;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EnvConfig {

	@SerializedName("useGetBillListForEns")
	private boolean useGetBillListForEns;

	/**
	 * The JSON key is "prepaidAccountTypesAllowed" while the field is prepaidAccountTypesList. An
	 * empty array in the payload yields an empty list, but a missing key yields null, so callers
	 * must handle the two cases separately.
	 */
	@SerializedName("prepaidAccountTypesAllowed")
	private ArrayList<String> prepaidAccountTypesList;

	@SerializedName("acatooAllowed")
	private boolean acatooAllowed;

	/**
	 * Each entry is kept as a raw string, with no parsing or ordering done here.
	 */
	@SerializedName("chromeVersions")
	private ArrayList<String> chromeVersionArrayList;

	@SerializedName("azureB2CEnabled")
	private boolean azureB2CEnabled;

	@SerializedName("gluuFlag")
	private boolean gluuFlag;

	@SerializedName("brightSpeedWebSiteUrl")
	private String brightSpeedWebSiteUrl;

	public boolean getAcatooAllowed() {
		return acatooAllowed;
	}

	public boolean getAzureB2CEnabled() {
		return azureB2CEnabled;
	}

	public String getBrightSpeedWebSiteUrl() {
		return brightSpeedWebSiteUrl;
	}

	public ArrayList<String> getChromeVersionArrayList() {
		return chromeVersionArrayList;
	}

	public boolean getGluuFlag() {
		return gluuFlag;
	}

	public ArrayList<String> getPrepaidAccountTypesList() {
		return prepaidAccountTypesList;
	}

	public boolean getUseGetBillListForEns() {
		return useGetBillListForEns;
	}

	public void setAcatooAllowed(boolean acatooAllowed) {
		this.acatooAllowed = acatooAllowed;
	}

	public void setAzureB2CEnabled(boolean azureB2CEnabled) {
		this.azureB2CEnabled = azureB2CEnabled;
	}

	public void setBrightSpeedWebSiteUrl(String brightSpeedWebSiteUrl) {
		this.brightSpeedWebSiteUrl = brightSpeedWebSiteUrl;
	}

	public void setChromeVersionArrayList(ArrayList<String> chromeVersionArrayList) {
		this.chromeVersionArrayList = chromeVersionArrayList;
	}

	public void setGluuFlag(boolean gluuFlag) {
		this.gluuFlag = gluuFlag;
	}

	public void setPrepaidAccountTypesList(ArrayList<String> prepaidAccountTypesList) {
		this.prepaidAccountTypesList = prepaidAccountTypesList;
	}

	public void setUseGetBillListForEns(boolean useGetBillListForEns) {
		this.useGetBillListForEns = useGetBillListForEns;
	}
}
