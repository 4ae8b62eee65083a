/*
 * Describes a technician-install appointment row and the DiffUtil callback for it. Equality and
 * the hash use only the type, date, arrival message and reschedule flow. The callback adds the
 * other three fields to the content check, so the list keeps tracking a row by those core fields
 * and redraws it when any display field changes.
 */
package com.galnodex.ctl_droid_wrap.model

import androidx.recyclerview.widget.DiffUtil
import app.ui.ListItemType
import java.util.Objects

data class ScheduleDetailsTechInstall(
    var listViewTypes: ListItemType? = null,
    var appointmentDate: String = "",
    var rescheduleAppointmentFlow: Int? = null,
    var technicianArrivalMessage: String = "",
    var technicianArrivalWindowText: String = "",
    var isPastAppointmentWindowVisible: Boolean = false,
    var isTechnicianArrivalButtonVisible: Boolean = false
) {
    // Equality and hash ignore the arrival window text and the visibility flags
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScheduleDetailsTechInstall) return false
        // A null or a different class returns false at the type check above, before any field is
        // read.
        return listViewTypes == other.listViewTypes &&
            appointmentDate == other.appointmentDate &&
            technicianArrivalMessage == other.technicianArrivalMessage &&
            rescheduleAppointmentFlow == other.rescheduleAppointmentFlow
    }

    override fun hashCode(): Int =
        Objects.hash(listViewTypes, appointmentDate, technicianArrivalMessage, rescheduleAppointmentFlow)

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ScheduleDetailsTechInstall>() {
            // Example: if only isTechnicianArrivalButtonVisible flips, equals still holds and the
            // hash is unchanged, so the row stays the same item but this returns false and the row
            // is redrawn.
            override fun areContentsTheSame(
                oldItem: ScheduleDetailsTechInstall,
                newItem: ScheduleDetailsTechInstall
            ): Boolean = oldItem == newItem &&
                oldItem.technicianArrivalWindowText == newItem.technicianArrivalWindowText &&
                oldItem.isPastAppointmentWindowVisible == newItem.isPastAppointmentWindowVisible &&
                oldItem.isTechnicianArrivalButtonVisible == newItem.isTechnicianArrivalButtonVisible

            override fun areItemsTheSame(
                oldItem: ScheduleDetailsTechInstall,
                newItem: ScheduleDetailsTechInstall
            ): Boolean = oldItem.hashCode() == newItem.hashCode()
        }
    }
}
