/*
 * Keeps the personalize Wi-Fi form's FormData and five click channels for the screen. The view
 * model has no click handlers of its own. Its getters return the MutableLiveData objects
 * themselves, so the screen both sets and observes each click. FormData is a plain holder whose
 * only logic is isValid. The original* fields sit beside the edited ones, and nothing in this
 * class compares them.
 */
package com.galnodex.ctl_droid_wrap.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The self-install Wi-Fi personalize form: the network names, key and security type as edited
 * (with the values they started from), and the screen's clicks as events.
 */
public class PersonalizeWifiViewModel extends ViewModel {
    /**
     * Each init call replaces this with a fresh FormData holding empty strings and a network count
     * of one, which drops any earlier edits.
     */
    private FormData formData;
    private final MutableLiveData<Boolean> backClick = new MutableLiveData<>();
    private final MutableLiveData<Boolean> cancelClick = new MutableLiveData<>();
    private final MutableLiveData<Boolean> saveClick = new MutableLiveData<>();
    private final MutableLiveData<Boolean> ssid5GhzInfoClick = new MutableLiveData<>();
    private final MutableLiveData<Boolean> securityTypeInfoClick = new MutableLiveData<>();

    public void init() {
        formData = new FormData();
    }

    /** Null until init ran. */
    public FormData getFormData() {
        return formData;
    }

    /**
     * Returned as mutable so the caller can post the click itself. Every value set on it reaches
     * all observers of this same object.
     */
    public MutableLiveData<Boolean> getBackClick() {
        return backClick;
    }

    public MutableLiveData<Boolean> getCancelClick() {
        return cancelClick;
    }

    public MutableLiveData<Boolean> getSaveClick() {
        return saveClick;
    }

    public MutableLiveData<Boolean> getSsid5GhzInfoClick() {
        return ssid5GhzInfoClick;
    }

    public MutableLiveData<Boolean> getSecurityTypeInfoClick() {
        return securityTypeInfoClick;
    }

    public static class FormData {
        /** The shortest Wi-Fi key the modem takes (WPA). */
        private static final int MIN_PASSWORD_LENGTH = 8;
        /**
         * Fields start as empty strings rather than null, so getters return "" for anything never
         * set. Setters accept null, which isValid then treats as invalid for the name and key.
         */
        private String ssidName = "";
        private String originalSsidName = "";
        private String ssid5GhzName = "";
        private String originalSsid5GhzName = "";
        private String password = "";
        private String originalPassword = "";
        private String securityType = "";
        /**
         * Starts at one, so a form that never sets it counts a single network.
         */
        private int networkCount = 1;

        /** A network name and a key of at least eight characters are set. */
        public boolean isValid() {
            // The name is trimmed before the emptiness check, so "   " fails. The key is counted
            // as stored, spaces included. With the name "Home", the key "abc1234" (7 characters)
            // fails and "abc12345" (8) passes. The 5 GHz name and the security type are not
            // checked.
            return ssidName != null && !ssidName.trim().isEmpty() && password != null && password.length() >= MIN_PASSWORD_LENGTH;
        }

        public String getSsidName() {
            return ssidName;
        }

        public void setSsidName(String ssidName) {
            this.ssidName = ssidName;
        }

        public String getOriginalSsidName() {
            return originalSsidName;
        }

        public void setOriginalSsidName(String originalSsidName) {
            this.originalSsidName = originalSsidName;
        }

        public String getSsid5GhzName() {
            return ssid5GhzName;
        }

        public void setSsid5GhzName(String ssid5GhzName) {
            this.ssid5GhzName = ssid5GhzName;
        }

        public String getOriginalSsid5GhzName() {
            return originalSsid5GhzName;
        }

        public void setOriginalSsid5GhzName(String originalSsid5GhzName) {
            this.originalSsid5GhzName = originalSsid5GhzName;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getOriginalPassword() {
            return originalPassword;
        }

        public void setOriginalPassword(String originalPassword) {
            this.originalPassword = originalPassword;
        }

        public String getSecurityType() {
            return securityType;
        }

        public void setSecurityType(String securityType) {
            this.securityType = securityType;
        }

        /** How many networks the modem has (a second one is its 5 GHz band). */
        public int getNetworkCount() {
            return networkCount;
        }

        public void setNetworkCount(int networkCount) {
            this.networkCount = networkCount;
        }
    }
}
