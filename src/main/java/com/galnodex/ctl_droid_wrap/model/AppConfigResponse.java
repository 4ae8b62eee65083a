package com.galnodex.ctl_droid_wrap.model;

import com.galnodex.ctl_droid_wrap.models.AppVersionInfo;

/**
 * The app config of the older screens (apputil.json): feature switches, the crisis alert, the
 * payment outage notice and the app-utility settings.
 */
public class AppConfigResponse {
    /**
     * Each block is null when apputil.json leaves it out, so check it before reading from it.
     */
    private FeatureFlags featureFlags;
    private AppUtil appUtil;
    private CrisisAlert crisisAlert;
    private PaymentOutage paymentOutage;
    private SupportContact defaultContact;
    private SupportContact alternateContact;
    private AppVersionInfo versionInfo;
    private TimerSettings timerSettings;
    private ExternalConnections externalConnections;
    private GeneralSettings generalSettings;
    private SettingsConfig settingsConfig;
    private ModemConfig modemConfig;
    private AssiaConfig assiaConfig;
    private Urls urls;
    private ValroVoConfig valroVoConfig;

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

    public AppVersionInfo getVersionInfo() {
        return versionInfo;
    }

    public TimerSettings getTimerSettings() {
        return timerSettings;
    }

    public ExternalConnections getExternalConnections() {
        return externalConnections;
    }

    public GeneralSettings getGeneralSettings() {
        return generalSettings;
    }

    public SettingsConfig getSettingsConfig() {
        return settingsConfig;
    }

    /** Whether the settings tab is hidden. */
    public static class SettingsConfig {
        private boolean settingsHidden;

        public boolean isSettingsHidden() {
            return settingsHidden;
        }
    }

    /** The session timers: idle timeout and refresh interval in seconds. */
    public static class TimerSettings {
        /**
         * Boxed so that a missing value stays null rather than 0; unboxing it unchecked throws
         * NullPointerException.
         */
        private Long idleTimeout;
        private Long refreshInterval;
        /**
         * False when the answer omits it.
         */
        private boolean timerEnabled;

        public Long getIdleTimeout() {
            return idleTimeout;
        }

        public Long getRefreshInterval() {
            return refreshInterval;
        }

        public boolean isTimerEnabled() {
            return timerEnabled;
        }
    }

    /** Whether the back ends the app needs are up, and the message when not. */
    public static class ExternalConnections {
        /**
         * A missing value reads as false, that is, as not all up.
         */
        private boolean androidAllConnectionsUp;
        private String outageMessage;

        public boolean isAndroidAllConnectionsUp() {
            return androidAllConnectionsUp;
        }

        public String getOutageMessage() {
            return outageMessage;
        }

        /**
         * Separate from PaymentOutage.isActive, and nothing here keeps the two in step.
         */
        private boolean paymentSystemOffline;
        private String paymentOutageMessage;

        /** The payment systems are offline for now (payments are refused until they return). */
        public boolean isPaymentSystemOffline() {
            return paymentSystemOffline;
        }

        public String getPaymentOutageMessage() {
            return paymentOutageMessage;
        }
    }

    /** A general setting of the app config. */
    public static class GeneralSettings {
        private String settingValue;

        public String getSettingValue() {
            return settingValue;
        }
    }

    public static class AppUtil {
        /**
         * Typed Object, so check the actual type before casting.
         */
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

        /** The same as isEnabled (the early-life overview's name). */
        public boolean isActive() {
            // Reads the same flag as isEnabled.
            return isEnabled();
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

        /** The same as isActive (the payment screens' name): payments are offline. */
        public boolean isOffline() {
            // isOffline, isPaymentSystemOffline and getOfflineMessage read the same two fields as
            // isActive and getMessage.
            return isActive();
        }

        /** The same as isActive (the pay-my-bill screen's name). */
        public boolean isPaymentSystemOffline() {
            return isActive();
        }

        /** The same as getMessage (the pay-my-bill screen's name). */
        public String getOfflineMessage() {
            return getMessage();
        }
    }

    public ModemConfig getModemConfig() {
        return modemConfig;
    }

    public AssiaConfig getAssiaConfig() {
        return assiaConfig;
    }

    public Urls getUrls() {
        return urls;
    }

    public ValroVoConfig getValroVoConfig() {
        return valroVoConfig;
    }

    /** The modem pages' help links and the user guide of each modem model ("DEFAULT" for the rest). */
    public static class ModemConfig {
        private ModemHelpLinks helpLinks;
        /**
         * May be null. A model with no entry of its own needs the "DEFAULT" lookup as a fallback.
         */
        private java.util.Map<String, String> modemGuideUrls;

        public ModemHelpLinks getHelpLinks() {
            return helpLinks;
        }

        public java.util.Map<String, String> getModemGuideUrls() {
            return modemGuideUrls;
        }
    }

    public static class ModemHelpLinks {
        private String rebootUrl;
        private String troubleshootingUrl;
        private String connectingDevicesUrl;
        private String firmwareUpgradeUrl;

        public String getRebootUrl() {
            return rebootUrl;
        }

        public String getTroubleshootingUrl() {
            return troubleshootingUrl;
        }

        public String getConnectingDevicesUrl() {
            return connectingDevicesUrl;
        }

        public String getFirmwareUpgradeUrl() {
            return firmwareUpgradeUrl;
        }
    }

    /** Whether the Wi-Fi diagnostics SDK is switched on. */
    public static class AssiaConfig {
        /**
         * Boxed, so null means the setting was absent rather than false; unboxing null throws.
         */
        private Boolean sdkEnabled;

        public Boolean getSdkEnabled() {
            return sdkEnabled;
        }
    }

    public static class Urls {
        private String troubleshootPowerUrl;

        public String getTroubleshootPowerUrl() {
            return troubleshootPowerUrl;
        }
    }

    public static class ValroVoConfig {
        private boolean autoConnectEnabled;

        public boolean isAutoConnectEnabled() {
            return autoConnectEnabled;
        }
    }

    private KeepAlive keepAlive;

    public KeepAlive getKeepAlive() {
        return keepAlive;
    }

    /** The overview's outage polling: on or off, its interval and whether it notifies. */
    public static class KeepAlive {
        private boolean enabled;
        /**
         * 0 when the answer leaves it out.
         */
        private int intervalMinutes;
        private boolean notificationEnabled;

        public boolean isEnabled() {
            return enabled;
        }

        public int getIntervalMinutes() {
            return intervalMinutes;
        }

        public boolean isNotificationEnabled() {
            return notificationEnabled;
        }
    }

    /** The payment systems' state (the same as getPaymentOutage). */
    public PaymentOutage getPaymentSystemStatus() {
        return getPaymentOutage();
    }

    /** The same as getPaymentOutage (the pay-my-bill screen's name). */
    public PaymentOutage getPaymentConfig() {
        return getPaymentOutage();
    }

    /** The app's help links (the Wi-Fi settings help of modems the app can't change). */
    private WifiHelpLinks helpLinks;

    /**
     * Null when the config has no help links block.
     */
    public WifiHelpLinks getHelpLinks() {
        return helpLinks;
    }

    /** Help pages the Wi-Fi screens link to. */
    public static class WifiHelpLinks {
        private String wifiSettingsUrl;

        public String getWifiSettingsUrl() {
            return wifiSettingsUrl;
        }
    }

    /** The outage polling settings under the prepaid overview's name (the same as getKeepAlive). */
    public KeepAlive getOutageConfig() {
        return keepAlive;
    }

    /**
     * Null when the config lacks the block; getBelreNiaConfig and getFirmwareConfig return this
     * same object.
     */
    private com.galnodex.ctl_droid_wrap.model.apputil.BelreNia belreNia;

    /** The Wi-Fi self-install settings (firmware-upgrade check, fixed wireless, timers). */
    public com.galnodex.ctl_droid_wrap.model.apputil.BelreNia getBelreNiaConfig() {
        return belreNia;
    }

    /** The same as getBelreNiaConfig (the timer screen reads the firmware timings from it). */
    public com.galnodex.ctl_droid_wrap.model.apputil.BelreNia getFirmwareConfig() {
        return belreNia;
    }
}
