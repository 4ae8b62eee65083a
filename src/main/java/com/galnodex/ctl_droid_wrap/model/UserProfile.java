package com.galnodex.ctl_droid_wrap.model;

/** The signed-in user's profile. */
public class UserProfile {
    private User user;

    public User getUser() {
        return user;
    }

    public static class User {
        private String displayName;

        public String getDisplayName() {
            return displayName;
        }
    }

    /** The profile user's id (legacy-bills: the payment request's fallback user id). */
    private String userId;

    public String getUserId() {
        return userId;
    }

    /** The profile's email (legacy-bills: the AutoPay request's fallback email). */
    private String email;

    public String getEmail() {
        return email;
    }

    private boolean limitedAccess;

    /** The profile may see only part of the account (the settings footer stays hidden). */
    public boolean isLimitedAccess() {
        return limitedAccess;
    }

    private String firstName;
    private String lastName;

    /** The user's first and last name (the notify-me form prefills them). */
    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }
}
