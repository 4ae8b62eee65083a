package com.galnodex.ctl_droid_wrap.model;

import java.util.Map;

/** The app config's feature switches for the rating prompt. */
public class FeatureFlags {
    /**
     * Keys the config leaves out keep these at false or 0, so a missing switch reads as off.
     */
    private boolean simplePayEnabled;
    private boolean selfInstallEnabled;
    private boolean ratingEnabled;
    private boolean customRatingDialog;
    private boolean ratingCountPersisted;
    private int ratingCadence;
    private int ratingDelaySeconds;
    /**
     * Null when the config carries no rating pages.
     */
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

    /** The sign-in offers Smart Lock's saved credentials and saves new ones. */
    private boolean smartLockEnabled;
    /** The sign-in goes through the identity service (LoginRequest) instead of the web form. */
    private boolean gluuEnabled;
    /** Early-life (order without an account yet) profiles get their own overview. */
    private boolean beltaRoEnabled;

    public boolean isSmartLockEnabled() {
        return smartLockEnabled;
    }

    public boolean isGluuEnabled() {
        return gluuEnabled;
    }

    public boolean isBeltaRoEnabled() {
        return beltaRoEnabled;
    }

    /** The modem requests go through the EC back end (the reboot screen's endpoint). */
    private boolean ecEnabled;

    public boolean isEcEnabled() {
        return ecEnabled;
    }

    /** The status block of the services call these flags came from (empty when it failed). */
    private ApiResponse apiResponse;

    public ApiResponse getApiResponse() {
        return apiResponse;
    }

    public void setApiResponse(ApiResponse apiResponse) {
        this.apiResponse = apiResponse;
    }

    /** The captions of the account's services, which the overview lists as settings rows. */
    private java.util.List<String> settingsItems;

    public java.util.List<String> getSettingsItems() {
        return settingsItems;
    }

    private boolean billReadyEmailEnabled;

    /** The bill-ready e-mail is offered among the notification preferences. */
    public boolean isBillReadyEmailEnabled() {
        return billReadyEmailEnabled;
    }

    // ---- Added by products: each product's call routing (the products screen's call button) ----
    private ProductFlags directTv;
    private ProductFlags internet;
    private ProductFlags phone;

    public ProductFlags getDirectTv() {
        // Never returns null. A missing product gets a new ProductFlags whose switches read
        // "false", and it is a fresh object on every call, so changes made to it are lost.
        return directTv != null ? directTv : new ProductFlags();
    }

    public ProductFlags getInternet() {
        return internet != null ? internet : new ProductFlags();
    }

    public ProductFlags getPhone() {
        return phone != null ? phone : new ProductFlags();
    }

    /** A product's routing switches: "true" sends the call to the product's own line. */
    public static class ProductFlags {
        /**
         * Kept as text, not boolean. The "false" defaults hold for any field nothing overwrites.
         */
        private String callRouting = "false";
        private String repairRouting = "false";

        public String getCallRouting() {
            return callRouting;
        }

        public String getRepairRouting() {
            return repairRouting;
        }
    }
}
