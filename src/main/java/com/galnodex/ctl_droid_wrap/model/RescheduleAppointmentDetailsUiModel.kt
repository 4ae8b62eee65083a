/*
 * Holds the identifiers needed to reschedule a ticket, plus the offered dates and time slots
 * grouped under string keys in insertion order.
 */
package com.galnodex.ctl_droid_wrap.model

import java.util.LinkedHashMap

data class RescheduleAppointmentDetailsUiModel(
    var ticketNum: String? = null,
    var rxSessionIdentifier: String? = null,
    var customerProductId: String? = null,
    var wtn: String? = null,
    var appointmentDates: List<String>? = null,
    var appointmentsMap: LinkedHashMap<String, List<RescheduleAppointmentTime>> = LinkedHashMap()
)
