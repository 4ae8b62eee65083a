/*
 * Status posted after a personalize request. create builds the nested class, which holds a numeric
 * status and a message, and ErrorHolder supplies the error cause.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.personolizedwifi;

import app.ui.ErrorHolder;

public abstract class PersonalizeWifiStatus extends ErrorHolder {

    public static PersonalizeWifiStatus create(int status, String message) {
        return new PersonalizeWifiStatusImpl(status, message);
    }

    public static class PersonalizeWifiStatusImpl extends PersonalizeWifiStatus {
        public int status;
        String message;

        public PersonalizeWifiStatusImpl(int status, String message) {
            this.status = status;
            this.message = message;
        }
    }
}
