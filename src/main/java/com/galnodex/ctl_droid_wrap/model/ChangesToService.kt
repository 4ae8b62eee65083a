/*
 * Describes one list row by type, title and description, and gives RecyclerView's DiffUtil a
 * callback that matches rows by hash and then compares them field by field.
 */
package com.galnodex.ctl_droid_wrap.model

import androidx.recyclerview.widget.DiffUtil
import app.ui.ListItemType
import java.util.Objects

data class ChangesToService(
    var listViewTypes: ListItemType?=null,
    var title: String? = "",
    var description: String? = ""
) {
    override fun hashCode(): Int {
        // Hashes the same three fields that the data class equals compares, so equal rows always
        // share a hash.
        return Objects.hash(listViewTypes, title, description)
    }

    companion object {

        val DIFF_CALLBACK: DiffUtil.ItemCallback<ChangesToService> =
            object : DiffUtil.ItemCallback<ChangesToService>() {
                override fun areItemsTheSame(
                    oldItem: ChangesToService,
                    newItem: ChangesToService
                ): Boolean {
                    // Rows count as the same item when their three-field hashes match, as for two
                    // rows with equal type, title and description.
                    return oldItem.hashCode() == newItem.hashCode()
                }

                override fun areContentsTheSame(
                    oldItem: ChangesToService,
                    newItem: ChangesToService
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }
}
