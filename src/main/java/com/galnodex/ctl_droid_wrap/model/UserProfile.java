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
}
