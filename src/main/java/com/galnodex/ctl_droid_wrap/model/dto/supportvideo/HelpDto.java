package com.galnodex.ctl_droid_wrap.model.dto.supportvideo;

/**
 * One help entry of the support options; nothing reads its fields.
 */
public class HelpDto {
}
