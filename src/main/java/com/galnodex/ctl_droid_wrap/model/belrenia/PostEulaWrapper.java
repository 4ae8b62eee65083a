/*
 * Bundles a PostEula result with an integer API status and two error strings; it has no Gson
 * annotations and is filled through its setters.
 */
package com.galnodex.ctl_droid_wrap.model.belrenia;

public class PostEulaWrapper {
    /**
     * These three fields are package-private, so classes in this package can read and write them
     * without the accessors.
     */
    String analyticsError;
    String systemErrorBasePageName;
    PostEula postEula;
    /**
     * Stays 0 until setEulaApiStatus is called.
     */
    private int eulaApiStatus;

    public String getAnalyticsError() {
        return analyticsError;
    }

    public int getEulaApiStatus() {
        return eulaApiStatus;
    }

    public PostEula getPostEula() {
        return postEula;
    }

    public String getSystemErrorBasePageName() {
        return systemErrorBasePageName;
    }

    public void setAnalyticsError(String analyticsError) {
        this.analyticsError = analyticsError;
    }

    public void setEulaApiStatus(int eulaApiStatus) {
        this.eulaApiStatus = eulaApiStatus;
    }

    public void setPostEula(PostEula postEula) {
        this.postEula = postEula;
    }

    public void setSystemErrorBasePageName(String systemErrorBasePageName) {
        this.systemErrorBasePageName = systemErrorBasePageName;
    }
}
