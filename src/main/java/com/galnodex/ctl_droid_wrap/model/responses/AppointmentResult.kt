/*
 * Describes one appointment by id and indicator, nesting a time window and a commitment time, with
 * a future flag; every field may be null.
 */
package com.galnodex.ctl_droid_wrap.model.responses

data class AppointmentResult (
	val appointmentID : String?,
	val appointmentIndicator : String?,
	val appointmentDetail : AppointmentDetail?,
	val commitmentDetail : CommitmentDetail?,
	val isFutureAppointment : Boolean?
)
