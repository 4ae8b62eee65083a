/*
 * Bundles a session id, a product id, a list of AppointmentResult entries, an ApiResponse1 status
 * and a flag; any field, including the list itself, may be null.
 */
package com.galnodex.ctl_droid_wrap.model.responses

data class RescheduleAppointmentDetailsResponse(
        val rxSessionIdentifier: String?,
        val customerProductId: String?,
        val appointmentResult: List<AppointmentResult>?,
        val apiResponse: ApiResponse1?,
        val useRXWS: Boolean?
)
