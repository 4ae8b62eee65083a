/*
 * Gson-decoded result holding an email, several profile flags and a list of AcodAccount entries,
 * plus an error code field that starts at 400. getAcodAccountList replaces a null list with
 * Collections.emptyList(), so callers can iterate without a null check but cannot add to the
 * returned list.
 */
package com.galnodex.ctl_droid_wrap.model.responses;

import com.google.gson.annotations.SerializedName;

import com.galnodex.ctl_droid_wrap.model.CommonNetworkApiAttributes;

import java.util.Collections;
import java.util.List;

public class ForgotUsernameResponse extends CommonNetworkApiAttributes {

    @SerializedName("email")
    private String email;

    @SerializedName("emailFound")
    private boolean isEmailFound;

    /**
     * The JSON key is "hybrid", while the field and its accessors use the ProfileHybrid naming.
     */
    @SerializedName("hybrid")
    private boolean isProfileHybrid;

    @SerializedName("acodprofileCreated")
    private boolean isAcodprofileCreated;

    @SerializedName("acodAccountList")
    private List<AcodAccount> acodAccountList;

    @SerializedName("acod")
    private boolean isAcod;

    public List<AcodAccount> getAcodAccountList() {
        return acodAccountList == null ? Collections.emptyList() : acodAccountList;
    }

    public String getEmail() {
        return email;
    }

    public boolean isAcod() {
        return isAcod;
    }

    public boolean isAcodprofileCreated() {
        return isAcodprofileCreated;
    }

    public boolean isEmailFound() {
        return isEmailFound;
    }

    public boolean isProfileHybrid() {
        return isProfileHybrid;
    }

    public void setAcod(boolean acod) {
        isAcod = acod;
    }

    public void setAcodAccountList(List<AcodAccount> acodAccountList) {
        this.acodAccountList = acodAccountList;
    }

    public void setAcodprofileCreated(boolean acodprofileCreated) {
        isAcodprofileCreated = acodprofileCreated;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailFound(boolean emailFound) {
        isEmailFound = emailFound;
    }

    public void setProfileHybrid(boolean profileHybrid) {
        isProfileHybrid = profileHybrid;
    }

    /**
     * Default error code
     */
    private int errorCode = 400;

    /**
     * errorCode has no SerializedName, so Gson binds it by its field name. Gson builds this class
     * through its no-argument constructor, so the initial 400 stays whenever the payload lacks
     * that key.
     */
    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
