package com.galnodex.ctl_droid_wrap.model.uiModel;

/**
 * The account's internet service as the self-install start screen reads it: whether the line is
 * fixed wireless, which sends the customer through the fixed-wireless install screens.
 */
public class InternetService {

    /**
     * Defaults to false, so an account whose flag is never set goes through the standard screens.
     */
    private boolean fixedWireless;

    public boolean isFixedWireless() {
        return fixedWireless;
    }

    public void setFixedWireless(boolean fixedWireless) {
        this.fixedWireless = fixedWireless;
    }
}
