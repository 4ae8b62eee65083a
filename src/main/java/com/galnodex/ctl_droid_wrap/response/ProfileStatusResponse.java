package com.galnodex.ctl_droid_wrap.response;

/** The answer of the profile check (verifyProfileExists.do) for an account. */
public class ProfileStatusResponse {
    public StatusInfo statusInfo;
    /**
     * Null when no profile was set from the answer.
     */
    private Profile profile;

    public Profile getProfile() {
        return profile;
    }

    /** What enrolling this account needs: its type, conversion and security-code hint. */
    public static class Profile {
        private String accountType;
        private String convertedBan;
        /**
         * Booleans stay false when the answer leaves them unset.
         */
        private boolean cpniProduct;
        private boolean securityCodeHintVisible;
        private String securityCodeHintText;

        public String getAccountType() {
            return accountType;
        }

        public String getConvertedBan() {
            return convertedBan;
        }

        public boolean isCpniProduct() {
            return cpniProduct;
        }

        public boolean isSecurityCodeHintVisible() {
            return securityCodeHintVisible;
        }

        public String getSecurityCodeHintText() {
            return securityCodeHintText;
        }
    }
}
