/*
 * Holds one trouble report's status, timing, product and appointment details as a data class with
 * no logic of its own.
 */
package com.galnodex.ctl_droid_wrap.model.responses

/**
 * Every property is nullable, so a missing value reads as null; the Boolean flags have three
 * states, and date-times stay unparsed strings.
 */
data class TroubleReport(
    val nativeTroubleReportIdentifier: String?,
    val troubleReportStatus: String?,
    val detailedTroubleTicketStatus: String?,
    val createDateTime: String?,
    val commitmentDateTime: String?,
    val customerProductId: String?,
    val productName: String?,
    val originatingCrmSessionIdentifier: String?,
    val troubleTypeDescription: String?,
    val appointmentInfo: AppointmentInfo?,
    val canCancel: Boolean?,
    val canReschedule: Boolean?,
    val companyMiss: Boolean?,
    val isUpcoming: Boolean?,
    val isPast: Boolean?,
    val showTechLocation: Boolean?,
    val customerTimeZoneAbbreviation: String?,
    val sourceSystem: String?
)
