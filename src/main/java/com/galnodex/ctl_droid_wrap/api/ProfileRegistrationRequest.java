package com.galnodex.ctl_droid_wrap.api;

/** The body of registerProfile.do: the account (number, billing ZIP) and the new profile. */
public class ProfileRegistrationRequest {
    /**
     * The field names are what a field-based serializer writes as keys, and the profile goes as a
     * nested object.
     */
    private String accountNumber;
    private String zipCode;
    private ProfileDetailsRequest profile;

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public void setProfile(ProfileDetailsRequest profile) {
        this.profile = profile;
    }
}
