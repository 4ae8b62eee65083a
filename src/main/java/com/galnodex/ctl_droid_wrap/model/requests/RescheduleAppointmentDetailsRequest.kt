/*
 * Request data for looking up appointment rescheduling details; only state, rxSessionIdentifier
 * and customerProductId may be null.
 */
package com.galnodex.ctl_droid_wrap.model.requests

data class RescheduleAppointmentDetailsRequest(
    val ticketNum: String,
    val wtn: String,
    val productName: String,
    val sourceSystem: String,
    val state: String?,
    val useRXWS: Boolean,
    val rxSessionIdentifier: String?,
    val customerProductId: String?,
    val sourceAppId: String
)
