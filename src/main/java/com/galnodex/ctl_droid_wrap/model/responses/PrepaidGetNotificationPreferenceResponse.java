/*
 * Wraps the prepaid notification preferences, read from the notificationPreference key, around the
 * common API attributes.
 */
package com.galnodex.ctl_droid_wrap.model.responses;

import com.galnodex.ctl_droid_wrap.model.CommonNetworkApiAttributes;
import com.galnodex.ctl_droid_wrap.model.dto.prepaid.NotificationPreference.NotificationPreferenceDto;
import com.google.gson.annotations.SerializedName;

/**
 * Prepaid notification preference response.
 */
public class PrepaidGetNotificationPreferenceResponse extends CommonNetworkApiAttributes {

    /**
     * Null when that key is missing. The getter returns the parsed object as it is.
     */
    @SerializedName("notificationPreference")
    private NotificationPreferenceDto notificationPreferenceDto;

    public NotificationPreferenceDto getNotificationPreferenceDto() {
        return notificationPreferenceDto;
    }
}
