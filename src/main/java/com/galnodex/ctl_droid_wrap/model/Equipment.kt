/*
 * Describes an equipment order row (status, list type, delivery date, carrier, tracking number,
 * cancellation text), with a DiffUtil callback for telling same items from changed ones.
 */
package com.galnodex.ctl_droid_wrap.model

import androidx.recyclerview.widget.DiffUtil
import app.ui.ListItemType
import java.util.Objects

data class Equipment(
    var orderStatus: Int? = null,
    var listViewTypes: ListItemType?=null,
    var deliveryScheduleDate: String= "",
    var shippingCarrier: String? = "",
    var trackingNumber: String? = "",
    var cancelledMessage: String = ""
) {
    // cancelledMessage does not take part in equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Equipment) return false
        // A change to cancelledMessage alone leaves areContentsTheSame true, so DiffUtil reports
        // no update for it.
        return !(listViewTypes != other.listViewTypes || orderStatus != other.orderStatus
                || deliveryScheduleDate != other.deliveryScheduleDate
                || shippingCarrier != other.shippingCarrier
                || trackingNumber != other.trackingNumber)
    }

    override fun hashCode(): Int {
        // Hashes only listViewTypes, which equals also compares, so equal objects always share a
        // hash.
        return Objects.hash(listViewTypes)
    }

    companion object {

        val DIFF_CALLBACK: DiffUtil.ItemCallback<Equipment> =
            object : DiffUtil.ItemCallback<Equipment>() {
                override fun areItemsTheSame(
                    oldItem: Equipment,
                    newItem: Equipment
                ): Boolean {
                    // The hash rests on listViewTypes alone, so rows of one type match here; old
                    // orderStatus 1 and new 2 then fail areContentsTheSame and count as changed.
                    return oldItem.hashCode() == newItem.hashCode()
                }

                override fun areContentsTheSame(
                    oldItem: Equipment,
                    newItem: Equipment
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }
}
