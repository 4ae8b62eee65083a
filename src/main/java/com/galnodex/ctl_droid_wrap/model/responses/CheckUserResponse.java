/*
 * Gson fills six fields from their JSON keys (challenge type, owner id, domain, email, username
 * and a nested hint object) on top of the inherited network attributes. Every getter returns the
 * stored value unchanged, so any key missing from the payload reads back as null.
 */
package com.galnodex.ctl_droid_wrap.model.responses;

import com.google.gson.annotations.SerializedName;

import com.galnodex.ctl_droid_wrap.model.CommonNetworkApiAttributes;
import com.galnodex.ctl_droid_wrap.model.dto.forgotpassword.HintDto;

public class CheckUserResponse extends CommonNetworkApiAttributes {

    /**
     * Kept as a raw string; this class does not check it against any set of values.
     */
    @SerializedName("challengeType")
    private String challengeType;

    @SerializedName("companyOwnerId")
    private String companyOwnerId;

    @SerializedName("domain")
    private String domain;

    @SerializedName("email")
    private String email;

    /**
     * The "hint" object is decoded into HintDto, and because the field is named hintDto, the
     * annotation is what fixes the JSON key.
     */
    @SerializedName("hint")
    private HintDto hintDto;

    @SerializedName("username")
    private String username;

    public String getChallengeType() {
        return challengeType;
    }

    public String getCompanyOwnerId() {
        return companyOwnerId;
    }

    public String getDomain() {
        return domain;
    }

    public String getEmail() {
        return email;
    }

    public HintDto getHintDto() {
        return hintDto;
    }

    public String getUsername() {
        return username;
    }

    public void setChallengeType(String challengeType) {
        this.challengeType = challengeType;
    }

    public void setCompanyOwnerId(String companyOwnerId) {
        this.companyOwnerId = companyOwnerId;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHintDto(HintDto hintDto) {
        this.hintDto = hintDto;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
