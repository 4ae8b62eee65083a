package com.galnodex.ctl_droid_wrap.model.dto.account;

/**
 * One paragraph of a message body; nothing reads its fields.
 */
public class ParagraphDto {
}
