/*
 * Holds the "envVars" section: two strings, a string-to-string map and a nested SupportUrls
 * object. Only the map has accessors, and modemUrlsMap is also public, so it can be read or
 * replaced directly.
 */
package com.galnodex.ctl_droid_wrap.model.apputil;

import android.util.ArrayMap;

import com.google.gson.annotations.SerializedName;

public class EnvVars {
	@SerializedName("C3510XZWifiSettings")
	private String c3510XZWifiSettings;

	@SerializedName("noMorobo")
	private String noMorobo;

	@SerializedName("modemUrls")
	public ArrayMap<String, String> modemUrlsMap;

	@SerializedName("supportUrls")
	private SupportUrls supportUrls;

	public ArrayMap<String, String> getModemUrlsMap() {
		return modemUrlsMap;
	}

	public void setModemUrlsMap(ArrayMap<String, String> modemUrlsMap) {
		this.modemUrlsMap = modemUrlsMap;
	}
}
