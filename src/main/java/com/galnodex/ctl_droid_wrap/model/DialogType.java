/*
 * Dialog kinds named after the fields they handle, plus INVALID_TYPE.
 */
package com.galnodex.ctl_droid_wrap.model;

public enum DialogType {
    FIRST_NAME,
    LAST_NAME,
    USER_NAME,
    EMAIL,
    PASSWORD,
    NICK_NAME,
    INVALID_TYPE,

    SERVICE_INFO_EMAIL
    ;

}
