/*
 * Gson reads the statusInfo block into apiResponse and the data block into Data. Fields without
 * @SerializedName match the JSON keys by their own names, such as data, preferences and
 * primaryToken.
 */
package com.galnodex.ctl_droid_wrap.model.notifications;

import com.galnodex.ctl_droid_wrap.model.ApiResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The prepaid notification preferences (getNotificationPreferences.do): the status block, the
 * topics, the contact e-mail and mobile number, and the tokens the update sends back.
 */
public class NotificationPreferencesResponse {
    @SerializedName("statusInfo")
    private ApiResponse apiResponse;
    /**
     * Null when the JSON has no data key, so callers must check it before reading the preferences
     * or tokens.
     */
    private Data data;

    public ApiResponse getApiResponse() {
        return apiResponse;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<NotificationPreference> preferences;
        private String primaryToken;
        private String secondaryToken;
        private String email;
        private String mobileNumber;

        /**
         * Returns the list itself. Its NotificationPreference entries have setters, so editing
         * them changes the entries this response holds.
         */
        public List<NotificationPreference> getPreferences() {
            return preferences;
        }

        public String getPrimaryToken() {
            return primaryToken;
        }

        public String getSecondaryToken() {
            return secondaryToken;
        }

        public String getEmail() {
            return email;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }
    }
}
