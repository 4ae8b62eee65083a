/*
 * Abstract ErrorHolder subtype whose nested argument class carries public title, subtitle,
 * message, position, and enabled and visible flags that both start false.
 */
package com.galnodex.ctl_droid_wrap.presentation.home.fragments;

import app.ui.ErrorHolder;

public abstract class PayBillBase extends ErrorHolder {

    public static class PayBillArgs extends PayBillBase{
        public String message;
        public String subtitle;
        public String title;
        public int position;
        public boolean isEnabled = false;
        public boolean isVisible = false;
    }

}
