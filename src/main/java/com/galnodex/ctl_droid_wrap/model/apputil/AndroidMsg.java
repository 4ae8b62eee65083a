package com.galnodex.ctl_droid_wrap.model.apputil;

/**
 * The Android message of the global message config; nothing reads its fields.
 */
public class AndroidMsg {
}
