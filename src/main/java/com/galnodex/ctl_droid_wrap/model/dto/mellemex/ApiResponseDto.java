package com.galnodex.ctl_droid_wrap.model.dto.mellemex;

/**
 * The API response part of an outage notification; nothing reads its fields.
 */
public class ApiResponseDto {
}
