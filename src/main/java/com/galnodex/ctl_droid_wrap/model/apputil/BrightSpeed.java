/*
 * Settings from the "brightSpeed" section: two link strings, a nested Interstitial definition and
 * two feature flags. Every field carries @Expose, so all of them bind whether or not the Gson
 * instance is limited to exposed fields. The flags start false through their initializers, and
 * Gson keeps that value when the key is absent; the links and the interstitial stay null instead.
 */
package com.galnodex.ctl_droid_wrap.model.apputil;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrightSpeed {
    @Expose
    @SerializedName("forgotUsernameLink")
    private String forgotUsernameLink;

    @Expose
    @SerializedName("forgotPasswordLink")
    private String forgotPasswordLink;

    @Expose
    @SerializedName("interstitial")
    private Interstitial interstitial;

    @Expose
    @SerializedName("isBlockingBelreNia")
    private boolean isBlockingBelreNia = false;

    /**
     * The JSON key keeps its "is" prefix because the annotation names it explicitly, and the same
     * doubled-is accessor pattern applies to this flag.
     */
    @Expose
    @SerializedName("isDayOnePlusEnabled")
    private boolean isDayOnePlusEnabled = false;

    public String getForgotPasswordLink() {
        return forgotPasswordLink;
    }

    public String getForgotUsernameLink() {
        return forgotUsernameLink;
    }

    /**
     * Returns the nested object as parsed, or null when "interstitial" is absent, so check it
     * before reading the title or buttons.
     */
    public Interstitial getInterstitial() {
        return interstitial;
    }

    /**
     * The getter name doubles the "is" prefix because it is derived from the field name
     * isBlockingBelreNia. Renaming it changes every caller.
     */
    public boolean isIsBlockingBelreNia() {
        return isBlockingBelreNia;
    }

    public boolean isIsDayOnePlusEnabled() {
        return isDayOnePlusEnabled;
    }

    public void setForgotPasswordLink(String forgotPasswordLink) {
        this.forgotPasswordLink = forgotPasswordLink;
    }

    public void setForgotUsernameLink(String forgotUsernameLink) {
        this.forgotUsernameLink = forgotUsernameLink;
    }

    public void setInterstitial(Interstitial interstitial) {
        this.interstitial = interstitial;
    }

    public void setIsBlockingBelreNia(boolean isBlockingBelreNia) {
        this.isBlockingBelreNia = isBlockingBelreNia;
    }

    public void setIsDayOnePlusEnabled(boolean isDayOnePlusEnabled) {
        this.isDayOnePlusEnabled = isDayOnePlusEnabled;
    }
}
