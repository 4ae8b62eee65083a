package com.galnodex.ctl_droid_wrap.model

import android.annotation.SuppressLint

import androidx.recyclerview.widget.DiffUtil

import app.ui.ListItemType as ChangeItemType

import java.util.Objects

/**
 * A model class representing a past repair ticket in the user interface.
 *
 * This data class is used to encapsulate all the necessary information for displaying a past repair ticket
 * in the UI, including its status, date, type of repair, and additional metadata. The [DIFF_CALLBACK]
 * is used by RecyclerView to determine if items are the same when updating the list.
 */
data class RepairTicketPastUiModel(
    var itemType: ChangeItemType = ChangeItemType.ITEM,
    var hasPastTickets: Boolean = false,
    var status: Int =0,
    var date: String = "",
    var repairType: String = "",
    var canReSchedule: Boolean = false,
    var canCancel: Boolean = false,
    var ticketNum: String = "",
) {
    // Custom implementation of equals, excluding 'itemType' and 'ticketNum' fields
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RepairTicketPastUiModel) return false
        // Two rows with different ticket numbers or item types but matching status, date, type and
        // flags compare equal.
        return hasPastTickets == other.hasPastTickets &&
                status == other.status &&
                date == other.date &&
                repairType == other.repairType &&
                canReSchedule == other.canReSchedule &&
                canCancel == other.canCancel
    }

    // Custom implementation of hashCode, excluding 'itemType' and 'ticketNum' fields
    override fun hashCode(): Int {
        // Hashes exactly the fields equals compares, so equal models always share a hash code.
        return Objects.hash(
            hasPastTickets,
            status,
            date,
            repairType,
            canReSchedule,
            canCancel
        )
    }

    companion object {
        val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<RepairTicketPastUiModel>() {
                override fun areItemsTheSame(
                    oldItem: RepairTicketPastUiModel,
                    newItem: RepairTicketPastUiModel
                ): Boolean {
                    // Item identity follows the hash of the compared fields, so ticketNum plays no
                    // part in matching rows across list updates.
                    return oldItem.hashCode() == newItem.hashCode()
                }

                // Suppresses the lint check on comparing items with ==, which here calls the
                // overridden equals.
                @SuppressLint("DiffUtilEquals")
                override fun areContentsTheSame(
                    oldItem: RepairTicketPastUiModel,
                    newItem: RepairTicketPastUiModel
                ): Boolean {
                    // Contents match when the six compared fields match, which makes an item-type
                    // change alone skip a rebind.
                    return oldItem == newItem
                }
            }
    }
}
