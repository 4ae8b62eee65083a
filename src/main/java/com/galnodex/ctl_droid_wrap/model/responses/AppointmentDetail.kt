/*
 * Pairs a start time and an end time as strings, either of which may be null.
 */
package com.galnodex.ctl_droid_wrap.model.responses

data class AppointmentDetail(
        val startTime: String?,
        val endTime: String?
)
