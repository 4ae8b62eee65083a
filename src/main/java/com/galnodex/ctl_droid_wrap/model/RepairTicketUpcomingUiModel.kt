/*
 * Models one row of an upcoming repair ticket list, whose itemType marks what kind of row it is.
 * Equality and hashing cover only the appointment date, time and permission fields. So ticketNum,
 * technicianInfo, hasAppointment and itemType never affect a comparison. DIFF_CALLBACK feeds these
 * same two methods to DiffUtil to decide which rows changed.
 */
package com.galnodex.ctl_droid_wrap.model

import androidx.recyclerview.widget.DiffUtil
import app.ui.ListItemType as ChangeItemType
import java.util.Objects

data class RepairTicketUpcomingUiModel(
    var itemType: ChangeItemType = ChangeItemType.ITEM,
    var hasAppointment: Boolean = false,
    var appointmentDate: String = "",
    var canReSchedule: Boolean = false,
    var canCancel: Boolean = false,
    var startTimeMillis: Long = 0L,
    var endTimeMillis: Long = 0L,
    var techArrivalWindow: String = "",
    var canShowTechLocation: Boolean = false,
    var ticketNum: String = "",
    var technicianInfo: TechnicianInfo? = null,
) {

    /**
     * Two models count as equal when their appointment date, start and end millis, arrival window
     * and reschedule, cancel and location flags match, even if their tickets or technicians
     * differ.
     */
    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other !is RepairTicketUpcomingUiModel -> false
            else -> appointmentDate == other.appointmentDate &&
                        canReSchedule == other.canReSchedule &&
                        canCancel == other.canCancel &&
                        startTimeMillis == other.startTimeMillis &&
                        canReSchedule == other.canReSchedule &&
                        canCancel == other.canCancel &&
                        endTimeMillis == other.endTimeMillis &&
                        techArrivalWindow == other.techArrivalWindow &&
                        canShowTechLocation == other.canShowTechLocation
        }

    override fun hashCode(): Int =
        // Only some of the fields take part, matching equals()
        Objects.hash(
            appointmentDate,
            canReSchedule,
            canCancel,
            startTimeMillis,
            endTimeMillis,
            canReSchedule,
            canCancel,
            techArrivalWindow,
            canShowTechLocation,
        )

    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<RepairTicketUpcomingUiModel> =
            object : DiffUtil.ItemCallback<RepairTicketUpcomingUiModel>() {

            // Identity is decided by hashCode, so two rows with the same appointment fields are
            // treated as the same item, whatever their ticket number.
            override fun areItemsTheSame(
                oldItem: RepairTicketUpcomingUiModel,
                newItem: RepairTicketUpcomingUiModel
            ): Boolean = oldItem.hashCode() == newItem.hashCode()

            // Delegates to the custom equals, so changes outside the appointment fields are not
            // seen as content changes.
            override fun areContentsTheSame(
                oldItem: RepairTicketUpcomingUiModel,
                newItem: RepairTicketUpcomingUiModel
            ): Boolean = oldItem == newItem

        }
    }
}
