/*
 * ErrorHolder subtype whose nested argument class holds a title, subtitle, message, position and
 * an enabled flag that starts false.
 */
package com.galnodex.ctl_droid_wrap.presentation.home.alerts.fragments.OutageDetails;

import app.ui.ErrorHolder;

public class OutageDetailsBase extends ErrorHolder {

    public static class OutageDetailsArgs extends OutageDetailsBase{
        String message;
        String subtitle;
        String title;
        public int position;
        boolean isEnabled = false;
    }

}
