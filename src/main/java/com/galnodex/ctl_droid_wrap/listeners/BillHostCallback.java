package com.galnodex.ctl_droid_wrap.listeners;

/**
 * The screen hosting the prepaid bill pages: each page names itself for the analytics when it
 * shows, and the host reports the current page's name.
 */
public interface BillHostCallback {

    /**
     * A page calls this as it shows, so analytics carry the name of the page on screen.
     */
    void setPageName(String pageName);

    String getPageName();

    /** The header's notifications button was tapped. */
    void onNotificationClick();
}
