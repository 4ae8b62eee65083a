package com.galnodex.ctl_droid_wrap.model.dto.oauthconfig;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.galnodex.ctl_droid_wrap.model.BaseResponse;

/**
 * 
 * Deserializable data transfer object that encapsulates the OAuth configuration
 * JSON response.
 */
public class OauthConfigDto extends BaseResponse {
	
	/**
	 * Each field carries both Expose and SerializedName; SerializedName gives the snake_case name used
	 * in the JSON response.
	 */
	@Expose @SerializedName("authorization_endpoint")
	private String authorizationEndpoint;
	
	@Expose @SerializedName("end_session_endpoint")
	private String endSessionEndpoint;
	
	/**
	 * Stored as a primitive, so an absent key reads as false.
	 */
	@Expose @SerializedName("https_required")
	private boolean httpsRequired;
	
	@Expose @SerializedName("issuer")
	private String issuer;
	
	@Expose @SerializedName("jwks_uri")
	private String jwksUri;
	
	@Expose @SerializedName("registration_endpoint")
	private String registrationEndpoint;
	
	@Expose @SerializedName("token_endpoint")
	private String tokenEndpoint;

    //Getters
	public String getAuthorizationEndpoint() {
		return authorizationEndpoint;
	}

	/**
	 * @return Returns the endSessionEndpoint.
	 */
	public String getEndSessionEndpoint() {
		return endSessionEndpoint;
	}

	/**
	 * @return Returns the httpsRequired.
	 */
	public Boolean getHttpsRequired() {
		return httpsRequired;
	}

	/**
	 * @return Returns the issuer.
	 */
	public String getIssuer() {
		return issuer;
	}

	/**
	 * @return Returns the jwksUri.
	 */
	public String getJwksUri() {
		return jwksUri;
	}

	/**
	 * @return Returns the registrationEndpoint.
	 */
	public String getRegistrationEndpoint() {
		return registrationEndpoint;
	}

	/**
	 * @return Returns the tokenEndpoint.
	 */
	public String getTokenEndpoint() {
		return tokenEndpoint;
	}

	//Setters
	public void setAuthorizationEndpoint(String authorizationEndpoint) {
		this.authorizationEndpoint = authorizationEndpoint;
	}

	/**
	 * @param endSessionEndpoint
	 *            The endSessionEndpoint to set.
	 */
	public void setEndSessionEndpoint(String endSessionEndpoint) {
		this.endSessionEndpoint = endSessionEndpoint;
	}

	/**
	 * @param httpsRequired
	 *            The httpsRequired to set.
	 */
	public void setHttpsRequired(Boolean httpsRequired) {
		this.httpsRequired = httpsRequired;
	}

	/**
	 * @param issuer
	 *            The issuer to set.
	 */
	public void setIssuer(String issuer) {
		this.issuer = issuer;
	}

	/**
	 * @param jwksUri
	 *            The jwksUri to set.
	 */
	public void setJwksUri(String jwksUri) {
		this.jwksUri = jwksUri;
	}

	/**
	 * @param registrationEndpoint
	 *            The registrationEndpoint to set.
	 */
	public void setRegistrationEndpoint(String registrationEndpoint) {
		this.registrationEndpoint = registrationEndpoint;
	}

	/**
	 * @param tokenEndpoint
	 *            The tokenEndpoint to set.
	 */
	public void setTokenEndpoint(String tokenEndpoint) {
		this.tokenEndpoint = tokenEndpoint;
	}
}
