package com.galnodex.ctl_droid_wrap.model.dto.forgotpassword;

/**
 * The "hint" object of a check-user response; nothing reads its fields.
 */
public class HintDto {
}
