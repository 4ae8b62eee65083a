package com.galnodex.ctl_droid_wrap.model;

/** The account's notification contact: the phone number and e-mail that alerts go to. */
public class NotificationPreferences {
    private String notificationPhone;
    private String notificationEmail;

    public String getNotificationPhone() {
        return notificationPhone;
    }

    public void setNotificationPhone(String notificationPhone) {
        this.notificationPhone = notificationPhone;
    }

    public String getNotificationEmail() {
        return notificationEmail;
    }

    public void setNotificationEmail(String notificationEmail) {
        this.notificationEmail = notificationEmail;
    }

    /** The number alerts go to (the feedback form sends it along). */
    public String getPhoneNumber() {
        return notificationPhone;
    }
}
