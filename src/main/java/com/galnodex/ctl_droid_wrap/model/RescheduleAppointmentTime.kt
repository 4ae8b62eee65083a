/*
 * Holds one reschedulable appointment slot, keeping each date and time as an API string, a UI
 * string and, for start and end, a millisecond value, with a shared comparator for sorting slots
 * chronologically.
 */
package com.galnodex.ctl_droid_wrap.model

import java.util.Comparator

import q6.DateParser
import app.util.DateUtils

data class RescheduleAppointmentTime(
    var appointmentId: String? = null,
    var customerProductId: String? = null,
    var appDateApi: String? = null,
    var appDateForUi: String? = null,
    var appStartTimeApi: String? = null,
    var appStartTimeForUi: String? = null,
    var appStartTimeMs: Long = 0L,                          //ms
    var appEndTimeApi: String? = null,
    var appEndTimeForUi: String? = null,
    var appEndTimeMs: Long = 0L,                            //ms
    var showTechLocation: Boolean? = false,
    var timeUi: String? = null,
    var sessionId: String? = null
) {

    /**
     * The comparator reparses appStartTimeApi with the MM_DD_YY_HH_MM pattern on every comparison
     * and does not read appStartTimeMs.
     */
    companion object {

        // Orders appointments by their parsed API start date and time.
        val BY_START_DATE_TIME: Comparator<RescheduleAppointmentTime> =
            compareBy { DateParser.parse(it?.appStartTimeApi, DateUtils.DateFormat2.MM_DD_YY_HH_MM.format) }
    }
}
