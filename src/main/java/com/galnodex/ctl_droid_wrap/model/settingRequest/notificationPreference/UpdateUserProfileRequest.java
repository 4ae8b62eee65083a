package com.galnodex.ctl_droid_wrap.model.settingRequest.notificationPreference;

/**
 * Body of the user profile update request; nothing builds it yet.
 */
public class UpdateUserProfileRequest {
}
