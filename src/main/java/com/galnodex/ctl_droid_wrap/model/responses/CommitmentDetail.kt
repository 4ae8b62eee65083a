/*
 * Wraps a single nullable commitment time string, nested inside AppointmentResult.
 */
package com.galnodex.ctl_droid_wrap.model.responses

data class CommitmentDetail(
        val commitmentTime: String?
)
