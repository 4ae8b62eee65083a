/*
 * Builds the rows an order-detail disconnect screen shows, and cancels the order through the
 * repository. setOrderId must run first, since every list builder reads productOrder and returns
 * null while it is null or has the wrong statusEx. cancelOrderAPI pushes Loading, then Success or
 * Error, through setState. On success it rewrites productOrder in place, so afterwards
 * disconnectItems and disconnectEquipment return null and disconnectServiceAddresses returns rows.
 * Interface members not declared here are forwarded to the injected orderDetailUiManager.
 */
package com.galnodex.ctl_droid_wrap.presentation.orderdetail.disconnect

import viewtypes.ChangeItemType
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import com.galnodex.ctl_droid_wrap.model.AlertsInfo
import com.galnodex.ctl_droid_wrap.model.Disconnect
import com.galnodex.ctl_droid_wrap.model.DisconnectEquipment
import com.galnodex.ctl_droid_wrap.model.DisconnectServiceAddress
import com.galnodex.ctl_droid_wrap.model.uiModel.AccountStatus
import com.galnodex.ctl_droid_wrap.model.uiModel.ProductOrder
import com.galnodex.ctl_droid_wrap.presentation.orderdetail.change.OrderDetailsChangeState
import app.util.DateUtils
import kotlinx.coroutines.launch
import manager.OrderDetailUiManager
import repository.AppCompositeRepository
import utils.IntentUtils
import xh.g_2
import zh.b_2

class OrderDetailsDisconnectViewModel(
    private val appCompositeRepository: AppCompositeRepository,
    private val orderDetailUiManager: OrderDetailUiManager
) : BaseViewModel<OrderDetailsChangeState>(), OrderDetailUiManager by orderDetailUiManager {
    /**
     * Only this class can replace the order, but cancelOrderAPI changes its fields in place, so
     * holders of the same instance see those changes.
     */
    var productOrder: ProductOrder? = null
        private set
    var alertsInfo: AlertsInfo? = null
    var position: Int = 0

    fun setOrderId(orderID: String) {
        productOrder = getProductOrder(orderID)
    }

    fun accountStatus(): AccountStatus  {
        return appCompositeRepository.accountStatus()
    }

    fun cancelOrderAPI() {
        if (IntentUtils.isNullOrEmpty(productOrder?.id)) {
            return
        }

        setState(OrderDetailsChangeState.Loading)
        // Launching in viewModelScope ties the cancel request to the view model's lifetime.
        viewModelScope.launch(coroutineContext) {
            // The state is set again for each boolean the flow emits, with true taken as a
            // successful cancel.
            appCompositeRepository.cancelOrder(productOrder?.id).collect {
                if (it) {
                    // status 2 marks the order as cancelled
                    productOrder?.statusEx = 2
                    // Stamps the cancel date locally with the YYYY_MM_DD pattern, so the screen
                    // can show it without fetching the order again.
                    productOrder?.orderCancelDate = g_2.g0().F(
                        b_2.h(
                            DateUtils.DateFormat.YYYY_MM_DD.pattern()))
                    setState(OrderDetailsChangeState.Success)

                } else {
                    setState(OrderDetailsChangeState.Error)
                }
            }
        }
    }

    fun disconnectItems(): List<Disconnect>? {
        // A null productOrder also returns here, because null is not equal to 1.
        if (productOrder?.statusEx != 1) {
            return null
        }

        val itemLists = ArrayList<Disconnect>()
        itemLists.add(Disconnect(ChangeItemType.HEADER))
        // Only the statusEx 1 branch exists, and the guard above ensures it is taken, so the
        // header is never returned alone.
        when (productOrder?.statusEx) {
            1 -> {
                var modelItem = Disconnect()

                modelItem.listViewTypes = ChangeItemType.ITEM_ONE
                modelItem.title = "Disconnect Date"
                modelItem.description =
                    DateUtils.formatDate(
                        productOrder?.orderDueDate,
                        DateUtils.DateFormat.EEEE_MMMM_D,
                        true) ?: ""
                // The date row carries the action code from rescheduleAppointmentFlow, so that
                // code is worked out each time the list is built.
                modelItem.rescheduleAppointmentFlow = rescheduleAppointmentFlow()
                itemLists.add(modelItem)

                modelItem = Disconnect()
                modelItem.listViewTypes = ChangeItemType.ITEM_TWO
                modelItem.title = "Service Address"
                modelItem.description =
                    appCompositeRepository.serviceAddress() ?: ""
                // Each divider is added before its row, which gives the order header, date,
                // divider, address, divider, services.
                itemLists.add(Disconnect(ChangeItemType.DIVIDER))
                itemLists.add(modelItem)

                modelItem = Disconnect()
                modelItem.listViewTypes = ChangeItemType.ITEM_TWO
                modelItem.title = "Services Being Disconnected"
                modelItem.description =
                    productOrder?.disconnectedServices?.let {
                        // A null disconnectedServices keeps the row and shows an empty
                        // description.
                        IntentUtils.concat(it)
                    } ?: ""
                itemLists.add(Disconnect(ChangeItemType.DIVIDER))
                itemLists.add(modelItem)
            }
        }
        return itemLists
    }

    fun disconnectEquipment(): List<DisconnectEquipment>? {
        if (productOrder?.statusEx != 1) return null

        // Ownership types 3 and 1 get no equipment section. Any other value, including null, gets
        // a header plus one return-notice row.
        if (productOrder?.modemOwnershipType == 3
            || productOrder?.modemOwnershipType == 1) return null

        val itemLists = ArrayList<DisconnectEquipment>()
        itemLists.add(DisconnectEquipment(ChangeItemType.HEADER))
        var modelItem = DisconnectEquipment()
        modelItem.listViewTypes = ChangeItemType.ITEM_ONE
        modelItem.title = "Returning Leased Equipment"
        modelItem.description =
            "To avoid a non-return fee of up to \$200 per piece of equipment, all leased equipment should be returned within 30 days of services being disconnected."
        itemLists.add(modelItem)
        return itemLists
    }

    /**
     * The code is checked in this order. It is 4 for orderType 2 on a suspended account, and 3
     * when the due date compares as AFTER today. Otherwise it is 1 or 2, depending on whether the
     * repository reports the order as reschedulable. For example, orderType 2 on an account that
     * is not suspended skips the first check, and an AFTER date then gives 3.
     */
    fun rescheduleAppointmentFlow(): Int {
        // suspended account
        if (productOrder?.orderType == 2
            && accountStatus() == AccountStatus.SUSPENDED
        ) {
            return 4
        }
        return when (DateUtils.compareToToday(DateUtils.parseDate(productOrder?.orderDueDate))) {
            DateUtils.DateComparison.AFTER -> 3
            else -> {
                return if (appCompositeRepository.isReschedulable()) 1
                else 2
            }
        }
    }

    fun disconnectServiceAddresses(): List<DisconnectServiceAddress>? {
        // Only statusEx 2 orders, such as one just cancelled by cancelOrderAPI, get these rows.
        // The leading divider separates them from the content above.
        if (productOrder?.statusEx != 2) {
            return null
        }

        val itemLists = ArrayList<DisconnectServiceAddress>()
        itemLists.add(DisconnectServiceAddress(ChangeItemType.DIVIDER))
        itemLists.add(
            DisconnectServiceAddress(
                ChangeItemType.ITEM_ONE,
                "Service Address",
                appCompositeRepository.serviceAddress() ?: ""
            )
        )
        return itemLists
    }
}
