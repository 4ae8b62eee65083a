/*
 * Groups six read-only nullable strings: start and end times, estimated start and completion
 * times, and two status values.
 */
package com.galnodex.ctl_droid_wrap.model.responses

data class AppointmentInfo (
	val startDateTime : String?,
	val endDateTime : String?,
	val estimatedStartTime : String?,
	val estimatedCompletionTime : String?,
	val clickStatusValue : String?,
	val wfaStatusValue : String?
)
