/*
 * Holds an alert's body either as plain text or as a styled SpannableString, together with an
 * accessibility content description; isSpannable tells callers which of the two to read.
 */
package com.galnodex.ctl_droid_wrap.model;

import android.text.SpannableString;

public class AlertMessage {

    String value = "";
    String contentDescription;
    /**
     * True unless the String constructor ran; setValue and setSpannableString leave it unchanged,
     * so switching forms also needs setSpannable.
     */
    boolean isSpannable = true;
    SpannableString spannableString = null;

    public AlertMessage(String value, String contentDescription) {
        isSpannable = false;
        this.value = value;
        this.contentDescription = contentDescription;
    }

    /**
     * value stays empty here and isSpannable keeps its default of true.
     */
    public AlertMessage(SpannableString spannableString, String contentDescription) {
        this.spannableString = spannableString;
        this.contentDescription = contentDescription;
    }


    public String getContentDescription() {
        return contentDescription;
    }

    public SpannableString getSpannableString() {
        return spannableString;
    }

    public String getValue() {
        return value;
    }

    public boolean isSpannable() {
        return isSpannable;
    }

    public void setContentDescription(String contentDescription) {
        this.contentDescription = contentDescription;
    }

    public void setSpannable(boolean spannable) {
        isSpannable = spannable;
    }

    public void setSpannableString(SpannableString spannableString) {
        this.spannableString = spannableString;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
