/*
 * Turns one cached ProductOrder into the row lists behind an order-details screen: service
 * changes, equipment, scheduling, technician install, appointment messages and cancellation texts.
 * loadOrder fetches the order through OrderDetailUiManager and stores it, and every builder reads
 * that stored order, so loadOrder must run first or most builders give null or header-only output.
 * Builders branch on the order's statusEx, product order type and modem ownership type, and emit
 * HEADER, ITEM, DIVIDER and FOOTER rows tagged with ChangeItemType. cancelOrder is the only
 * asynchronous repository call; it posts OrderDetailsChangeState values and changes the cached
 * order in place on success.
 */
package com.galnodex.ctl_droid_wrap.presentation.orderdetail.change

import androidx.lifecycle.viewModelScope

import com.galnodex.ctl_droid_wrap.model.AlertsInfo
import com.galnodex.ctl_droid_wrap.model.ChangesToService
import com.galnodex.ctl_droid_wrap.model.Equipment
import com.galnodex.ctl_droid_wrap.model.OrderDetailsOverModel
import com.galnodex.ctl_droid_wrap.model.ScheduleDetailsBelreNia
import com.galnodex.ctl_droid_wrap.model.ScheduleDetailsTechInstall
import com.galnodex.ctl_droid_wrap.model.uiModel.AppointmentMessageInteractionDetails
import com.galnodex.ctl_droid_wrap.model.uiModel.ProductOrder
import com.galnodex.ctl_droid_wrap.model.uiModel.ProfileType

import g3.isNullOrEmptyString
import g3.joinLines
import g3.toDate

import viewtypes.ChangeItemType

import kotlinx.coroutines.launch

import app.util.DateUtils
import q6.DateUtils.DateComparison
import q6.DateValue

import u5.AppCompositeRepository

import app.base.BaseViewModel

import w4.OrderDetailUiManager

import xh.g_2

import network.ApiStatus

import zh.b_2

/**
 * Acts as an OrderDetailUiManager itself by forwarding itemCount, orderDetailsModels and findOrder
 * to the injected manager, while the repository supplies cancellation, scheduling, subtitle,
 * profile and message data.
 */
class OrderDetailsChangeViewModel(private val appCompositeRepository: AppCompositeRepository, private val orderDetailUiManager: OrderDetailUiManager): BaseViewModel<OrderDetailsChangeState>(), OrderDetailUiManager
{
    // The order every builder reads; set only by loadOrder and changed in place by a successful
    // cancelOrder.
    private var productOrder: ProductOrder? = null
    // Stored by setAlerts and returned by alerts; nothing else here reads it.
    private var alertsInfo: AlertsInfo? = null
    // Stored by setIndex and returned by retryCount; no other method reads it.
    private var index = 0

    override fun itemCount(): Int = orderDetailUiManager.itemCount()

    // Returns null when isAllEmpty holds. Otherwise the new-services ITEM (serviceType 2) comes
    // first, and a DIVIDER plus a "Previous" ITEM (serviceType 1) follow only when existing
    // services are present.
    fun existingServiceChanges(): List<ChangesToService>?
    {
        if (isAllEmpty()) return null
        val changesToServiceList = mutableListOf<ChangesToService>()
        changesToServiceList.add(ChangesToService(ChangeItemType.HEADER))
        // Null and empty existing-service lists both take this branch, giving just HEADER plus the
        // new-services row.
        if (productOrder?.getExistingServices() == null || productOrder?.getExistingServices()?.isEmpty() == true)
        {
            changesToServiceList.add(
                ChangesToService(ChangeItemType.ITEM).apply {
                    title = "New Service and/or Equipment"
                    serviceType = 2
                    description = newServicesDescription()
                }
            )
        }
        else
        {
            changesToServiceList.add(
                ChangesToService(ChangeItemType.ITEM).apply {
                    title = "New Service and/or Equipment"
                    serviceType = 2
                    description = newServicesDescription()
                }
            )
            changesToServiceList.add(ChangesToService(ChangeItemType.DIVIDER))
            changesToServiceList.add(
                ChangesToService(ChangeItemType.ITEM).apply {
                    title = "Previous Service and/or Equipment"
                    serviceType = 1
                    description = productOrder?.getExistingServices()?.joinLines()
                }
            )
        }
        return changesToServiceList
    }

    // Unless isAllEmpty gives null, always two rows: HEADER and a "New Equipment" ITEM whose text
    // is only the modem description.
    fun newEquipmentChanges(): List<ChangesToService>?
    {
        if (isAllEmpty()) return null
        val changesToServiceList = mutableListOf<ChangesToService>()
        changesToServiceList.add(ChangesToService(ChangeItemType.HEADER))
        changesToServiceList.add(
            ChangesToService(ChangeItemType.ITEM).apply {
                title = "New Equipment"
                serviceType = 2
                description = modemDescription()
            }
        )
        return changesToServiceList
    }

    // Uses the same inputs as existingServiceChanges but puts current service first. With existing
    // services the rows are HEADER, "Current" ITEM, DIVIDER and the new-services ITEM, four in
    // all. Without them there are two rows.
    fun currentServiceChanges(): List<ChangesToService>?
    {
        if (isAllEmpty()) return null
        val changesToServiceList = mutableListOf<ChangesToService>()
        changesToServiceList.add(ChangesToService(ChangeItemType.HEADER))
        if (productOrder?.getExistingServices() == null || productOrder?.getExistingServices()?.isEmpty() == true)
        {
            // This blank ITEM is filled in by the last() block below, so the new-services row is
            // the final element in both branches.
            changesToServiceList.add(ChangesToService(ChangeItemType.ITEM))
        }
        else
        {
            changesToServiceList.add(
                ChangesToService(ChangeItemType.ITEM).apply {
                    title = "Current Service and/or Equipment"
                    serviceType = 1
                    description = productOrder?.getExistingServices()?.joinLines()
                }
            )
            changesToServiceList.add(ChangesToService(ChangeItemType.DIVIDER))
            changesToServiceList.add(ChangesToService(ChangeItemType.ITEM))
        }
        // last() is the ITEM added in whichever branch ran; the list holds at least HEADER plus
        // one ITEM here, so it cannot be empty.
        changesToServiceList.last().apply {
            title = "New Service and/or Equipment"
            serviceType = 2
            description = newServicesDescription()
        }
        return changesToServiceList
    }

    // Chooses the change section from product order type and statusEx. Types 1 and 2 send statusEx
    // 1 to currentServiceChanges and 3 to existingServiceChanges. Type 3 sends both 1 and 3 to
    // newEquipmentChanges. statusEx 2, any other status, any other type or no loaded order gives
    // null. Example: type 3 with statusEx 1 gives the two-row "New Equipment" list.
    fun changesList(): List<ChangesToService>?
    {
        return when
        {
            productOrder?.getProductOrderType() == 2 -> when(productOrder?.getStatusEx())
            {
                1 -> currentServiceChanges()
                3 -> existingServiceChanges()
                2 -> null
                else -> null
            }

            productOrder?.getProductOrderType() == 1 -> when(productOrder?.getStatusEx())
            {
                1 -> currentServiceChanges()
                3 -> existingServiceChanges()
                2 -> null
                else -> null
            }

            productOrder?.getProductOrderType() == 3 -> when(productOrder?.getStatusEx())
            {
                1 -> newEquipmentChanges()
                3 -> newEquipmentChanges()
                2 -> null
                else -> null
            }

            else -> null
        }
    }

    // Returns the value last passed to setIndex, or 0 until then.
    fun retryCount() = index

    // Puts the new services, joined with joinLines, above the modem description. An empty or null
    // new-services list gives just the modem description. The "\n" is added even when the modem
    // description is empty.
    private fun newServicesDescription(): String
    {
        return if (productOrder?.getNewServices()?.isEmpty() == false)
        {
            productOrder?.getNewServices()?.joinLines() + "\n" + modemDescription()
        }
        else modemDescription()
    }

    // Combines the modem model name with an ownership label: type 2 is leased, 3 purchased, 1
    // BYOM, and anything else has no label. Example: model "M" with type 3 gives "M - Purchased
    // Modem". Type 4 gives "M". No model with type 1 gives "BYOM Modem", and neither part gives
    // "".
    private fun modemDescription(): String
    {
        var ownership = ""
        var model = productOrder?.getModemModelName() ?: ""
        when(productOrder?.getModemOwnershipType())
        {
            2 -> ownership = "Leased Modem"
            3 -> ownership = "Purchased Modem"
            1 -> ownership = "BYOM Modem"
            else -> ""
        }
        return when
        {
            !isNullOrEmptyString(model) && !isNullOrEmptyString(ownership) -> model + " - " + ownership
            !isNullOrEmptyString(model) && isNullOrEmptyString(ownership) -> model
            isNullOrEmptyString(model) && !isNullOrEmptyString(ownership) -> ownership
            else -> ""
        }
    }

    // Builds the rows for statusEx 3, as chosen by equipmentList. When isLeased holds, a single
    // ITEM_TWO replaces the delivery, shipment and tracking rows. Otherwise ITEM_ONE carries the
    // estimated delivery text, followed by the optional shipment and tracking pairs. A DIVIDER and
    // FOOTER always close the list, and each row carries the order's statusEx.
    fun completedEquipment(): List<Equipment>
    {
        val equipmentList = mutableListOf<Equipment>()
        equipmentList.add(Equipment(productOrder?.getStatusEx(), ChangeItemType.HEADER))
        if (isLeased()) equipmentList.add(Equipment(productOrder?.getStatusEx(), ChangeItemType.ITEM_TWO))
        else
        {
            equipmentList.add(
                Equipment(productOrder?.getStatusEx(), ChangeItemType.ITEM_ONE).apply { deliveryScheduleDate = estimatedDeliveryText() }
            )
            // Shipment rows come before tracking rows. Each helper adds its own leading DIVIDER,
            // so zero, one or two pairs can follow ITEM_ONE.
            shipmentEquipment()?.let { equipmentList.addAll(it) }
            trackingEquipment()?.let { equipmentList.addAll(it) }
        }
        equipmentList.add(Equipment(productOrder?.getStatusEx(), ChangeItemType.DIVIDER))
        equipmentList.add(Equipment(productOrder?.getStatusEx(), ChangeItemType.FOOTER))
        return equipmentList
    }

    // Same body as completedEquipment but without the closing DIVIDER and FOOTER, and it returns
    // null when ownership type is 4.
    fun inProgressEquipment(): List<Equipment>?
    {
        if (productOrder?.getModemOwnershipType() == 4) return null
        val equipmentList = mutableListOf<Equipment>()
        equipmentList.add(Equipment(productOrder?.getStatusEx(), ChangeItemType.HEADER))
        if (isLeased()) equipmentList.add(Equipment(productOrder?.getStatusEx(), ChangeItemType.ITEM_TWO))
        else
        {
            equipmentList.add(
                Equipment(productOrder?.getStatusEx(), ChangeItemType.ITEM_ONE).apply { deliveryScheduleDate = estimatedDeliveryText() }
            )
            shipmentEquipment()?.let { equipmentList.addAll(it) }
            trackingEquipment()?.let { equipmentList.addAll(it) }
        }
        return equipmentList
    }

    // Returns null when isLeased holds. The ITEM_ONE cancelledMessage depends on ownership type:
    // 1, 3 and 4 get both leased and purchased return terms, 2 gets only the leased term, and any
    // other type leaves it unset. Shipment and tracking pairs follow whether or not a message was
    // set.
    fun cancelledEquipment(): List<Equipment>?
    {
        if (isLeased()) return null
        val cancelledEquipmentList = mutableListOf<Equipment>()
        cancelledEquipmentList.add(Equipment(productOrder?.getStatusEx(), ChangeItemType.HEADER))
        cancelledEquipmentList.add(
            Equipment(productOrder?.getStatusEx(), ChangeItemType.ITEM_ONE).apply {
                if (productOrder?.getModemOwnershipType() == 1 || productOrder?.getModemOwnershipType() == 4 || productOrder?.getModemOwnershipType() == 3)
                {
                    cancelledMessage = "For leased equipment, to avoid a non-return fee of up to \$200 per piece of equipment, return each within 30 days.\n\nFor purchased equipment, you have up to 30 days to return the equipment for a refund."
                }

                else if (productOrder?.getModemOwnershipType() == 2)
                {
                    cancelledMessage = "For leased equipment, to avoid a non-return fee of up to \$200 per piece of equipment, return each within 30 days."
                }
            }
        )
        shipmentEquipment()?.let { cancelledEquipmentList.addAll(it) }
        trackingEquipment()?.let { cancelledEquipmentList.addAll(it) }
        return cancelledEquipmentList
    }

    // Maps statusEx 2, 3 and 1 to returnEquipment, purchasedEquipment and returnEquipmentList. Any
    // other or missing status gives null. The result is nullable because returnEquipment can
    // return null.
    fun cancelEquipmentList() = when (productOrder?.getStatusEx())
    {
        2 -> returnEquipment()
        3 -> purchasedEquipment()
        1 -> returnEquipmentList()
        else -> null
    }

    // Builds the same rows as cancelledEquipment, but its null guard is the order's isByom instead
    // of isLeased.
    fun returnEquipment(): List<Equipment>?
    {
        if (productOrder?.isByom() == true) return null
        val returnEquipmentList = mutableListOf<Equipment>()
        returnEquipmentList.add(Equipment(productOrder?.getStatusEx(), ChangeItemType.HEADER))
        returnEquipmentList.add(
            Equipment(productOrder?.getStatusEx(), ChangeItemType.ITEM_ONE).apply {
                if (productOrder?.getModemOwnershipType() == 1 || productOrder?.getModemOwnershipType() == 4 || productOrder?.getModemOwnershipType() == 3)
                {
                    cancelledMessage = "For leased equipment, to avoid a non-return fee of up to \$200 per piece of equipment, return each within 30 days.\n\nFor purchased equipment, you have up to 30 days to return the equipment for a refund."
                }

                else if (productOrder?.getModemOwnershipType() == 2)
                {
                    cancelledMessage = "For leased equipment, to avoid a non-return fee of up to \$200 per piece of equipment, return each within 30 days."
                }
            }
        )
        shipmentEquipment()?.let { returnEquipmentList.addAll(it) }
        trackingEquipment()?.let { returnEquipmentList.addAll(it) }
        return returnEquipmentList
    }

    // Never null: HEADER, ITEM_ONE with delivery text, the optional shipment and tracking pairs,
    // then DIVIDER and FOOTER unless ownership type is 3. Example: ownership 3 with no shipment
    // method and no tracking number gives exactly two rows.
    fun purchasedEquipment(): List<Equipment>
    {
        val purchasedEquipmentList = mutableListOf<Equipment>()
        purchasedEquipmentList.add(Equipment(productOrder?.getStatusEx(), ChangeItemType.HEADER))
        purchasedEquipmentList.add(
            Equipment(productOrder?.getStatusEx(), ChangeItemType.ITEM_ONE).apply { deliveryScheduleDate = estimatedDeliveryText() }
        )
        shipmentEquipment()?.let { purchasedEquipmentList.addAll(it) }
        trackingEquipment()?.let { purchasedEquipmentList.addAll(it) }
        if (productOrder?.getModemOwnershipType() != 3)
        {
            purchasedEquipmentList.add(Equipment(productOrder?.getStatusEx(), ChangeItemType.DIVIDER))
            purchasedEquipmentList.add(Equipment(productOrder?.getStatusEx(), ChangeItemType.FOOTER))
        }
        return purchasedEquipmentList
    }

    // Selects the equipment section by statusEx: 1 in progress, 3 completed, 2 cancelled. Other
    // statuses or no order give null.
    fun equipmentList() = when(productOrder?.getStatusEx())
    {
        1 -> inProgressEquipment()
        3 -> completedEquipment()
        2 -> cancelledEquipment()
        else -> null
    }

    // Applies only to statusEx 3 with an ownership type other than 1. Both rows carry a null
    // status instead of the order's statusEx.
    fun completedOrderEquipment(): List<Equipment>?
    {
        if (productOrder?.getStatusEx() != 3) return null
        if (productOrder?.getModemOwnershipType() == 1) return null
        val equipmentList = mutableListOf<Equipment>()
        equipmentList.add(Equipment(null, ChangeItemType.HEADER))
        equipmentList.add(Equipment(null, ChangeItemType.ITEM_ONE))
        return equipmentList
    }

    // Like inProgressEquipment without the ownership-type-4 guard, so it never returns null.
    fun returnEquipmentList(): List<Equipment>
    {
        val returnEquipmentList = mutableListOf<Equipment>()
        returnEquipmentList.add(Equipment(productOrder?.getStatusEx(), ChangeItemType.HEADER))
        if (isLeased()) returnEquipmentList.add(Equipment(productOrder?.getStatusEx(), ChangeItemType.ITEM_TWO))
        else
        {
            returnEquipmentList.add(Equipment(productOrder?.getStatusEx(), ChangeItemType.ITEM_ONE).apply { deliveryScheduleDate = estimatedDeliveryText() })
            shipmentEquipment()?.let { returnEquipmentList.addAll(it) }
            trackingEquipment()?.let { returnEquipmentList.addAll(it) }
        }
        return returnEquipmentList
    }

    // Formats the estimated delivery date with the MMMM_D pattern. A null or empty result shows
    // the "----" placeholder rather than a blank line.
    fun estimatedDeliveryText(): String
    {
        val date = DateUtils.formatDate(productOrder?.getEstimatedDeliveryDate(), DateUtils.DateFormat.MMMM_D, true)
        return if (!isNullOrEmptyString(date)) "Arriving on or before $date" else "----"
    }

    // Null when the tracking number is null or empty. Otherwise it gives a DIVIDER with null
    // status followed by ITEM_FOUR carrying the tracking number.
    private fun trackingEquipment(): List<Equipment>?
    {
        if (isNullOrEmptyString(productOrder?.getTrackingNumber())) return null
        val tackingEquipmentList = mutableListOf<Equipment>()
        tackingEquipmentList.add(Equipment(null, ChangeItemType.DIVIDER))
        tackingEquipmentList.add(Equipment(productOrder?.getStatusEx(), ChangeItemType.ITEM_FOUR, trackingNumber = productOrder?.getTrackingNumber()))
        return tackingEquipmentList
    }

    // Same two-row shape as trackingEquipment, built from the shipment method and using
    // ITEM_THREE.
    private fun shipmentEquipment(): List<Equipment>?
    {
        if (isNullOrEmptyString(productOrder?.getShipmentMethod())) return null
        val shipmentEquipmentList = mutableListOf<Equipment>()
        shipmentEquipmentList.add(Equipment(null, ChangeItemType.DIVIDER))
        shipmentEquipmentList.add(Equipment(productOrder?.getStatusEx(), ChangeItemType.ITEM_THREE, shipmentMethod = productOrder?.getShipmentMethod()))
        return shipmentEquipmentList
    }

    // True only when ownership type is 1 and no tracking number is set. A tracking number makes it
    // false, so the equipment builders then show delivery, shipment and tracking rows instead of
    // the single ITEM_TWO.
    fun isLeased(): Boolean
    {
        return if (productOrder?.getModemOwnershipType() == 1 && isNullOrEmptyString(productOrder?.getTrackingNumber())) true
        else false
    }

    override fun orderDetailsModels(): List<OrderDetailsOverModel> = orderDetailUiManager.orderDetailsModels()

    // True only when there are no new services, no modem model name and ownership type is 4. With
    // no loaded order the type check fails, so it returns false.
    fun isAllEmpty(): Boolean
    {
        return if (productOrder?.getNewServices().isNullOrEmpty() && isNullOrEmptyString(productOrder?.getModemModelName()) && productOrder?.getModemOwnershipType() == 4) true else false
    }

    // isLeased is checked first, so its activation text wins over any ownership-type text.
    // Otherwise type 4 lists both leased and purchased return terms, 2 only leased, and 3 only
    // purchased; other types give an empty string.
    fun cancelMessage(): String
    {
        if (isLeased())
        {
            return "Once you cancel this order, your service activation will also be canceled.\n\nIf you change your mind later on, you'll need to place a new order, including selection of a new service activation date."
        }
        return when(productOrder?.getModemOwnershipType())
        {
            4 -> "Once you cancel this order, we will attempt to cancel the equipment shipment.\n\nIn the event that you still receive any shipped equipment, you may either refuse the delivery or contact us for return instructions.\n\nFor leased equipment, to avoid a non-return fee of up to \$200 per piece of equipment, return each within 30 days.\n\nFor purchased equipment, you have up to 30 days to return the equipment for a refund."
            2 -> "Once you cancel this order, we will attempt to cancel the equipment shipment.\n\nIn the event that you still receive any shipped equipment, you may either refuse the delivery or contact us for return instructions.\n\nFor leased equipment, to avoid a non-return fee of up to \$200 per piece of equipment, return each within 30 days."
            3 -> "Once you cancel this order, we will attempt to cancel the equipment shipment.\n\nIn the event that you still receive any shipped equipment, you may either refuse the delivery or contact us for return instructions.\n\nFor purchased equipment, you have up to 30 days to return the equipment for a refund."
            else -> ""
        }
    }

    fun setIndex(value: Int) {
        this.index = value
    }

    // Must run before the builders. A null result from findOrder replaces any order loaded
    // earlier.
    fun loadOrder(orderID: String)
    {
        productOrder = findOrder(orderID = orderID)
    }

    override fun findOrder(orderID: String): ProductOrder?
    {
        return orderDetailUiManager.findOrder(orderID)
    }

    fun productOrder(): ProductOrder?
    {
        return productOrder
    }

    // Returns without posting any state when the order has no ID. Otherwise it posts Loading, then
    // collects the repository flow on ioDispatcher and posts Success or Failure for each emitted
    // value.
    fun cancelOrder()
    {
        if (isNullOrEmptyString(productOrder?.getId())) return
        model(OrderDetailsChangeState.Loading)
        viewModelScope.launch(ioDispatcher) {
            appCompositeRepository.cancelOrder(productOrder()?.getId()).collect { isSuccess ->
                model(if (isSuccess)
                {
                    // On success the cached order becomes statusEx 2 with a cancel date. Later
                    // calls then reflect the cancellation without reloading: statusLabel gives
                    // "CANCELLED", equipmentList gives cancelledEquipment, and cancelledDate reads
                    // the cancel date.
                    productOrder()?.setStatusEx(2)
                    productOrder()?.setOrderCancelDate(g_2.g0().F(b_2.h(DateUtils.DateFormat.YYYY_MM_DD.pattern)))
                    OrderDetailsChangeState.Success
                }
                else OrderDetailsChangeState.Failure)
            }
        }
    }

    // Compares the order due date to today by day. BEFORE gives 1 when the repository requires
    // scheduling and 2 when not; any other comparison result gives 3. rescheduleFlow uses the same
    // 1/2/3 scheme.
    fun flowType(): Int
    {
        return when(DateUtils.compareDayToToday(DateUtils.parseDate(productOrder?.getOrderDueDate())))
        {
            DateComparison.BEFORE ->
            {
                if (appCompositeRepository.isSchedulingRequired()) 1
                else 2
            }

            else -> 3
        }
    }

    // Always starts with HEADER and adds one row for statusEx 1, 2 or 3; any other status leaves
    // only the header. Only the status-1 row carries data, the due-date text and flowType.
    fun belreNiaSchedule(): List<ScheduleDetailsBelreNia> = mutableListOf<ScheduleDetailsBelreNia>().apply {
        add(ScheduleDetailsBelreNia(ChangeItemType.HEADER))
        when(productOrder?.getStatusEx())
        {
            1 ->
            {
                add(ScheduleDetailsBelreNia().apply {
                    setListViewTypes(ChangeItemType.ITEM_ONE)
                    // dueDateText can return the "----" placeholder, and toDate is applied to
                    // whatever it returns.
                    startDate = dueDateText().toDate()
                    startDateFlow = flowType()
                })
            }
            2 ->
            {
                add(ScheduleDetailsBelreNia(ChangeItemType.ITEM_TWO))
            }
            3 ->
            {
                add(ScheduleDetailsBelreNia(ChangeItemType.ITEM_THREE))
            }
        }
    }

    // Without a time zone, formats the due date with MMMM_D_YYYY and falls back to "----" only
    // when the result is null. With a time zone, it needs both the MMMM_D date and the H_MM_A
    // time: date D, time T and zone Z give "D by T Z", and a missing part gives "----".
    fun dueDateText(): String
    {
        return if (isNullOrEmptyString(productOrder?.getTimeZone())) DateUtils.formatDate(productOrder?.getOrderDueDate(), DateUtils.DateFormat.MMMM_D_YYYY, true)
        ?: "----"
        else
        {
            val date = DateUtils.formatDate(productOrder?.getOrderDueDate(), DateUtils.DateFormat.MMMM_D, true) ?: ""
            val time = DateUtils.formatDate(productOrder?.getOrderDueDate(), DateUtils.DateFormat.H_MM_A, true) ?: ""
            if (!isNullOrEmptyString(date) && !isNullOrEmptyString(time)) "$date by $time ${productOrder?.getTimeZone()}" else "----"
        }
    }

    // Gives a text label for each statusEx; null and unlisted statuses both give an empty string.
    fun statusLabel(): String = when(productOrder?.getStatusEx())
    {
        2 -> "CANCELLED"
        3 -> "COMPLETED"
        1 -> "IN PROGRESS"
        null -> ""
        else -> ""
    }

    // Status 2 gives the cancel date and status 3 the completed date, each through toString; other
    // statuses give "".
    fun cancelledDate(): String
    {
        return when(productOrder?.getStatusEx())
        {
            2 -> productOrder?.getOrderCancelDate().toString()
            3 -> productOrder?.getCompletedDate().toString()
            else -> ""
        }
    }

    // Returns null for statusEx 3 or 4, and also when the appointment date formats to empty. The
    // return inside apply exits the whole function, so no header-only list is returned. Status 1
    // gets the appointment row, an optional arrival block and an optional footer. Status 2 gets
    // ITEM_THREE, and other statuses keep only the header.
    fun techInstallSchedule(): List<ScheduleDetailsTechInstall>?
    {
        return if (productOrder?.getStatusEx() == 4 || productOrder?.getStatusEx() == 3) null
        else mutableListOf<ScheduleDetailsTechInstall>().apply {
            val appointmentDate = DateUtils.formatDate(productOrder?.getTechDispatchAppointmentDate(), DateUtils.DateFormat.EEEE_MMMM_D, true) ?: ""
            if (appointmentDate.isEmpty()) return null
            add(ScheduleDetailsTechInstall(ChangeItemType.HEADER))
            when (productOrder?.getStatusEx())
            {
                1 ->
                {
                    add(
                        ScheduleDetailsTechInstall().apply {
                            setListViewTypes(ChangeItemType.ITEM_ONE)
                            setAppointmentDate(appointmentDate)
                            setRescheduleAppointmentFlow(rescheduleFlow())
                        }
                    )
                    // technicianArrivalMessage runs twice here, and each call re-runs
                    // techDispatchStatus. The arrival block is added only when the message is not
                    // empty.
                    if (!isNullOrEmptyString(technicianArrivalMessage()))
                    {
                        add(ScheduleDetailsTechInstall(ChangeItemType.DIVIDER))
                        add(
                            ScheduleDetailsTechInstall(ChangeItemType.ITEM_TWO).apply {
                                setTechnicianArrivalMessage(technicianArrivalMessage() ?: "")
                                setTechnicianArrivalWindowText(arrivalWindowText())
                                setTechnicianArrivalButtonVisible(showArrivalButton())
                            }
                        )
                    }
                    // The footer appears only for dispatch statuses 2, 4 and 6.
                    techInstallFooter()?.let { add(it) }
                }
                2 ->
                {
                    add(ScheduleDetailsTechInstall(ChangeItemType.ITEM_THREE))
                }
            }
        }
    }

    fun alerts(): AlertsInfo? = alertsInfo

    // Read from the repository on each call, not cached; messageList calls it twice.
    fun messages(): List<AppointmentMessageInteractionDetails>? = appCompositeRepository.appointmentMessages()

    // Same structure as cancelMessage, but the ownership-type texts open with the
    // activation-cancel sentence instead of the shipment-cancel one.
    fun cancelMessageTech(): String = if (isLeased()) {
        "Once you cancel this order, your service activation will also be canceled.\n\nIf you change your mind later on, you'll need to place a new order, including selection of a new service activation date."
    } else {
        when(productOrder?.getModemOwnershipType()) {
            4 -> "Once you cancel this order, your service activation will also be canceled.\n\nIn the event that you still receive any shipped equipment, you may either refuse the delivery or contact us for return instructions.\n\nFor leased equipment, to avoid a non-return fee of up to \$200 per piece of equipment, return each within 30 days.\n\nFor purchased equipment, you have up to 30 days to return the equipment for a refund."
            2 -> "Once you cancel this order, your service activation will also be canceled.\n\nIn the event that you still receive any shipped equipment, you may either refuse the delivery or contact us for return instructions.\n\nFor leased equipment, to avoid a non-return fee of up to \$200 per piece of equipment, return each within 30 days."
            3 -> "Once you cancel this order, your service activation will also be canceled.\n\nIn the event that you still receive any shipped equipment, you may either refuse the delivery or contact us for return instructions.\n\nFor purchased equipment, you have up to 30 days to return the equipment for a refund."
            else -> ""
        }
    }

    fun subtitle(): String = appCompositeRepository.subtitle()

    fun techInstallFooter(): ScheduleDetailsTechInstall?
    {
        val status = techDispatchStatus()
        return if ((status == 2) || (status == 4) || (status == 6)) ScheduleDetailsTechInstall(ChangeItemType.FOOTER) else null
    }

    // Same 1/2/3 scheme as flowType, keyed on techDispatchStatus. Statuses 1 and 3 give 1 or 2
    // depending on whether the repository requires scheduling; all others give 3.
    fun rescheduleFlow(): Int
    {
        return when(techDispatchStatus())
        {
            1, 3 ->
            {
                if (appCompositeRepository.isSchedulingRequired()) 1
                else 2
            }

            else -> 3
        }
    }

    // Classifies the technician appointment against the current date and time as a status code from 1 to 7
    fun techDispatchStatus(): Int
    {
        val appointmentDate = DateUtils.parseDate(productOrder?.getTechDispatchAppointmentDate())
        val dateStatus = DateUtils.compareToToday(appointmentDate)
        val start = DateUtils.parseDate(productOrder?.getTechDispatchAppointmentStartTime())
        val arrival = DateUtils.parseDate(productOrder?.getTechDispatchAppointmentEndTime())
        // The reschedule check runs before the date comparison, so 6 overrides every other status
        // whenever isRescheduleAfter is true.
        if (isRescheduleAfter(appointmentDate, start)) return 6
        return when (dateStatus)
        {
            DateComparison.BEFORE -> 1
            DateComparison.AFTER -> 2
            // On the appointment day, comparing the start and end times gives 3, 4 or 5. Any other
            // time result gives 7, as does any date result other than BEFORE, AFTER or EQUAL.
            DateComparison.EQUAL -> when (DateUtils.compareTimes(start, arrival))
            {
                DateComparison.BEFORE -> 3
                DateComparison.AFTER -> 4
                DateComparison.IN_BETWEEN -> 5
                else -> 7
            }
            else -> 7
        }
    }

    // True only when both values compare to today with a result other than NONE, the two results
    // differ, and the start compares as AFTER. Example: date EQUAL with start AFTER gives true,
    // while date AFTER with start AFTER gives false because they match.
    fun isRescheduleAfter(appointmentDate: DateValue?, start: DateValue?): Boolean
    {
        val dateStatus = DateUtils.compareToToday(appointmentDate)
        val today = DateUtils.compareToToday(start)
        if (dateStatus != DateComparison.NONE && today != DateComparison.NONE && dateStatus != today)
        {
            val todayStatus = DateUtils.compareToToday(start)
            if (todayStatus == DateComparison.AFTER) return true
        }
        return false
    }

    // Statuses 1 and 3 ask the user to check back on the appointment day; all other statuses get
    // the subject-to-change text.
    fun arrivalWindowText(): String
    {
        return when(techDispatchStatus())
        {
            1, 3 -> "Check back on the day of your appointment, to see an updated and more precise arrival window."
            else -> "This window is subject to change. Please check back for updates."
        }
    }

    // Status 6 returns a fixed sentence without times, even when times are present. Otherwise two
    // times give "between start - end" and one time gives "by" that time, each followed by the
    // order's time zone and passed through toDate. No times gives null, which leaves out the
    // arrival block in techInstallSchedule.
    fun technicianArrivalMessage(): String?
    {
        val arrivalStart = DateUtils.formatDate(productOrder?.getTechDispatchAppointmentStartTime(), DateUtils.DateFormat.H_MM_A, true)
        val arrivalEnd = DateUtils.formatDate(productOrder?.getTechDispatchAppointmentEndTime(), DateUtils.DateFormat.H_MM_A, true)
        if (techDispatchStatus() == 6) return "Your technician is scheduled to arrive."
        return when
        {
            !isNullOrEmptyString(arrivalStart) && !isNullOrEmptyString(arrivalEnd) -> "Your technician is scheduled to arrive\nbetween $arrivalStart - $arrivalEnd ${productOrder?.getTimeZone()}.".toDate()
            !isNullOrEmptyString(arrivalStart) && isNullOrEmptyString(arrivalEnd) -> "Your technician is scheduled to arrive by $arrivalStart ${productOrder?.getTimeZone()}.".toDate()
            isNullOrEmptyString(arrivalStart) && !isNullOrEmptyString(arrivalEnd) -> "Your technician is scheduled to arrive by $arrivalEnd ${productOrder?.getTimeZone()}.".toDate()
            else -> null
        }

    }

    // True only for dispatch statuses 3 and 5.
    fun showArrivalButton(): Boolean
    {
        val status = techDispatchStatus()
        return if (status == 3 || status == 5) true else false
    }

    fun profileType(): ProfileType = appCompositeRepository.profileType()

    // Always starts with a HEADER whose refresh flag is set only when apiStatus is INTERMEDIATE. A
    // null or empty message list adds a single EMPTY row. Otherwise each message becomes one ITEM
    // with its sender, text, date and time copied into a new object. Example: three repository
    // messages give four rows.
    fun messageList(apiStatus: ApiStatus): List<AppointmentMessageInteractionDetails>
    {
        return mutableListOf<AppointmentMessageInteractionDetails>().apply {
            add(
                AppointmentMessageInteractionDetails().apply {
                    setmViewType(ChangeItemType.HEADER)
                    setRefreshButtonClicked(apiStatus == ApiStatus.INTERMEDIATE) // handling the clicked action
                }
            )
            if (messages().isNullOrEmpty()) add(AppointmentMessageInteractionDetails().apply {
                setMessagesAvailable(false)
                setmViewType(ChangeItemType.EMPTY)
            })
            else
            {
                messages()!!.forEach { items ->
                    add(AppointmentMessageInteractionDetails().apply {
                        setFrom(items.getFrom())
                        setMessagesAvailable(true)
                        setMessage(items.getMessage())
                        setMessageDate(items.getMessageDate())
                        setMessageTime(items.getMessageTime())
                        setmViewType(ChangeItemType.ITEM)
                    })
                }
            }
        }
    }

    fun setAlerts(alerts: AlertsInfo?)
    {
        alertsInfo = alerts
    }
}
