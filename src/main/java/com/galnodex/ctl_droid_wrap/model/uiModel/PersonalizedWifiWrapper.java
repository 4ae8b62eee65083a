/*
 * Mutable holder for the result of a personalize-WiFi call: an int status, the response object and
 * an analytics error string, each read and written through plain accessors.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel;

import com.galnodex.ctl_droid_wrap.model.belrenia.PersonalizeWifiResponse;

public class PersonalizedWifiWrapper {

    /**
     * Starts at 0 until set; nothing in this class gives meaning to the values.
     */
    int personalizeWifiApiStatus;
    /**
     * This field and the error string stay null until set, so readers must check them before use.
     */
    PersonalizeWifiResponse personalizeWifiResponse;
    String analyticsError;

    public String getAnalyticsError() {
        return analyticsError;
    }

    public int getPersonalizeWifiApiStatus() {
        return personalizeWifiApiStatus;
    }

    public PersonalizeWifiResponse getPersonalizeWifiResponse() {
        return personalizeWifiResponse;
    }

    public void setAnalyticsError(String analyticsError) {
        this.analyticsError = analyticsError;
    }

    public void setPersonalizeWifiApiStatus(int personalizeWifiApiStatus) {
        this.personalizeWifiApiStatus = personalizeWifiApiStatus;
    }

    public void setPersonalizeWifiResponse(PersonalizeWifiResponse personalizeWifiResponse) {
        this.personalizeWifiResponse = personalizeWifiResponse;
    }
}
