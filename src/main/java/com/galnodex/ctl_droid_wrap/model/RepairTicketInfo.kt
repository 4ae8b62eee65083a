/*
 * Holds one repair ticket as mutable fields that default to empty strings, zero or false. Two
 * shared comparators order tickets by parsing a date string from each ticket with one common
 * pattern.
 */
package com.galnodex.ctl_droid_wrap.model

import java.util.Comparator
import q6.DateParser
import app.util.DateUtils

/**
 * The generated equals, hashCode and copy cover every property declared in this constructor.
 */
data class RepairTicketInfo(
    var status: Int = 0,
    var ticketNumber: String = "",
    var wtn: String = "",
    var createDateTime: String = "",
    var commitmentDateTime: String = "",
    var commitmentDateTimeForUi: String = "",
    var customerProductId: String = "",
    var productName: String = "",
    var sessionIdentifier: String = "",
    var sourceSystem: String = "",
    var appStartDateTime: String = "",
    var appEndDateTime: String = "",
    var appEstimatedStartTime: String = "",
    var appEstimatedCompletionTime: String = "",
    var canCancel: Boolean = false,
    var canReschedule: Boolean = false,
    var isUpcoming: Boolean = false,
    var isPast: Boolean = false,
    var showTechLocation: Boolean = false,
    var techId: String = "",
    var appStartDateForUi: String = "",
    var appEndDateForUi: String = "",
    var appEstimatedStartTimeForUi: String = "",
    var appEstimatedStartTimeMs: Long = 0L,
    var appEstimatedEndTimeForUi: String = "",
    var appEstimatedEndTimeMs: Long = 0L,
    var timeZoneForUi: String = "",
    var missedIdentifier: Int = 0,
    var repairType: String = "",
    var rxSessionId: String = "",
    var useRXWS: Boolean =false
    ) {

    companion object {
        /**
         * Both strings are parsed again on every comparison, so a sort repeats the parsing many
         * times. compareValues places a null parse result before any date. Tickets whose parsed
         * dates are equal compare as 0.
         */
        val BY_APPOINTMENT_START_DATE: Comparator<RepairTicketInfo> = Comparator { o, o1 ->
            compareValues(
                DateParser.parse(o.appStartDateTime, DateUtils.DateFormat2.MM_DD_YY_HH_MM.format),
                DateParser.parse(o1.appStartDateTime, DateUtils.DateFormat2.MM_DD_YY_HH_MM.format)
            )
        }

        /**
         * This comparator sorts on the raw commitmentDateTime, not on commitmentDateTimeForUi,
         * using the same pattern and the same null ordering as the start-date comparator.
         */
        val BY_APPOINTMENT_COMMITMENT_DATE: Comparator<RepairTicketInfo> = Comparator { o, o1 ->
            compareValues(
                DateParser.parse(o.commitmentDateTime, DateUtils.DateFormat2.MM_DD_YY_HH_MM.format),
                DateParser.parse(o1.commitmentDateTime, DateUtils.DateFormat2.MM_DD_YY_HH_MM.format)
            )
        }
    }
}
