package com.galnodex.ctl_droid_wrap.model;

import java.util.Map;

/** The app config's feature switches for the rating prompt. */
public class FeatureFlags {
    private boolean simplePayEnabled;
    private boolean selfInstallEnabled;
    private boolean ratingEnabled;
    private boolean customRatingDialog;
    private boolean ratingCountPersisted;
    private int ratingCadence;
    private int ratingDelaySeconds;
    private Map<String, Boolean> ratingPages;

    public boolean isSimplePayEnabled() {
        return simplePayEnabled;
    }

    public boolean isSelfInstallEnabled() {
        return selfInstallEnabled;
    }

    public boolean isRatingEnabled() {
        return ratingEnabled;
    }

    public boolean isCustomRatingDialog() {
        return customRatingDialog;
    }

    public boolean isRatingCountPersisted() {
        return ratingCountPersisted;
    }

    public int getRatingCadence() {
        return ratingCadence;
    }

    public int getRatingDelaySeconds() {
        return ratingDelaySeconds;
    }

    public Map<String, Boolean> getRatingPages() {
        return ratingPages;
    }

    private boolean billReadyEmailEnabled;

    /** The bill-ready e-mail is offered among the notification preferences. */
    public boolean isBillReadyEmailEnabled() {
        return billReadyEmailEnabled;
    }
}
