/*
 * Describes one schedule start-date row and the DiffUtil callback that matches its old and new
 * versions.
 */
package com.galnodex.ctl_droid_wrap.model

import androidx.recyclerview.widget.DiffUtil
import app.ui.ListItemType
import java.util.Objects

data class ScheduleDetailsBelreNia(
    var listViewTypes: ListItemType? = null,
    var startDate: String = "",
    var startDateFlow: Int? = null
) {
    override fun hashCode(): Int = Objects.hash(listViewTypes, startDate, startDateFlow)

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ScheduleDetailsBelreNia>() {
            override fun areContentsTheSame(
                oldItem: ScheduleDetailsBelreNia,
                newItem: ScheduleDetailsBelreNia
            ): Boolean = oldItem == newItem

            // The hash covers all three fields, so changing any of them usually makes the row a
            // new item, which is removed and inserted rather than rebound.
            override fun areItemsTheSame(
                oldItem: ScheduleDetailsBelreNia,
                newItem: ScheduleDetailsBelreNia
            ): Boolean = oldItem.hashCode() == newItem.hashCode()

        }
    }
}
