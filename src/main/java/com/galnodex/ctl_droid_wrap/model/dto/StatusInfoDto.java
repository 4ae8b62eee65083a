package com.galnodex.ctl_droid_wrap.model.dto;

/**
 * The "statusInfo" object nested in some responses; nothing reads its fields.
 */
public class StatusInfoDto {
}
