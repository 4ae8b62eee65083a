package com.galnodex.ctl_droid_wrap.model;

/**
 * The app config of the older screens (apputil.json): feature switches, the crisis alert, the
 * payment outage notice and the app-utility settings.
 */
public class AppConfigResponse {
    private FeatureFlags featureFlags;
    private AppUtil appUtil;
    private CrisisAlert crisisAlert;
    private PaymentOutage paymentOutage;
    private SupportContact defaultContact;
    private SupportContact alternateContact;

    public FeatureFlags getFeatureFlags() {
        return featureFlags;
    }

    public AppUtil getAppUtil() {
        return appUtil;
    }

    public CrisisAlert getCrisisAlert() {
        return crisisAlert;
    }

    public PaymentOutage getPaymentOutage() {
        return paymentOutage;
    }

    /** The support line for most accounts. */
    public SupportContact getDefaultContact() {
        return defaultContact;
    }

    /** The support line for 13-character accounts. */
    public SupportContact getAlternateContact() {
        return alternateContact;
    }

    public static class AppUtil {
        private Object primarySetting;
        private Object secondarySetting;

        public Object getPrimarySetting() {
            return primarySetting;
        }

        public void setPrimarySetting(Object primarySetting) {
            this.primarySetting = primarySetting;
        }

        public Object getSecondarySetting() {
            return secondarySetting;
        }

        public void setSecondarySetting(Object secondarySetting) {
            this.secondarySetting = secondarySetting;
        }
    }

    public static class CrisisAlert {
        private boolean enabled;
        private String message;
        private String linkUrl;
        private String learnMoreUrl;

        public boolean isEnabled() {
            return enabled;
        }

        public String getMessage() {
            return message;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getLearnMoreUrl() {
            return learnMoreUrl;
        }
    }

    public static class PaymentOutage {
        private boolean active;
        private String message;

        public boolean isActive() {
            return active;
        }

        public String getMessage() {
            return message;
        }
    }
}
