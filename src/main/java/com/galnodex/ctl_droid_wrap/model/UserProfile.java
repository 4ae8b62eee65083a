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

    private String email;
    private String userName;

    /** The profile's e-mail address (the feedback form sends it along). */
    public String getEmail() {
        return email;
    }

    /** The profile's sign-in name (the feedback form sends it along). */
    public String getUserName() {
        return userName;
    }
}
