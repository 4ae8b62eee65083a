package com.galnodex.ctl_droid_wrap.model.apputil;

import android.util.ArrayMap;

import bc.JsonField;

/**
 * Only modemUrlsMap has accessors. The other three fields are reachable only through JSON binding.
 */
public class EnvVars {
	@JsonField("C3510XZWifiSettings")
	private String c3510XZWifiSettings;

	@JsonField("noMorobo")
	private String noMorobo;

	/**
	 * This field is public and also has a getter and setter, so it can be changed from outside
	 * without going through the setter.
	 */
	@JsonField("modemUrls")
	public ArrayMap<String, String> modemUrlsMap;

	@JsonField("supportUrls")
	private SupportUrls supportUrls;

	public ArrayMap<String, String> getModemUrlsMap() {
		return modemUrlsMap;
	}

	public void setModemUrlsMap(ArrayMap<String, String> modemUrlsMap) {
		this.modemUrlsMap = modemUrlsMap;
	}
}
