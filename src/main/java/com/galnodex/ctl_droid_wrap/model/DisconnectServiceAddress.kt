/*
 * Holds a titled row for disconnect lists as a view type, a title and a description. equals and
 * hashCode both use all three properties. DIFF_CALLBACK passes them to a list adapter's DiffUtil.
 */
package com.galnodex.ctl_droid_wrap.model

import androidx.recyclerview.widget.DiffUtil
import app.ui.ListItemType as ChangeItemType
import java.util.Objects

data class DisconnectServiceAddress constructor(var listViewTypes: ChangeItemType? = null,
                                          var title:String="",
                                          var description:String="") {
    override fun equals(other: Any?): Boolean {
        if (this === other){
            return true
        }

        if (other !is DisconnectServiceAddress){
            return false
        }

        return ((listViewTypes == other.listViewTypes)
                && (title == other.title)
                && (description == other.description)
                )
    }

    override fun hashCode(): Int {
        return Objects.hash(
            listViewTypes,
            title,
            description
        )
    }

    companion object {
        /**
         * Identity is the hash of all three fields, so a changed title or description makes
         * DiffUtil treat the row as replaced. areContentsTheSame only runs on rows whose hashes
         * already match.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DisconnectServiceAddress>() {
            override fun areItemsTheSame(oldItem: DisconnectServiceAddress, newItem: DisconnectServiceAddress): Boolean {
                return oldItem.hashCode() == newItem.hashCode()
            }

            override fun areContentsTheSame(oldItem: DisconnectServiceAddress, newItem: DisconnectServiceAddress): Boolean {
                return oldItem == newItem
            }
        }

    }
}
