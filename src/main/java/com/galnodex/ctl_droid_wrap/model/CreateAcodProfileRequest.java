package com.galnodex.ctl_droid_wrap.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the request that creates an online profile from an account number, its zip code and
 * the answer to a challenge question.
 */
public class CreateAcodProfileRequest {

    /**
     * SerializedName fixes the JSON keys, so renaming a field keeps the request body the same.
     */
    @SerializedName("accountNumber")
    private final String accountNumber;

    @SerializedName("zipCode")
    private final String zipCode;

    @SerializedName("challengeType")
    private final String challengeType;

    @SerializedName("challengeAnswer")
    private final String challengeAnswer;

    /**
     * Values are stored unchecked and cannot change after construction.
     */
    public CreateAcodProfileRequest(String accountNumber, String zipCode, String challengeType, String challengeAnswer) {
        this.accountNumber = accountNumber;
        this.zipCode = zipCode;
        this.challengeType = challengeType;
        this.challengeAnswer = challengeAnswer;
    }
}
