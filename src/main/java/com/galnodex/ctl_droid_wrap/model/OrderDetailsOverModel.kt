/*
 * Describes one order summary row for a list and supplies the DiffUtil callback that compares its
 * old and new versions.
 */
package com.galnodex.ctl_droid_wrap.model

import androidx.recyclerview.widget.DiffUtil
import app.ui.ListItemType
import java.util.Objects

data class OrderDetailsOverModel(
    var orderStatus: Int? = null,
    var listViewTypes: ListItemType? = null,
    var orderNumber: String = "",
    var orderDate: String = "",
    var orderStatusTitle: String = "",
    var orderStatusSubTitle: String = "",
    var cancelOrderFlow: Int? = null
) {
    // cancelOrderFlow takes part in equality but not in the hash
    override fun hashCode(): Int =
        Objects.hash(orderStatus, listViewTypes, orderNumber, orderDate, orderStatusTitle, orderStatusSubTitle)

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<OrderDetailsOverModel>() {
            override fun areContentsTheSame(
                oldItem: OrderDetailsOverModel,
                newItem: OrderDetailsOverModel
            ): Boolean =
                oldItem == newItem

            // Rows with matching hashes count as the same item; a change in cancelOrderFlow alone
            // leaves the hash unchanged, so the row is kept in place and areContentsTheSame marks
            // it for rebinding.
            override fun areItemsTheSame(
                oldItem: OrderDetailsOverModel,
                newItem: OrderDetailsOverModel
            ): Boolean =
                oldItem.hashCode() == newItem.hashCode()

        }
    }
}
