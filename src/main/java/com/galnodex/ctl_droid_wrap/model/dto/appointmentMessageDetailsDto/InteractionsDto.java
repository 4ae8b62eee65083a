package com.galnodex.ctl_droid_wrap.model.dto.appointmentMessageDetailsDto;

/**
 * One entry of an appointment messages response; nothing reads its fields.
 */
public class InteractionsDto {
}
