package com.galnodex.ctl_droid_wrap.model.dto.account;

/**
 * One promotion of an account; nothing reads its fields.
 */
public class PromoDetailsDto {
}
