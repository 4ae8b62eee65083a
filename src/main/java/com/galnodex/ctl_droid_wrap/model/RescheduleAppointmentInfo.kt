/*
 * Describes one reschedule appointment, keeping the date in both its API and UI forms, and
 * provides a comparator that sorts appointments by their API date.
 */
package com.galnodex.ctl_droid_wrap.model

import q6.DateParser
import app.util.DateUtils
import java.util.Comparator

data class RescheduleAppointmentInfo(
    var appointmentId: String? = null,
    var appDateApi: String? = null,
    var appDateUi: String? = null,
    var timeUi: String? = null,
    var isFutureAppointment: Boolean? = false,
    var timeInfo: RescheduleAppointmentTime? = null
) {
    companion object {
        /**
         * Parses each appDateApi with the MM_DD_YY_HH_MM pattern and orders by the results; if a
         * parse gives null, compareValues sorts it before any non-null date.
         */
        val BY_APPOINTMENT_DATE: Comparator<RescheduleAppointmentInfo> = Comparator { o1, o2 ->
            val date1 = DateParser.parse(o1.appDateApi, DateUtils.DateFormat2.MM_DD_YY_HH_MM.format)
            val date2 = DateParser.parse(o2.appDateApi, DateUtils.DateFormat2.MM_DD_YY_HH_MM.format)
            compareValues(date1, date2)
        }
    }
}
