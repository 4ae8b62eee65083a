/*
 * Root object of the app-utility response. Gson maps each top-level key named in a SerializedName
 * annotation onto one nested config object, and callers reach those objects through the getters. A
 * section missing from the payload leaves its field null, so any getter here can return null.
 * Chained calls such as getAppRating().getRatingDialogDelay() therefore need a null check between
 * the two steps.
 */
package com.galnodex.ctl_droid_wrap.model.apputil;

import com.google.gson.annotations.SerializedName;

import com.galnodex.ctl_droid_wrap.model.BaseResponse;

public class AppUtil extends BaseResponse {

	@SerializedName("envConfig") private EnvConfig envConfig;
	/**
	 * The payload key "swConfig" binds to softwareConfig. The Java field name can change freely,
	 * but the annotation string must match the payload.
	 */
	@SerializedName("swConfig") private SoftwareConfig softwareConfig;
	@SerializedName("brightSpeed") private BrightSpeed brightSpeed;
	@SerializedName("globalMsg") private GlobalMsg globalMsg;
	@SerializedName("appVer") private AppVer appVer;
	@SerializedName("envVars") private EnvVars envVars;
	@SerializedName("externalConnections") private ExternalConnections externalConnections;
	@SerializedName("belreNia") private BelreNia belreNia;
	/**
	 * This key is the capitalized "AppRating", unlike the camel-case keys around it. Gson matches
	 * keys case-sensitively, so a payload that sends "appRating" leaves this field null.
	 */
	@SerializedName("AppRating") private AppRating appRating;
	@SerializedName("keepAliveConfig") private KeepAliveConfig keepAliveConfig;
	@SerializedName("valroVoAutoConnection") private ValroVoAutoConnection valroVoAutoConnection;
	@SerializedName("melleMexConfig") private MelleMexConfig melleMexConfig;

	/**
	 * Each getter returns the stored reference directly, with no copy or default, so a section
	 * that was never parsed comes back as null.
	 */
	public AppRating getAppRating() {
		return appRating;
	}

	public AppVer getAppVer() {
		return appVer;
	}

	public BrightSpeed getBrightSpeed() {
		return brightSpeed;
	}

	public EnvConfig getEnvConfig() {
		return envConfig;
	}

	public EnvVars getEnvVars() {
		return envVars;
	}

	public ExternalConnections getExternalConnections() {
		return externalConnections;
	}

	public GlobalMsg getGlobalMsg() {
		return globalMsg;
	}

	public MelleMexConfig getMelleMexConfig() {
		return melleMexConfig;
	}

	public KeepAliveConfig getKeepAliveConfig() {
		return keepAliveConfig;
	}

	public ValroVoAutoConnection getValroVoAutoConnection() {
		return valroVoAutoConnection;
	}

	public BelreNia getBelreNia() {
		return belreNia;
	}

	public SoftwareConfig getSoftwareConfig() {
		return softwareConfig;
	}

	public void setAppRating(AppRating appRating) {
		this.appRating = appRating;
	}

	public void setAppVer(AppVer appVer) {
		this.appVer = appVer;
	}

	public void setBrightSpeed(BrightSpeed brightSpeed) {
		this.brightSpeed = brightSpeed;
	}

	public void setEnvConfig(EnvConfig envConfig) {
		this.envConfig = envConfig;
	}

	public void setEnvVars(EnvVars envVars) {
		this.envVars = envVars;
	}

	public void setExternalConnections(ExternalConnections externalConnections) {
		this.externalConnections = externalConnections;
	}

	public void setGlobalMsg(GlobalMsg globalMsg) {
		this.globalMsg = globalMsg;
	}

	public void setMelleMexConfig(MelleMexConfig melleMexConfig) {
		this.melleMexConfig = melleMexConfig;
	}

	public void setKeepAliveConfig(KeepAliveConfig keepAliveConfig) {
		this.keepAliveConfig = keepAliveConfig;
	}

	public void setValroVoAutoConnection(ValroVoAutoConnection valroVoAutoConnection) {
		this.valroVoAutoConnection = valroVoAutoConnection;
	}

	public void setBelreNia(BelreNia belreNia) {
		this.belreNia = belreNia;
	}

	public void setSoftwareConfig(SoftwareConfig softwareConfig) {
		this.softwareConfig = softwareConfig;
	}
}
