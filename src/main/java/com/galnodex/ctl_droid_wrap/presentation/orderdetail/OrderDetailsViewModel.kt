/*
 * Turns one cached product order into the row lists and text strings that an order-details screen
 * shows, and runs order cancellation. loadOrder has to run first, because every builder reads the
 * order field and falls back to empty text, null or a default branch while it is null. Most
 * builders branch on statusEx, which getStatusText maps as 1 in progress, 2 cancelled and 3
 * completed, and on modemOwnershipType. Each builder returns typed items whose ListItemType picks
 * a row layout. The technician-appointment rows come from getTechInstallStatus. cancelOrderApi
 * rewrites the order in place on success, so builders called afterwards take their cancelled
 * branches.
 */
package com.galnodex.ctl_droid_wrap.presentation.orderdetail

import androidx.lifecycle.viewModelScope
import app.base.ErrorHandlingViewModel
import com.galnodex.ctl_droid_wrap.model.AlertsInfo
import com.galnodex.ctl_droid_wrap.model.ChangesToService
import com.galnodex.ctl_droid_wrap.model.Equipment
import com.galnodex.ctl_droid_wrap.model.OrderDetailsOverModel
import com.galnodex.ctl_droid_wrap.model.ScheduleDetailsBelreNia
import com.galnodex.ctl_droid_wrap.model.ScheduleDetailsTechInstall
import com.galnodex.ctl_droid_wrap.model.uiModel.AppointmentMessageInteractionDetails
import com.galnodex.ctl_droid_wrap.model.uiModel.ProductOrder
import com.galnodex.ctl_droid_wrap.model.uiModel.ProfileType
import extensions.formatText
import extensions.isEmptyText
import extensions.joinToText
import org.threeten.bp.LocalDateTime
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.threeten.bp.format.DateTimeFormatter
import app.network.api.CallStatus
import app.repository.CacheRepository
import app.ui.ListItemType
import app.util.DateParseInfo
import app.util.DateUtils

/**
 * Screen state goes out as VisibilityState values through the base class's publishValue.
 * productsRepository supplies the order, the appointment messages, the profile type, the
 * pending-order flag, the customer id and the cancel call.
 */
class OrderDetailsViewModel(private val productsRepository: CacheRepository) :
    ErrorHandlingViewModel<VisibilityState>() {

    /**
     * Only loadOrder replaces this reference, while cancelOrderApi changes its statusEx and
     * orderCancelDate in place; every builder below reads it on each call, so results always
     * reflect the latest load or cancellation.
     */
    var order: ProductOrder? = null
        private set
    var alertsInfo: AlertsInfo? = null
    var selectedIndex: Int = 0

    /**
     * Joins the model name and the ownership label with " - ": model "X100" with type 2 gives
     * "X100 - Leased Modem", an empty model with type 3 gives "Purchased Modem", and both empty
     * give "". Type 4 and any unlisted type add no label.
     */
    private fun getModemLabel(): String {
        var modemLabel = ""
        val modemModelName: String = order?.modemModelName ?: ""
        val modemType: String =
            when (order?.modemOwnershipType) {
                2 -> {
                    "Leased Modem"
                }
                3 -> "Purchased Modem"
                1 -> "BYOM Modem"
                else -> ""
            }
        if (modemModelName.isEmptyText().not() && modemType.isEmptyText().not()) {
            modemLabel = "$modemModelName - $modemType"
        } else if (modemModelName.isEmptyText().not() && modemType.isEmptyText()) {
            modemLabel = "$modemModelName"
        } else if (modemModelName.isEmptyText() && modemType.isEmptyText().not()) {
            modemLabel = "$modemType"
        }
        return modemLabel
    }

    /**
     * New services, joined by joinToText, go on the first line and the modem label on the second;
     * with no new services the label is returned alone. When the label is empty, the joined
     * services are followed by a bare trailing newline.
     */
    private fun getServicesDescription(): String {
        return if (!order?.newServices.isNullOrEmpty()) {
            "${order?.newServices?.joinToText()}".plus("\n").plus(getModemLabel())
        } else {
            getModemLabel()
        }
    }

    /**
     * Returns null when the shipment method is empty so callers can skip it with ?.let; otherwise
     * it returns a divider and then an ITEM_THREE row that carries shipmentMethod as its fourth
     * constructor argument. Every equipment builder appends this pair before the tracking pair.
     */
    private fun buildShipmentEquipment(): List<Equipment>? {
        if (order?.shipmentMethod.isEmptyText()) {
            return null
        }
        return mutableListOf<Equipment>().apply {
            add(Equipment(null, ListItemType.DIVIDER))
            add(Equipment(order?.statusEx, ListItemType.ITEM_THREE, "", order?.shipmentMethod))
        }
    }

    /**
     * Same contract as buildShipmentEquipment, but it keys on trackingNumber and emits an
     * ITEM_FOUR row with the tracking number as its fifth argument and null in the shipment slot.
     */
    private fun buildTrackingEquipment(): List<Equipment>? {
        if (order?.trackingNumber.isEmptyText()) {
            return null
        }
        return mutableListOf<Equipment>().apply {
            add(Equipment(null, ListItemType.DIVIDER))
            add(
                Equipment(
                    order?.statusEx,
                    ListItemType.ITEM_FOUR,
                    "",
                    null,
                    order?.trackingNumber,
                )
            )
        }
    }

    /**
     * True only when there are no new services, no modem model name and ownership type 4. Any new
     * service or named modem gives false. A true result makes all three change builders return
     * null, so no change section is shown.
     */
    fun isCustomerOwnedModemOnly(): Boolean {
        if (order?.newServices.isNullOrEmpty()) {
            if (order?.modemModelName.isEmptyText().not()) return false
            if (order?.modemOwnershipType == 4) return true
        }
        return false
    }

    /**
     * Hands back the repository's appointmentDetails unchanged; it can be null or empty, and
     * buildMessageItems treats both the same way.
     */
    fun getAppointmentMessages(): List<AppointmentMessageInteractionDetails>? {
        return productsRepository.appointmentDetails
    }

    /**
     * The result always holds at least two entries: one HEADER first, then either a single EMPTY
     * placeholder or one ITEM per repository message. The header's refresh flag is true only while
     * apiStatus is INTERMEDIATE.
     */
    fun buildMessageItems(apiStatus: CallStatus): List<AppointmentMessageInteractionDetails> {
        val list = mutableListOf<AppointmentMessageInteractionDetails>()

        // adding header
        list.add(
            AppointmentMessageInteractionDetails()
                .apply {
                    setmViewType(ListItemType.HEADER)
                    setRefreshButtonClicked(apiStatus == CallStatus.INTERMEDIATE)
                }
        )

        // adding item/empty
        if (getAppointmentMessages().isNullOrEmpty()) {
            list.add(
                AppointmentMessageInteractionDetails()
                    .apply {
                        setMessagesAvailable(false)
                        setmViewType(ListItemType.EMPTY)
                    }
            )
        } else {
            // The !! relies on the isNullOrEmpty check just above having seen a non-null list.
            // Each entry is a new object that copies only from, message, date and time from the
            // repository model.
            getAppointmentMessages()!!.forEach { model ->
                list.add(
                    AppointmentMessageInteractionDetails()
                        .apply {
                            from = model.from
                            setMessagesAvailable(true)
                            message = model.message
                            messageDate = model.messageDate
                            messageTime = model.messageTime
                            setmViewType(ListItemType.ITEM)
                        }
                )
            }
        }
        return list
    }

    /**
     * Has to run before any getter or builder here; it replaces the order that all of them read.
     */
    fun loadOrder(orderID: String) {
        order = productsRepository.getProductOrder(orderID)
    }

    /**
     * Returns 1 only when the order reports itself eligible for cancellation; an ineligible or
     * null order gives 2. getOrderDetailsModels stores the value as cancelOrderFlow.
     */
    fun getCancelOrderFlow(): Int {
        return if (order?.isOrderEligibleToBeCancelled() == true) {
            1
        } else {
            2
        }
    }

    /**
     * For product order types 1 and 2, in-progress orders list current versus new services and
     * completed orders list new versus previous ones. Type 3 shows only new equipment for both
     * statuses. Cancelled orders, status 4 and unknown types or statuses give null, which means no
     * change section.
     */
    fun getChangesForOrder(): List<ChangesToService>? {
        return when (order?.productOrderType) {
            2, 1 -> {
                when (order?.statusEx) {
                    1 -> {
                        buildCurrentServiceChanges()
                    }

                    2 -> null
                    3 -> buildExistingServiceChanges()
                    else -> null
                }
            }

            3 -> {
                when (order?.statusEx) {
                    1 -> {
                        buildNewEquipmentChanges()
                    }

                    2 -> null
                    3 -> buildNewEquipmentChanges()
                    else -> null
                }
            }

            else -> null
        }
    }

    /**
     * The result is either HEADER + "New" item, or HEADER + "New" item + DIVIDER + "Previous" item
     * when existing services are present. Both branches build the same "New" item, so only the
     * existence of previous services changes the shape.
     */
    fun buildExistingServiceChanges(): List<ChangesToService>? {
        if (isCustomerOwnedModemOnly()) {
            return null
        }
        val changes = mutableListOf<ChangesToService>()
        changes.apply {
            // header
            add(ChangesToService(ListItemType.HEADER))

            if (order?.existingServices.isNullOrEmpty()) {
                add(
                        ChangesToService(ListItemType.ITEM).apply {
                            title = "New Service and/or Equipment"
                            description = getServicesDescription()
                        }
                )
            } else {
                // New Service and/or Equipment
                add(
                    ChangesToService(ListItemType.ITEM).apply {
                        title = "New Service and/or Equipment"
                        description = getServicesDescription()
                    }
                )
                add(ChangesToService(ListItemType.DIVIDER))
                // Previous Service and/or Equipment
                add(
                    ChangesToService(ListItemType.ITEM).apply {
                        title = "Previous Service and/or Equipment"
                        description = order?.existingServices?.joinToText()
                    }
                )
            }
        }

        return changes
    }

    /**
     * The result is HEADER plus one "New Equipment" item whose description is the modem label
     * alone, with no service list, even when new services exist.
     */
    fun buildNewEquipmentChanges(): List<ChangesToService>? {
        if (isCustomerOwnedModemOnly()) {
            return null
        }
        val changes = mutableListOf<ChangesToService>()
        changes.apply {
            // header
            add(ChangesToService(ListItemType.HEADER))
            // New Equipment
            add(
                ChangesToService(ListItemType.ITEM).apply {
                    title = "New Equipment"
                    description = getModemLabel()
                }
            )
        }

        return changes
    }

    /**
     * Current services come before new services here, which is the reverse of
     * buildExistingServiceChanges. The divider is added only together with the current-services
     * item, so an order without existing services gets HEADER + new item.
     */
    fun buildCurrentServiceChanges(): List<ChangesToService>? {
        if (isCustomerOwnedModemOnly()) {
            return null
        }
        val changes = mutableListOf<ChangesToService>()
        changes.apply {
            // header
            add(ChangesToService(ListItemType.HEADER))

            if (!order?.existingServices.isNullOrEmpty()) {
                // existing service and/or equipment
                add(
                    ChangesToService(ListItemType.ITEM).apply {
                        title = "Current Service and/or Equipment"
                        description = order?.existingServices?.joinToText()
                    }
                )
                add(ChangesToService(ListItemType.DIVIDER))
            }
            // new service and/or equipment
            add(
                element = ChangesToService(ListItemType.ITEM)
                    .apply {
                        title = "New Service and/or Equipment"
                        description = getServicesDescription()
                    }
            )
        }
        return changes
    }

    /**
     * Cancelled orders give the cancel date and completed orders the completion date, both as raw
     * stored strings without formatting. Calling toString on a null nullable value produces the
     * text "null" rather than an empty string. All other statuses give "".
     */
    fun getCompletedOrCancelledDate(): String {
        return when (order?.statusEx) {
            2 -> order?.orderCancelDate.toString()
            3 -> order?.completedDate.toString()
            1 -> ""
            4 -> ""
            else -> ""
        }
    }

    /**
     * Returns null for an ownership-type-1 order without a tracking number. Otherwise the list is
     * HEADER, an ITEM_ONE carrying cancelledMessage, then the optional shipment and tracking
     * pairs.
     */
    fun buildCancelledEquipmentList(): List<Equipment>? {
        if (isByomWithoutTracking()) {
            return null
        }
        val leaseEquMsg =
            "For leased equipment, to avoid a non-return fee of up to $200 per piece of equipment, return each within 30 days."

        return mutableListOf<Equipment>().apply {
            // Header
            add(Equipment(order?.statusEx, ListItemType.HEADER))
            // Modem Status
            add(
                Equipment(order?.statusEx, ListItemType.ITEM_ONE)
                    .apply {
                        // Types 1, 3 and 4 get the lease note followed by the purchase note, and
                        // type 2 gets only the lease note. Any other value, or a null order,
                        // leaves cancelledMessage at its default.
                        when (order?.modemOwnershipType) {
                            1,
                            4,
                            3,
                            -> {
                                cancelledMessage =
                                    leaseEquMsg + "\n\n" + "For purchased equipment, you have up to 30 days to return the equipment for a refund."

                            }
                            2 -> {
                                cancelledMessage = leaseEquMsg
                            }
                        }
                    }
            )
            // shipement status
            buildShipmentEquipment()?.let {
                addAll(
                    it
                )
            }
            // tracking status
            buildTrackingEquipment()?.let {
                addAll(
                    it
                )
            }
        }
    }

    /**
     * Never returns null. The list always opens with HEADER and closes with DIVIDER and FOOTER.
     * getEquipmentList uses it for completed orders.
     */
    fun buildDeliveryEquipmentList(): List<Equipment> {
        return mutableListOf<Equipment>().apply {
            // Header
            add(
                Equipment(order?.statusEx, ListItemType.HEADER)
            )
            // Orders of ownership type 1 without tracking get only an ITEM_TWO row. All other
            // orders get the delivery-date row plus any shipment and tracking pairs, each with its
            // own leading divider, before the closing divider.
            if (isByomWithoutTracking()) {
                // Bring your own modem
                add(
                    Equipment(order?.statusEx, ListItemType.ITEM_TWO)
                )
                // Divider
                add(
                    Equipment(order?.statusEx, ListItemType.DIVIDER)
                )
                // Footer
                add(
                    Equipment(order?.statusEx, ListItemType.FOOTER)
                )
            } else {
                // Modem delivery status
                // Delivery Date text
                add(
                    Equipment(order?.statusEx, ListItemType.ITEM_ONE)
                        .apply { deliveryScheduleDate = getDeliveryDateText() }
                )
                // shipement status
                buildShipmentEquipment()?.let {
                    addAll(
                        it
                    )
                }
                // tracking status
                buildTrackingEquipment()?.let {
                    addAll(
                        it
                    )
                }
                // Divider
                add(
                    Equipment(order?.statusEx, ListItemType.DIVIDER)
                )
                // Footer
                add(
                    Equipment(order?.statusEx, ListItemType.FOOTER)
                )
            }
        }
    }

    /**
     * Returns null for ownership type 4. Otherwise it matches buildDeliveryEquipmentList without
     * the closing DIVIDER and FOOTER; getEquipmentList uses it for in-progress orders.
     */
    fun buildInProgressEquipmentList(): List<Equipment>? {
        if (order?.modemOwnershipType == 4) {
            return null
        }
        return mutableListOf<Equipment>().apply {
            // Header
            add(
                Equipment(order?.statusEx, ListItemType.HEADER)
            )

            if (isByomWithoutTracking()) {
                // Bring your own modem
                add(
                    Equipment(order?.statusEx, ListItemType.ITEM_TWO)
                )
            } else {
                // Modem delivery status
                // Delivery Date text
                add(
                    Equipment(order?.statusEx, ListItemType.ITEM_ONE)
                        .apply { deliveryScheduleDate = getDeliveryDateText() }
                )
                // shipement status
                buildShipmentEquipment()?.let {
                    addAll(
                        it
                    )
                }
                // tracking status
                buildTrackingEquipment()?.let {
                    addAll(
                        it
                    )
                }
            }
        }
    }

    /**
     * A second status-to-list mapping, separate from getEquipmentList: cancelled goes to
     * buildLeasedEquipmentList, completed to buildCompletedEquipmentList, in progress to
     * buildEquipmentList, and status 4 or unknown to null.
     */
    fun getEquipmentForStatus(): List<Equipment>? {
        return when (order?.statusEx) {
            2 -> {
                buildLeasedEquipmentList()
            }
            4 -> null
            3 -> buildCompletedEquipmentList()
            1 -> buildEquipmentList()
            else -> null
        }
    }

    /**
     * Ownership type 1 without a tracking number gets the activation-cancellation text. Otherwise
     * the ownership type picks the shipment-cancellation text plus the lease note (2), the
     * purchase note (3) or both (4). Type 1 with tracking, or any other type, gives "".
     */
    fun getCancelMessage(): String {
        return if (!isByomWithoutTracking()) {
            when (order?.modemOwnershipType) {
                2 ->
                    "Once you cancel this order, we will attempt to cancel the equipment shipment.\n\nIn the event that you still receive any shipped equipment, you may either refuse the delivery or contact us for return instructions." +
                        "\n\n" +
                        "For leased equipment, to avoid a non-return fee of up to $200 per piece of equipment, return each within 30 days."
                3 ->
                    "Once you cancel this order, we will attempt to cancel the equipment shipment.\n\nIn the event that you still receive any shipped equipment, you may either refuse the delivery or contact us for return instructions." +
                        "\n\n" +
                        "For purchased equipment, you have up to 30 days to return the equipment for a refund."
                4 ->
                    "Once you cancel this order, we will attempt to cancel the equipment shipment.\n\nIn the event that you still receive any shipped equipment, you may either refuse the delivery or contact us for return instructions." +
                        "\n\n" +
                        "For leased equipment, to avoid a non-return fee of up to $200 per piece of equipment, return each within 30 days." +
                        "\n\n" +
                        "For purchased equipment, you have up to 30 days to return the equipment for a refund."
                else -> ""
            }
        } else {
            "Once you cancel this order, your service activation will also be canceled.\n\nIf you change your mind later on, you'll need to place a new order, including selection of a new service activation date."
        }
    }

    /**
     * Keys on the isByom flag, not on ownership type and tracking number: only isByom == true
     * gives null, so false or null builds the list. The list contents match
     * buildCancelledEquipmentList, including which ownership types get which cancelledMessage.
     */
    fun buildLeasedEquipmentList(): List<Equipment>? {
        if (order?.isByom != true) {
            // Leased Equipment
            val leaseEquMsg =
                "For leased equipment, to avoid a non-return fee of up to $200 per piece of equipment, return each within 30 days."

            return mutableListOf<Equipment>().apply {
                // Header
                add(Equipment(order?.statusEx, ListItemType.HEADER))
                // Modem Status
                add(
                    Equipment(order?.statusEx, ListItemType.ITEM_ONE)
                        .apply {
                            when (order?.modemOwnershipType) {
                                1,
                                4,
                                3,
                                -> {
                                    cancelledMessage =
                                        leaseEquMsg +
                                        "\n\n" +
                                        "For purchased equipment, you have up to 30 days to return the equipment for a refund."

                                }
                                2 -> {
                                    cancelledMessage = leaseEquMsg
                                }
                            }
                        }
                )
                // shipement status
                buildShipmentEquipment()?.let {
                    addAll(
                        it
                    )
                }
                // tracking status
                buildTrackingEquipment()?.let {
                    addAll(
                        it
                    )
                }
            }
        }
        return null
    }

    /**
     * The delivery-date row is always added, with no BYOM check. The divider and footer are
     * skipped only for ownership type 3; a null order compares as not 3 and still gets them.
     */
    fun buildCompletedEquipmentList(): List<Equipment> {
        // Outcome dependent on if equipment is owned by customer or not
        return mutableListOf<Equipment>().apply {
            // Header
            add(
                Equipment(order?.statusEx, ListItemType.HEADER)
            )
            // Modem delivery status
            // Delivery Date text
            add(
                Equipment(order?.statusEx, ListItemType.ITEM_ONE)
                    .apply { deliveryScheduleDate = getDeliveryDateText() }
            )
            // shipement status
            buildShipmentEquipment()?.let {
                addAll(
                    it
                )
            }
            // tracking status
            buildTrackingEquipment()?.let {
                addAll(
                    it
                )
            }
            if (order?.modemOwnershipType != 3) {
                // Divider
                add(Equipment(order?.statusEx, ListItemType.DIVIDER))
                // Footer
                add(Equipment(order?.statusEx, ListItemType.FOOTER))
            }
        }
    }

    /**
     * Same rows as buildInProgressEquipmentList but without its type-4 null return, so the result
     * is never null.
     */
    fun buildEquipmentList(): List<Equipment> {
        return mutableListOf<Equipment>().apply {
            // Header
            add(Equipment(order?.statusEx, ListItemType.HEADER))
            if (isByomWithoutTracking()) {
                // Bring your own modem
                add(Equipment(order?.statusEx, ListItemType.ITEM_TWO))
            } else {
                add(
                    Equipment(
                            order?.statusEx,
                            ListItemType.ITEM_ONE,
                            )
                        .apply {
                            // Delivery Date text
                            deliveryScheduleDate = getDeliveryDateText()
                        }
                )
                // shipement status
                buildShipmentEquipment()?.let {
                    addAll(
                        it
                    )
                }
                // tracking status
                buildTrackingEquipment()?.let {
                    addAll(
                        it
                    )
                }
            }
        }
    }

    /**
     * Formats estimatedDeliveryDate with the MMMM_D pattern. Any result that isEmptyText does not
     * treat as empty becomes "Arriving on or before <date>"; otherwise the placeholder "----" is
     * shown.
     */
    fun getDeliveryDateText() = DateUtils.formatStringWithZone(
        order?.estimatedDeliveryDate,
        DateUtils.DateFormat2.MMMM_D,
        true
    )
        .run {
            if (!isEmptyText()) {
                "Arriving on or before $this"
            } else {
                "----"
            }
        }

    /**
     * Status 4 and unknown statuses give an empty label, so nothing is printed in the badge.
     */
    fun getStatusText(): String {
        return when (order?.statusEx) {
            2 -> "CANCELLED"
            4 -> ""
            3 -> "COMPLETED"
            1 -> "IN PROGRESS"
            else -> ""
        }
    }

    /**
     * The list is always exactly two entries: HEADER, then one ITEM holding the order number (""
     * when there is no order) and the formatted creation date. Status then fills the title and
     * subtitle; status 4 and unknown statuses leave both unset.
     */
    fun getOrderDetailsModels(): List<OrderDetailsOverModel> {
        return mutableListOf<OrderDetailsOverModel>().apply {
            // header
            add(OrderDetailsOverModel(order?.statusEx, ListItemType.HEADER))
            add(
                (OrderDetailsOverModel(order?.statusEx, ListItemType.ITEM)).apply {
                    orderNumber = order?.id ?: ""
                    orderDate =
                        DateUtils.formatStringWithZone(
                            order?.createDate,
                            DateUtils.DateFormat2.MMMM_D_YYYY,
                            true
                        ) ?: ""

                    when (order?.statusEx) {
                        2 -> {
                            // Canceled on [cancel date]

                            DateUtils.formatStringWithZone(
                                order?.orderCancelDate,
                                DateUtils.DateFormat2.MMMM_D_YYYY,
                                true,
                                )
                                ?.apply {
                                    // The title is only written when the cancel date formats to
                                    // text, so a missing date leaves orderStatusTitle at its
                                    // default while the subtitle is still set.
                                    if (!isEmptyText()) {
                                        orderStatusTitle =
                                            "Canceled on $this"
                                    }
                                }
                            // The refund subtitle depends on the profile type: POST_PAID gets the
                            // deposit-return wording and PRE_PAID the card-refund wording. Any
                            // other profile type gets no subtitle.
                            if (productsRepository.profileType == ProfileType.POST_PAID) {
                                // Cancelled Postpaid
                                orderStatusSubTitle =
                                    "If you paid a deposit by debit/credit card, funds will be returned within approximately three business days. Deposits by check are returned within 45 days."
                            } else if (productsRepository.profileType == ProfileType.PRE_PAID
                            ) {
                                // Cancelled Prepaid
                                orderStatusSubTitle =
                                    "Order related charges will be refunded to your debit/credit card within approximately three business days."
                            }
                        }

                        4 -> {}
                        3 -> {
                            // Completed on [completed date]

                            DateUtils.formatStringWithZone(
                                order?.completedDate,
                                DateUtils.DateFormat2.MMMM_D_YYYY,
                                true
                            )
                                ?.apply {
                                    if (!isEmptyText()) {
                                        orderStatusTitle =
                                            "Completed on $this"
                                    }
                                }
                            orderStatusSubTitle = "Thank you for being a Sample Telecom customer."
                        }

                        1 -> {
                            // In Progress
                            orderStatusTitle =
                                "In Progress"
                            // cancelOrderFlow is only assigned for in-progress orders; every other
                            // status keeps the model's default.
                            cancelOrderFlow = getCancelOrderFlow()
                        }
                    }
                }
            )
        }
    }

    /**
     * A footer row is returned only for tech-install codes 2, 4 and 6, which come from an AFTER
     * date comparison, an AFTER time-range comparison on the same date, or isTimeRangeAfter being
     * true. Every other code gives null.
     */
    fun getFooterTechInstall(): ScheduleDetailsTechInstall? {
        return when (getTechInstallStatus()) {
            2, 4, 6 -> ScheduleDetailsTechInstall(
                ListItemType.FOOTER
            )
            else -> null
        }
    }

    fun getProfileType(): ProfileType {
        return productsRepository.profileType
    }

    /**
     * Codes 1 and 3 (appointment date BEFORE, or same date with time range BEFORE) give 1 when the
     * repository reports a pending order and 2 when it does not. Every other code, including 7,
     * gives 3.
     */
    fun getRescheduleFlow(): Int {
        return when (getTechInstallStatus()) {
            1, 3 ->
                if (productsRepository.hasPendingOrder()) {
                    1
                } else {
                    2
                }

            else -> 3
        }
    }

    /**
     * Same selection rules as getCancelMessage, including the "" result for unlisted types. Here
     * each shipment variant opens with the activation-cancellation sentence instead of the
     * shipment-cancellation one.
     */
    fun getCancelServiceMessage(): String {
        return if (!isByomWithoutTracking()) {
            when (order?.modemOwnershipType) {
                2 ->
                    "Once you cancel this order, your service activation will also be canceled.\n\nIn the event that you still receive any shipped equipment, you may either refuse the delivery or contact us for return instructions." +
                        "\n\n" +
                        "For leased equipment, to avoid a non-return fee of up to $200 per piece of equipment, return each within 30 days."
                3 ->
                    "Once you cancel this order, your service activation will also be canceled.\n\nIn the event that you still receive any shipped equipment, you may either refuse the delivery or contact us for return instructions." +
                        "\n\n" +
                        "For purchased equipment, you have up to 30 days to return the equipment for a refund."
                4 ->
                    "Once you cancel this order, your service activation will also be canceled.\n\nIn the event that you still receive any shipped equipment, you may either refuse the delivery or contact us for return instructions." +
                        "\n\n" +
                        "For leased equipment, to avoid a non-return fee of up to $200 per piece of equipment, return each within 30 days." +
                        "\n\n" +
                        "For purchased equipment, you have up to 30 days to return the equipment for a refund."
                else -> ""
            }
        } else {
            "Once you cancel this order, your service activation will also be canceled.\n\nIf you change your mind later on, you'll need to place a new order, including selection of a new service activation date."
        }
    }

    /**
     * Without a time zone, the full due date is returned, or "----" when the formatter returns
     * null. ?.run { this } passes the value through unchanged, so an empty formatted string comes
     * back as "" rather than "----".
     */
    fun getDueDateText(): String {
        return if (order?.timeZone.isEmptyText()) {
            DateUtils.formatStringWithZone(
                    order?.orderDueDate,
                    DateUtils.DateFormat2.MMMM_D_YYYY,
                    true
                )
                ?.run { this } ?: "----"
        } else {
            // With a time zone, the date and the time are formatted separately and joined as
            // "<date> by <time> <timeZone>". If either part is empty, "----" is returned instead.
            val dateText =
                DateUtils.formatStringWithZone(
                    order?.orderDueDate,
                    DateUtils.DateFormat2.MMMM_D,
                    true
                )
                    ?.run { this } ?: ""

            val timeText =
                DateUtils.formatStringWithZone(
                    order?.orderDueDate,
                    DateUtils.DateFormat2.H_MM_A,
                    true
                )
                    ?.run { this } ?: ""

            if (!dateText.isEmptyText() && !timeText.isEmptyText()) {
                "$dateText by $timeText ${order?.timeZone}"
            } else {
                "----"
            }
        }
    }

    /**
     * This mapping feeds the equipment section: cancelled goes to buildCancelledEquipmentList,
     * completed to buildDeliveryEquipmentList, in progress to buildInProgressEquipmentList, and
     * status 4 or unknown to null.
     */
    fun getEquipmentList(): List<Equipment>? {
        return when (order?.statusEx) {
            2 -> {
                buildCancelledEquipmentList()
            }
            4 -> null
            3 -> buildDeliveryEquipmentList()
            1 -> buildInProgressEquipmentList()
            else -> null
        }
    }

    // which layout to show
    fun getBelreNiaSchedule(): List<ScheduleDetailsBelreNia> {
        // Always starts with one HEADER. Cancelled adds ITEM_TWO, completed adds ITEM_THREE, and
        // in progress adds an ITEM_ONE holding the formatted due date and the start-date flow.
        // Status 4 or unknown leaves only the header.
        val list = mutableListOf<ScheduleDetailsBelreNia>()
        // header - the heading
        list.add(ScheduleDetailsBelreNia(ListItemType.HEADER))
        when (order?.statusEx) {
            2 ->
                list.add(ScheduleDetailsBelreNia(ListItemType.ITEM_TWO))
            4 -> {}
            3 -> {
                list.add(ScheduleDetailsBelreNia(ListItemType.ITEM_THREE))
            }
            1 ->
                list.add(
                    ScheduleDetailsBelreNia().apply {
                        listViewTypes = ListItemType.ITEM_ONE
                        // find date and time
                        startDate = getDueDateText().formatText()
                        // flow type
                        startDateFlow = getStartDateFlow()
                    }
                )
        }
        return list
    }

    /**
     * Parses orderDueDate and compares it with the present moment. BEFORE gives 1 when a pending
     * order exists and 2 when none does; every other comparison result gives 3.
     */
    fun getStartDateFlow(): Int {
        return when (
            DateUtils.compareDateTimeToNow(DateUtils.parseDate(order?.orderDueDate))
        ) {
            DateUtils.DateComparison.BEFORE ->
                if (productsRepository.hasPendingOrder()) {
                    1
                } else {
                    2
                }
            else -> 3
        }
    }

    // Status code derived from the appointment date and its time window
    fun getTechInstallStatus(): Int {
        // Codes: 6 when isTimeRangeAfter holds, checked first. Otherwise the appointment date
        // decides: AFTER 2, BEFORE 1, and for EQUAL the start-end range gives AFTER 4, BEFORE 3,
        // IN_BETWEEN 5, else 7. Any other date result gives 7. Nothing is cached, so each caller
        // recomputes with fresh parses.
        val appointmentDate =
            DateUtils.parseDate(order?.techDispatchAppointmentDate)
        val dateComparison = DateUtils.compareDate(appointmentDate)

        val startTime =
            DateUtils.parseDate(order?.techDispatchAppointmentStartTime)

        val endTime =
            DateUtils.parseDate(order?.techDispatchAppointmentEndTime)
        // This check has to stay ahead of the when below, so that code 6 takes precedence over
        // every date-based code.
        if (isTimeRangeAfter(appointmentDate, startTime)) {
            return 6
        }

        return when (dateComparison) {
            DateUtils.DateComparison.AFTER ->
                2
            DateUtils.DateComparison.BEFORE ->
                1
            DateUtils.DateComparison.EQUAL -> {
                val timeRangeComparison =
                    DateUtils.compareTimeRange(startTime, endTime)
                when (timeRangeComparison) {
                    DateUtils.DateComparison.AFTER ->
                        4
                    DateUtils.DateComparison.BEFORE ->
                        3
                    DateUtils.DateComparison.IN_BETWEEN ->
                        5
                    else -> 7
                }
            }
            else -> 7
        }
    }

    /**
     * Does nothing when the order id is empty. Otherwise it publishes ShowState, then collects the
     * repository's cancel flow in viewModelScope with the base class's exceptionHandler. Each
     * emitted value publishes exactly one further state: DismissedState on true, HideState on
     * false.
     */
    fun cancelOrderApi() {
        if (order?.id.isEmptyText()) {
            return
        }
        publishValue(VisibilityState.ShowState.INSTANCE)
        viewModelScope.launch(exceptionHandler) {
            productsRepository.cancelOrder(
                    order?.id.orEmpty(),

                    )
                .collect(
                    object : FlowCollector<Boolean> {
                        override suspend fun emit(value: Boolean) {
                            if (value) {
                                // Updating the order in place (status 2 and today's date as the
                                // cancel date) is what makes later calls to the builders and
                                // getStatusText show the cancelled branches without a reload.
                                order?.statusEx = 2
                                // The local date is written using the same YYYY_MM_DD pattern
                                // string that DateUtils defines, so later formatStringWithZone
                                // calls can read it back like the stored dates.
                                order?.orderCancelDate =
                                    LocalDateTime.now()
                                        .format(
                                            DateTimeFormatter.ofPattern(
                                                DateUtils.DateFormat2.YYYY_MM_DD.pattern
                                            )
                                        )
                                publishValue(VisibilityState.DismissedState.INSTANCE)
                            } else {
                                publishValue(VisibilityState.HideState.INSTANCE)
                            }
                        }
                    }
                )
        }
    }

    /**
     * Only completed orders whose ownership type is not 1 get rows, and even then only a HEADER
     * and an ITEM_ONE with no status attached.
     */
    fun buildCancelledDeviceList(): List<Equipment>? {

        // if status was completed
        if (order?.statusEx != 3) {
            return null
        }
        if (order?.modemOwnershipType == 1) {
            return null
        }
        return mutableListOf<Equipment>().apply {
            add(Equipment(null, ListItemType.HEADER))
            add(Equipment(null, ListItemType.ITEM_ONE))
        }
    }

    /**
     * True only when the date and start-time comparisons are both something other than NONE, they
     * differ from each other, and the start time compares AFTER. For example, date BEFORE with
     * start AFTER gives true, while both AFTER gives false because the comparisons match.
     */
    fun isTimeRangeAfter(
        dateInfo: DateParseInfo,
        startTime: DateParseInfo,
    ): Boolean {
        val startDateComparison = DateUtils.compareDate(dateInfo)
        val timeComparison = DateUtils.compareDate(startTime)

        if (
            startDateComparison != DateUtils.DateComparison.NONE &&
                timeComparison != DateUtils.DateComparison.NONE &&
                startDateComparison != timeComparison
        ) {
            return when (DateUtils.compareDate(startTime)) {
                DateUtils.DateComparison.AFTER -> {
                    true
                }
                else -> {
                    false
                }
            }
        }
        return false
    }

    /**
     * Returns null for status 3 or 4, and when the appointment date cannot be formatted to text.
     * Otherwise HEADER comes first; cancelled adds ITEM_THREE, in progress adds the detail rows
     * below, and any other status leaves the header alone.
     */
    fun getTechInstallSchedule(): List<ScheduleDetailsTechInstall>? {
        if ((order?.statusEx == 3) ||
            (order?.statusEx == 4)
        ) {
            return null
        } else {
            val list = mutableListOf<ScheduleDetailsTechInstall>()
            val appointmentDate =
                DateUtils.formatStringWithZone(
                    order?.techDispatchAppointmentDate,
                    DateUtils.DateFormat2.EEEE_MMMM_D,
                    true
                )?.run { this } ?: ""

            // The ?: "" above turns a null formatter result into "", so this single check covers
            // both null and empty dates.
            if (appointmentDate.isEmpty()) {
                return null
            } else {
                // Header
                list.add(ScheduleDetailsTechInstall(ListItemType.HEADER))
                when (order?.statusEx) {
                    2 -> {
                        list.add(ScheduleDetailsTechInstall(ListItemType.ITEM_THREE))
                    }
                    1 -> {
                        // The appointment date here uses the EEEE_MMMM_D pattern, and
                        // getRescheduleFlow ties the reschedule button to the current tech-install
                        // code.
                        val techModel =
                            ScheduleDetailsTechInstall().apply {
                                listViewTypes = ListItemType.ITEM_ONE
                                // Appointment date
                                this.appointmentDate = appointmentDate
                                // Reschedule flow
                                rescheduleAppointmentFlow = getRescheduleFlow()
                            }
                        list.add(techModel)

                        // Item for Arrival information
                        if (!getTechArrivalMessage().isEmptyText()) {
                            // Divider
                            list.add(ScheduleDetailsTechInstall(ListItemType.DIVIDER))
                            val techInstall =
                                ScheduleDetailsTechInstall(ListItemType.ITEM_TWO)
                                    .apply {
                                        // Technician Arrival message
                                        technicianArrivalMessage = getTechArrivalMessage() ?: ""
                                        // Window details
                                        technicianArrivalWindowText =
                                            getArrivalWindowText()
                                        // The arrival button is shown only for codes 3 and 5,
                                        // while the arrival-window text follows
                                        // getArrivalWindowText.
                                        isTechnicianArrivalButtonVisible =
                                            isTechArrivalButtonVisible()
                                    }
                            list.add(techInstall)
                        }
                        // A footer is added only when the current tech-install code is 2, 4 or 6.
                        getFooterTechInstall()?.let {
                            // Footer
                            list.add(it)
                        }
                    }
                }
            }
            return list
        }
    }

    /**
     * Start and end times are formatted with the H_MM_A pattern. Code 6 gets a fixed sentence with
     * no times. Otherwise both times give a "between" sentence, a single time gives a "by"
     * sentence, and neither gives null, which drops the arrival rows.
     */
    fun getTechArrivalMessage(): String? {
        val startTime = order?.techDispatchAppointmentStartTime
        val startDate =
            DateUtils.formatStringWithZone(startTime, DateUtils.DateFormat2.H_MM_A, true)
        val endDate =
            DateUtils.formatStringWithZone(
                order?.techDispatchAppointmentEndTime,
                DateUtils.DateFormat2.H_MM_A,
                true
            )
        if (getTechInstallStatus() == 6) {
            return "Your technician is scheduled to arrive."
        } else {
            if (!startDate.isEmptyText() && !endDate.isEmptyText()) {
                return "Your technician is scheduled to arrive\nbetween $startDate - $endDate ${order?.timeZone}."
                    .formatText()
            } else if (!startDate.isEmptyText() && endDate.isEmptyText()) {
                return "Your technician is scheduled to arrive by $startDate ${order?.timeZone}."
                    .formatText()
            } else if (startDate.isEmptyText() && !endDate.isEmptyText()) {
                return "Your technician is scheduled to arrive by $endDate ${order?.timeZone}."
                    .formatText()
            } else {
                return null
            }
        }
    }

    /**
     * Codes 1 and 3 get the check-back-on-the-day text; every other code, including 7, gets the
     * subject-to-change text.
     */
    fun getArrivalWindowText(): String {
        return when (getTechInstallStatus()) {
            1, 3 ->
                "Check back on the day of your appointment, to see an updated and more precise arrival window."
            else -> {
                "This window is subject to change. Please check back for updates."
            }
        }
    }

    /**
     * Returns the repository's customerId.
     */
    fun getRepositoryString(): String {
        return productsRepository.customerId
    }

    /**
     * Visible only for code 3 (same day, window not yet reached) and code 5 (same day, inside the
     * window).
     */
    fun isTechArrivalButtonVisible(): Boolean {
        val status = getTechInstallStatus()
        return status == 3 ||
            status == 5
    }

    /**
     * True only for ownership type 1 with an empty tracking number. This one check picks the BYOM
     * rows in several equipment builders and the activation-cancellation wording in both cancel
     * messages.
     */
    fun isByomWithoutTracking(): Boolean {
        if (order?.modemOwnershipType == 1
        ) {
            if (order?.trackingNumber.isEmptyText()) {
                return true
            }
        }
        return false
    }
}
