/*
 * Pairs an email preference and a text preference, each with its own on/off flag.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel;

public class Preference {
    boolean isEmail = false;
    boolean isText = false;
    /**
     * Both stay null until set. The flags are separate, so a true isEmail does not guarantee that
     * emailPref is present.
     */
    PrePaidPreference emailPref;
    PrePaidPreference textPref;

    public PrePaidPreference getEmailPref() {
        return emailPref;
    }

    public PrePaidPreference getTextPref() {
        return textPref;
    }

    public boolean isEmail() {
        return isEmail;
    }

    public boolean isText() {
        return isText;
    }

    public void setEmail(boolean email) {
        isEmail = email;
    }

    public void setEmailPref(PrePaidPreference emailPref) {
        this.emailPref = emailPref;
    }

    public void setText(boolean text) {
        isText = text;
    }

    public void setTextPref(PrePaidPreference textPref) {
        this.textPref = textPref;
    }
}
