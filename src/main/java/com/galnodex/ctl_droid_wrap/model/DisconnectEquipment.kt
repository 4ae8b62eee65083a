/*
 * Holds a titled row for disconnect lists, with a view type and a nullable description. equals
 * compares all three fields, while hashCode uses only the view type, so equal objects still hash
 * alike. DIFF_CALLBACK relies on both methods.
 */
package com.galnodex.ctl_droid_wrap.model

import androidx.recyclerview.widget.DiffUtil
import app.ui.ListItemType as ChangeItemType
import java.util.Objects

data class DisconnectEquipment constructor(var listViewTypes: ChangeItemType? = null,
                                           var title:String="",
                                           var description:String?="") {
    override fun equals(other: Any?): Boolean {
        if (this === other){
            return true
        }

        if (other !is DisconnectEquipment){
            return false
        }

        return ((listViewTypes == other.listViewTypes)
                && (title == other.title)
                && (description == other.description)
                )
    }

    override fun hashCode(): Int {
        return Objects.hash(
            listViewTypes
        )
    }

    companion object {
        /**
         * Rows that share a listViewTypes value hash alike, so they count as the same item.
         * areContentsTheSame then compares title and description to decide whether the row is
         * rebound.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DisconnectEquipment>() {
            override fun areItemsTheSame(oldItem: DisconnectEquipment, newItem: DisconnectEquipment): Boolean {
                return oldItem.hashCode() == newItem.hashCode()
            }

            override fun areContentsTheSame(oldItem: DisconnectEquipment, newItem: DisconnectEquipment): Boolean {
                return oldItem == newItem
            }
        }

    }
}
