/*
 * Holds a titled list row for disconnect screens, along with the row's view type and an optional
 * reschedule flow code. equals and hashCode both cover all four constructor properties.
 * DIFF_CALLBACK lets a list adapter diff rows through them.
 */
package com.galnodex.ctl_droid_wrap.model

import androidx.recyclerview.widget.DiffUtil
import app.ui.ListItemType as ChangeItemType
import java.util.Objects

data class Disconnect constructor(var listViewTypes: ChangeItemType? = null,
                                  var title:String="",
                                  var description:String="",
                                  var rescheduleAppointmentFlow: Int? = null) {
    override fun equals(other: Any?): Boolean {
        if (this === other){
            return true
        }

        if (other !is Disconnect){
            return false
        }

        return ((listViewTypes == other.listViewTypes)
                && (title == other.title)
                && (description == other.description)
                && (rescheduleAppointmentFlow == other.rescheduleAppointmentFlow))
    }

    override fun hashCode(): Int {
        return Objects.hash(
            listViewTypes,
            title,
            description,
            rescheduleAppointmentFlow
        )
    }

    companion object {
        /**
         * Row identity comes from the hash of all four fields. Editing any field, even only the
         * description, makes DiffUtil treat the row as one removed item plus one new item rather
         * than a changed item.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Disconnect>() {
            override fun areItemsTheSame(oldItem: Disconnect, newItem: Disconnect): Boolean {
                return oldItem.hashCode() == newItem.hashCode()
            }

            override fun areContentsTheSame(oldItem: Disconnect, newItem: Disconnect): Boolean {
                return oldItem == newItem
            }
        }

    }
}
