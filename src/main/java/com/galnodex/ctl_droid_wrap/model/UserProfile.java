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
