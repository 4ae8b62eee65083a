package com.galnodex.ctl_droid_wrap.model.settingRequest;

/**
 * Body of the password change request; nothing builds it yet.
 */
public class PasswordRequest {
}
