/*
 * Binds the "ENS" and "CRIS" keys to maps from string to string lists. Both fields are public, but
 * only eNS has a getter and a setter.
 */
package com.galnodex.ctl_droid_wrap.model.apputil;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class IncludedAcct {

	@SerializedName("ENS")
	public Map<String, List<String>> eNS;

	@SerializedName("CRIS")
	public Map<String, List<String>> cRIS;

	public Map<String, List<String>> geteNS() {
		return eNS;
	}

	public void seteNS(Map<String, List<String>> eNS) {
		this.eNS = eNS;
	}
}
