/*
 * Bundles a modem lookup result with its API status, an analytics error text, a system-error page
 * name and a company owner id, as plain getters and setters with no logic.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel;

import com.galnodex.ctl_droid_wrap.model.belrenia.LookUpModemDto;

public class LookUpModemWrapper {
    /**
     * The DTO and both strings start null and the status starts at 0 until their setters run.
     */
    LookUpModemDto lookUpModemDto;
    int lookUpModemApiStatus;
    String analyticsError;
    String systemErrorBasePageName;
    /**
     * Private and preset to 1, unlike the package-private fields above it.
     */
    private int companyOwnerId = 1;

    public int getCompanyOwnerId() {
        return companyOwnerId;
    }

    public void setCompanyOwnerId(int companyOwnerId) {
        this.companyOwnerId = companyOwnerId;
    }

    public LookUpModemDto getLookUpModemDto() {
        return lookUpModemDto;
    }

    public void setLookUpModemDto(LookUpModemDto lookUpModemDto) {
        this.lookUpModemDto = lookUpModemDto;
    }

    public int getLookUpModemApiStatus() {
        return lookUpModemApiStatus;
    }

    public void setLookUpModemApiStatus(int lookUpModemApiStatus) {
        this.lookUpModemApiStatus = lookUpModemApiStatus;
    }

    public String getAnalyticsError() {
        return analyticsError;
    }

    public void setAnalyticsError(String analyticsError) {
        this.analyticsError = analyticsError;
    }

    public String getSystemErrorBasePageName() {
        return systemErrorBasePageName;
    }

    public void setSystemErrorBasePageName(String systemErrorBasePageName) {
        this.systemErrorBasePageName = systemErrorBasePageName;
    }
}
