/*
 * Event sent to the notification screen, carrying a loading flag, error message and kind.
 */
package com.galnodex.ctl_droid_wrap.presentation.setting.fragment.NotificationPreference;

import app.ui.ErrorHolder;

public class NotificationEvent extends ErrorHolder {
    public static class Builder extends NotificationEvent {
        boolean loading = false;
        String errorMessage;
        int kind;
    }
}
