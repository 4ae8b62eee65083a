/*
 * Shows the details of one order as a stack of list sections inside a single RecyclerView, backed
 * by a fragment-scoped OrderDetailsViewModel and an activity-scoped MainViewModel. onViewCreated
 * loads the order named by the AlertsInfo kept in PrefsStore, builds the sections through
 * setupAdapters, then registers the dialog result listener, two LiveData observers and a back
 * handler, and records page analytics. Taps reach adapter callback objects, which record an
 * analytics action and then open a web page, navigate, show a cancel confirmation dialog or ask
 * MainViewModel for a due date change. A confirmed cancel calls cancelOrderApi, and
 * observeCancelStatus rebuilds every section when the call succeeds.
 */
package com.galnodex.ctl_droid_wrap.presentation.orderdetail

import adapter.ChangesToServiceAdapter as ChangesAdapter
import adapter.EquipmentOnlyAdapter
import adapter.EquipmentBelreNiaAdapter
import adapter.EquipmentTechInstallAdapter
import adapter.OrderDetailsOverViewAdapter
import adapter.ScheduleDetailsTechInstallAdapter
import adapter.ScheduleDetailsTechInstallAdapter2
import analytics.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.NavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import app.base.ScreenController
import com.galnodex.ctl_droid_wrap.R
import com.galnodex.ctl_droid_wrap.model.AlertsInfo
import com.galnodex.ctl_droid_wrap.model.TechnicianInfo
import com.galnodex.ctl_droid_wrap.model.uiModel.ProfileType
import com.galnodex.ctl_droid_wrap.presentation.home.activities.MainViewModel
import app.util.DateUtils
import app.util.DialogLauncher
import app.util.PairHolder as Pair
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.OrderDetailsExtBinding
import app.billing.orderdetail.OrderDetailsHiltFragmentBase
import app.billing.orderdetail.TechLocationActionFactory
import app.helpers.BrowserLauncher
import app.helpers.NavigationHelper
import javax.inject.Inject
import app.adapter.AppointmentMessagesAdapter
import app.network.api.CallStatus
import app.prefs.PrefsStore
import app.ui.Outcome
import app.ui.ToolbarTitleVisibilityListener

/**
 * Hilt supplies analyticsManager before the fragment is used. The view model type comes from the
 * base class, but the instance is assigned in onViewCreated. No method here may read viewModel
 * before that point.
 */
@AndroidEntryPoint
class OrderDetailsFragmentKt : OrderDetailsHiltFragmentBase<OrderDetailsViewModel>() {
    /**
     * Set in onCreateView. Reading it before then throws UninitializedPropertyAccessException, so
     * setupToolbar and setupAdapters must run after the view is created.
     */
    private lateinit var binding: OrderDetailsExtBinding
    /**
     * Created in onViewCreated. Each section adapter is appended to it, and the order of
     * addAdapter calls is the order of the sections on screen.
     */
    private lateinit var concatAdapter: ConcatAdapter
    private lateinit var navigationController: NavController
    /**
     * Scoped to the activity, so the change due date response and the appointment message call
     * status outlive this fragment's view.
     */
    private lateinit var mainViewModel: MainViewModel

    @Inject
    lateinit var analyticsManager: AnalyticsTracker
    /**
     * Stays null when the host activity is not a ScreenController. Every use goes through ?., so
     * the loading indicator calls are then skipped.
     */
    private var orderCallback: ScreenController? = null
    /**
     * The section adapter fields remember the adapters from the last build so setupAdapters can
     * remove them before adding new ones. A field keeps its adapter even when a later build leaves
     * that section out. ConcatAdapter.removeAdapter returns false and changes nothing for an
     * adapter it does not hold.
     */
    private var statusAdapter: OrderDetailsOverViewAdapter? = null
    private var techScheduleAdapter: ScheduleDetailsTechInstallAdapter2? = null
    private var returnShippingAdapter: EquipmentTechInstallAdapter? = null
    private var appointmentMessagesAdapter: AppointmentMessagesAdapter? = null
    private var changeStartDateAdapter: ScheduleDetailsTechInstallAdapter? = null
    private var belreNiaAdapter: EquipmentBelreNiaAdapter? = null
    private var equipmentOnlyAdapter: EquipmentOnlyAdapter? = null
    private var changesAdapter: ChangesAdapter? = null

    /*
    * Cancel the order or open the chat, depending on the cancel flow of the order
    */
    private val statusListener =
        object : OrderDetailsOverViewAdapter.OrderDetailsOverViewCallback {
            // A flow value of 1 offers an in-app cancel and 2 sends the user to chat. The product
            // type picks the analytics label and, for flow 1, the dialog to show. For example,
            // flow 1 on product type 2 records the self install action and opens
            // showBelreNiaCancelDialog. A null or unknown flow does nothing. An unknown product
            // type with flow 1 does nothing either.
            override fun onCancelFlowSelected(integer: Int?) {
                if (integer == 1) {
                    when (viewModel.order?.productOrderType) {
                        1 -> {
                            analyticsManager.trackAction(
                                getScreenName(),
                                "alert|details|recent_order:eligible_to_cancel_order:tech_install|button|cancel_order"
                            )
                            showTechInstallCancelDialog()
                        }
                        2 -> {
                            analyticsManager.trackAction(
                                getScreenName(),
                                "alert|details|recent_order:eligible_to_cancel_order:self_install|button|cancel_order"
                            )
                            showBelreNiaCancelDialog()
                        }
                        3 -> {
                            analyticsManager.trackAction(
                                getScreenName(),
                                "alert|details|recent_order:eligible_to_cancel_order:equipment_only|button|cancel_order"
                            )
                            showEquipmentOnlyCancelDialog()
                        }
                    }
                } else if (integer == 2) {
                    when (viewModel.order?.productOrderType) {
                        1 -> {
                            analyticsManager.trackAction(
                                getScreenName(),
                                "alert|details|recent_order:chat_to_cancel_order:tech_install|button|chat_to_cancel_order"
                            )
                        }
                        2 -> {
                            analyticsManager.trackAction(
                                getScreenName(),
                                "alert|details|recent_order:chat_to_cancel_order:self_install|button|chat_to_cancel_order"
                            )
                        }
                        3 -> {
                            analyticsManager.trackAction(
                                getScreenName(),
                                "alert|details|recent_order:chat_to_cancel_order:equipment_only|button|chat_to_cancel_order"
                            )
                        }
                    }
                    // For flow 2 the chat page opens even when no product type matched above.
                    // activity is null once the fragment is detached, and then nothing opens.
                    activity?.let { BrowserLauncher.open(it, "https://www.isp.example/home/help/chat.html") }
                }
            }
        }

    private val techScheduleListener =
        object : ScheduleDetailsTechInstallAdapter2.TechInstallCallback {
            // Flow 1 starts the due date change in the app and flow 2 opens chat. Any other value
            // does nothing.
            override fun onRescheduleFlowSelected(integer: Int?) {
                if (integer == 1) {
                    analyticsManager.trackAction(
                        getScreenName(),
                        "alert|details|recent_order:schedule_details|button|reschedule_appointment"
                    )
                    // This must be set before requestChangeDueDate. openChangeDueDateUrl reads
                    // selectedIndex when the response arrives, and only 1 or 2 produce a URL
                    // there.
                    viewModel.selectedIndex = 2
                    mainViewModel.requestChangeDueDate()
                } else if (integer == 2) {
                    analyticsManager.trackAction(
                        getScreenName(),
                        "alert|details|recent_order:schedule_details|button|chat_to_reschedule"
                    )
                    activity?.let { BrowserLauncher.open(it, "https://www.isp.example/home/help/chat.html") }
                }
            }

            // Builds a TechnicianInfo from the order's appointment window and the profile type. It
            // is then placed in PrefsStore under "tech-location", and only after that does the app
            // navigate to the technician location destination.
            override fun onTechLocationClick() {
                analyticsManager.trackAction(
                    getScreenName(),
                    "alert|details|recent_order:schedule_details|button|view_technicians_location"
                )
                val startTime = viewModel.order?.techDispatchAppointmentStartTime
                val endTime = viewModel.order?.techDispatchAppointmentEndTime
                val technicianInfo = TechnicianInfo()
                technicianInfo.profileType = mainViewModel.getProfileType()
                technicianInfo.isByom = viewModel.order?.isByom ?: false
                // The time is formatted with DateFormat2.H_MM_A. A null result from
                // formatStringWithZone becomes an empty string, so a missing appointment time is
                // stored as "" and never as null.
                technicianInfo.startTime =
                    DateUtils.formatStringWithZone(startTime, DateUtils.DateFormat2.H_MM_A, true) ?: ""
                technicianInfo.finishTime =
                    DateUtils.formatStringWithZone(endTime, DateUtils.DateFormat2.H_MM_A, true) ?: ""
                technicianInfo.timeZone = viewModel.order?.techDispatchAppointmentEndTime ?: ""
                technicianInfo.technicianId = viewModel.getRepositoryString()
                PrefsStore.getInstance().put("tech-location", technicianInfo)
                NavigationHelper.navigate(
                    navigationController,
                    TechLocationActionFactory.createTechLocationAction()
                )
            }

            override fun onChatClick() {
                analyticsManager.trackAction(
                    getScreenName(),
                    "alert|details|recent_order|info_message_box|link|chat_to_reschedule"
                )
                activity?.let { BrowserLauncher.open(it, "https://www.isp.example/home/help/chat.html") }
            }
        }

    private val returnShippingListener =
        object : EquipmentTechInstallAdapter.EquipmentTechInstallCallback {
            override fun onReturnClicked() {
                val action =
                    "alert|details|recent_order:tech_install|link|get_a_free_return_shipping_label"
                analyticsManager.trackAction("alert|details|recent_order", action)
                activity?.let {
                    BrowserLauncher.open(
                        it,
                        "https://www.isp.example/home/help/internet/modems-and-routers/how-to-pack-and-return-the-modem.html"
                    )
                }
            }
        }

    /**
     * Refresh runs in three steps: reset the shared call status, show the list built for the
     * INTERMEDIATE status at once, then start a new fetch with the order's status text and dates.
     */
    private val messagesListener = AppointmentMessagesAdapter.OnRefreshListener {
        analyticsManager.trackAction(
            getScreenName(),
            "alert|details|recent_order:appointment_messages|icon|refresh"
        )
        // The reset comes first so the status MainViewModel holds no longer reflects the previous
        // call while the new one is pending.
        mainViewModel.updateAppointmentMessageApiStatus(CallStatus.NOT_INVOKED)
        // show the messages in their intermediate (refreshing) state
        appointmentMessagesAdapter?.submitList(
            viewModel.buildMessageItems(CallStatus.INTERMEDIATE)
        )
        mainViewModel.fetchAppointmentMessages(
            viewModel.getStatusText(),
            viewModel.order?.createDate,
            viewModel.getCompletedOrCancelledDate()
        )
    }

    private val changeStartDateListener =
        object : ScheduleDetailsTechInstallAdapter.ScheduleDetailsTechInstallCallback {
            // Change start date uses the same due date path as reschedule. The only difference is
            // selectedIndex 1 instead of 2, and both values lead to the same URL choice in
            // openChangeDueDateUrl.
            override fun onStartDateFlowSelected(integer: Int?) {
                if (integer == 1) {
                    analyticsManager.trackAction(
                        "alert|details|recent_order",
                        "alert|details|recent_order:change_start_date|button|change_start_date"
                    )
                    viewModel.selectedIndex = 1
                    mainViewModel.requestChangeDueDate()
                } else if (integer == 2) {
                    analyticsManager.trackAction(
                        "alert|details|recent_order",
                        "alert|details|recent_order:chat_to_change_start_date|button|chat_to_change_start_date"
                    )
                    activity?.let { BrowserLauncher.open(it, "https://www.isp.example/home/help/chat.html") }
                }
            }
        }

    private val belreNiaListener =
        object : EquipmentBelreNiaAdapter.EquipmentBelreNiaCallBack {
            // statusEx 1, 2 and 3 choose the in progress, canceled and completed labels, the same
            // pairing trackOrderStatus uses. Other values record nothing, but the tracking page
            // still opens.
            override fun onTrackShipment(orderId: String?) {
                when (viewModel.order?.statusEx) {
                    3 -> analyticsManager.trackAction(
                        getScreenName(),
                        "alert|details|recent_order:self_install_completed_track_shipment|button|track_shipment"
                    )

                    1 -> analyticsManager.trackAction(
                        getScreenName(),
                        "alert|details|recent_order:self_install_in_progress_track_shipment|button|track_shipment"
                    )

                    2 -> analyticsManager.trackAction(
                        getScreenName(),
                        "alert|details|recent_order:self_install_canceled_track_shipment|button|track_shipment"
                    )
                }

                // orderId is appended unchanged. Kotlin's String plus turns a null argument into
                // the text "null".
                activity?.let { BrowserLauncher.open(it, "https://www.ups.com/track?loc=en_US&tracknum=" + orderId) }
            }

            override fun onLearnMoreClick() {
                analyticsManager.trackAction(
                    "alert|details|recent_order",
                    "alert|details|recent_order:self_install_in_progress_learn_about_using_byom|link|learn_about_using_byom"
                )
                activity?.let {
                    BrowserLauncher.open(
                        it,
                        "https://www.isp.example/home/help/internet/modems-and-routers/" +
                            "third-party-modem-support-and-settings/self-install-your-own-modem.html"
                    )
                }
            }

            // The in-progress status 1 has no label here. The return instructions page opens for
            // every status.
            override fun onFooterClick() {
                when (viewModel.order?.statusEx) {
                    3 -> analyticsManager.trackAction(
                        getScreenName(),
                        "alert|details|recent_order:self_install_completed_get_shipping_label|link|get_a_free_return_shipping_label"
                    )

                    2 -> analyticsManager.trackAction(
                        getScreenName(),
                        "alert|details|recent_order:self_install_canceled_get_shipping_label|link|get_a_free_return_shipping_label"
                    )
                }

                activity?.let {
                    BrowserLauncher.open(
                        it,
                        "https://www.isp.example/home/help/internet/modems-and-routers/how-to-pack-and-return-the-modem.html"
                    )
                }
            }

            override fun onSetupModemClick() {
                analyticsManager.trackAction(
                    getScreenName(),
                    "alert|details|recent_order:self_install_completed_track_shipment:equipment|link|set_up_your_new_isp_modem"
                )
                // The controller is looked up again from this fragment rather than read from
                // navigationController.
                navigateToBelreNia(NavHostFragment.findNavController(this@OrderDetailsFragmentKt))
            }
        }

    private val equipmentOnlyListener =
        object : EquipmentOnlyAdapter.EquipmentOnlyCallBack {
            // Mirrors the self install callbacks with equipment-only labels: statusEx picks the
            // label, and the tracking page opens whatever the status.
            override fun onTrackShipment(orderId: String?) {
                when (viewModel.order?.statusEx) {
                    3 -> analyticsManager.trackAction(
                        getScreenName(),
                        "alert|details|recent_order:equipment_only_completed_track_shipment|button|track_shipment|button|track_shipment"
                    )

                    1 -> analyticsManager.trackAction(
                        getScreenName(),
                        "alert|details|recent_order:equipment_only_in_progress_track_shipment|button|track_shipment"
                    )

                    2 -> analyticsManager.trackAction(
                        getScreenName(),
                        "alert|details|recent_order:equipment_only_canceled_track_shipment|button|track_shipment"
                    )
                }

                activity?.let { BrowserLauncher.open(it, "https://www.ups.com/track?loc=en_US&tracknum=" + orderId) }
            }

            override fun onSetupModemClick() {
                analyticsManager.trackAction(
                    getScreenName(),
                    "alert|details|recent_order:equipment|link|set_up_your_new_isp_modem"
                )
                navigateToBelreNia(NavHostFragment.findNavController(this@OrderDetailsFragmentKt))
            }

            // As in the self install footer, only statuses 3 and 2 record an action before the
            // return page opens.
            override fun onFooterClick() {
                when (viewModel.order?.statusEx) {
                    3 -> analyticsManager.trackAction(
                        getScreenName(),
                        "alert|details|recent_order:equipment_only_completed_get_shipping_label|link|get_a_free_return_shipping_label"
                    )

                    2 -> analyticsManager.trackAction(
                        getScreenName(),
                        "alert|details|recent_order:equipment_only_canceled_get_shipping_label|link|get_a_free_return_shipping_label"
                    )
                }

                activity?.let {
                    BrowserLauncher.open(
                        it,
                        "https://www.isp.example/home/help/internet/modems-and-routers/how-to-pack-and-return-the-modem.html"
                    )
                }
            }
        }

    private var tag = "OrderDetailsFragmentKt"
    /**
     * Gives a fixed page name. It is used both as the first argument of most trackAction calls and
     * as the page tracked on view creation.
     */
    fun getScreenName(): String {
        return "alert|details|recent_order"
    }

    /**
     * requestKey is both the key the cancel dialogs reply under and the key registerResultListener
     * listens on. If the two differ, confirmations are never received. identifierKey carries the
     * dialog's code in the reply.
     */
    private val requestKey = "OrderDetailsFragmentKt"
    private val identifierKey = "identifier-key"
    private val uniqueIdentifierKey = "unique-identifier"
    /**
     * These codes equal the productOrderType values that setupAdapters dispatches on: 1 tech
     * install, 2 self install, 3 equipment only. registerResultListener uses them to tell which
     * dialog replied.
     */
    private val techInstallCode = 1
    private val belreNiaCode = 2
    private val equipmentOnlyCode = 3
    /**
     * Packs an index and a unique identifier into a Bundle and posts it under the given key. The
     * back handler uses this to answer the screen that opened this one.
     */
    private fun sendFragmentResult(key: String, index: Int, uniqueIdentifier: String) {
        val result = Bundle()
        result.putInt(identifierKey, index)
        result.putString(uniqueIdentifierKey, uniqueIdentifier)
        parentFragmentManager.setFragmentResult(key, result)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base implementation is still called, but its returned view is dropped in favour of
        // the inflated binding root.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = OrderDetailsExtBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Hands the order details title to ToolbarTitleVisibilityListener, which reacts to app bar
     * offset changes. It also puts the same text in amountView and hides statusView, which this
     * screen does not use.
     */
    private fun setupToolbar() {
        binding.appBarLayout.addOnOffsetChangedListener(
            ToolbarTitleVisibilityListener(binding.titleView, getString(R.string.order_details))
        )

        binding.amountView.text = getString(R.string.order_details)
        binding.statusView.visibility = View.GONE
    }

    /**
     * The host activity is used as the screen controller when it implements it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException when the host is not a ScreenController. It is caught
        // here, and orderCallback keeps its previous value.
        try {
            orderCallback = context as ScreenController
        } catch (e: Exception) {
        }
    }

    /**
     * Runs on view creation and again after a successful cancel, so the order may have changed
     * between calls. Removing the old adapters first stops sections from appearing twice. Each new
     * section reads concatAdapter.adapters.size right after it is added, which gives its 1-based
     * position: the overview gets 1, and the next section gets 2.
     */
    private fun setupAdapters() {
        // The animator and the adapter are reassigned on every rebuild. Assigning the same
        // ConcatAdapter again leaves its contents unchanged.
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.adapter = concatAdapter
        // remove the adapters added before, before adding them again
        statusAdapter?.let { concatAdapter.removeAdapter(it) }
        techScheduleAdapter?.let { concatAdapter.removeAdapter(it) }
        returnShippingAdapter?.let { concatAdapter.removeAdapter(it) }
        appointmentMessagesAdapter?.let { concatAdapter.removeAdapter(it) }
        changeStartDateAdapter?.let { concatAdapter.removeAdapter(it) }
        belreNiaAdapter?.let { concatAdapter.removeAdapter(it) }
        equipmentOnlyAdapter?.let { concatAdapter.removeAdapter(it) }
        changesAdapter?.let { concatAdapter.removeAdapter(it) }
        // show the overview for the order, regardless of product type
        val adapter = OrderDetailsOverViewAdapter(statusListener)
        concatAdapter.addAdapter(adapter)
        adapter.setColorIndex(concatAdapter.adapters.size)
        // The overview appears for every order, including product types that match no branch
        // below. Those orders show only this section.
        adapter.submitList(viewModel.getOrderDetailsModels())
        statusAdapter = adapter
        when (viewModel.order?.productOrderType) {
            1 -> {
                setupTechInstallAdapters()
            }

            2 -> {
                setupBelreNiaAdapters()
            }

            3 -> {
                setupEquipmentOnlyAdapters()
            }
        }
    }

    /**
     * Each optional section is added only when the view model returns a non-null list, so
     * positions shift. With both lists the equipment section gets row index 2 and changes gets 3.
     * Without equipment, changes gets 2.
     */
    private fun setupEquipmentOnlyAdapters() {
        viewModel.getEquipmentForStatus()?.let {
            val equipmentOnlyAdapter = EquipmentOnlyAdapter(equipmentOnlyListener)
            concatAdapter.addAdapter(equipmentOnlyAdapter)
            equipmentOnlyAdapter.setRowIndex(concatAdapter.adapters.size)
            equipmentOnlyAdapter.submitList(it)
            this.equipmentOnlyAdapter = equipmentOnlyAdapter
        }

        viewModel.getChangesForOrder()?.let {
            val changesAdapter = ChangesAdapter()
            concatAdapter.addAdapter(changesAdapter)
            changesAdapter.setBackgroundIndex(concatAdapter.adapters.size)
            changesAdapter.submitList(it)
            this.changesAdapter = changesAdapter
        }
    }

    /**
     * The start date schedule section is added whether or not its list is null, so it always takes
     * position 2. The equipment and changes sections follow only when their lists are non-null.
     */
    private fun setupBelreNiaAdapters() {
        val scheduleList = viewModel.getBelreNiaSchedule()
        val scheduleTechInstallAdapter2 =
            ScheduleDetailsTechInstallAdapter(changeStartDateListener)
        concatAdapter.addAdapter(scheduleTechInstallAdapter2)
        scheduleTechInstallAdapter2.setColorIndex(concatAdapter.adapters.size)
        scheduleTechInstallAdapter2.submitList(scheduleList)
        // The adapter is stored in changeStartDateAdapter so the next rebuild can remove it.
        changeStartDateAdapter = scheduleTechInstallAdapter2
        // Equipment
        viewModel.getEquipmentList()?.let {
            val equipmentBelreNiaAdapter = EquipmentBelreNiaAdapter(belreNiaListener)
            concatAdapter.addAdapter(equipmentBelreNiaAdapter)
            equipmentBelreNiaAdapter.setRowIndex(concatAdapter.adapters.size)
            equipmentBelreNiaAdapter.submitList(it)
            belreNiaAdapter = equipmentBelreNiaAdapter
        }

        viewModel.getChangesForOrder()?.let {
            val changesAdapter = ChangesAdapter()
            concatAdapter.addAdapter(changesAdapter)
            changesAdapter.setBackgroundIndex(concatAdapter.adapters.size)
            changesAdapter.submitList(it)
            this.changesAdapter = changesAdapter
        }
    }

    /**
     * Adds schedule, return shipping and changes sections when their lists exist, then adds the
     * appointment messages section last.
     */
    private fun setupTechInstallAdapters() {
        viewModel.getTechInstallSchedule()?.let {
            val scheduleTechInstallAdapter2 = ScheduleDetailsTechInstallAdapter2(techScheduleListener)
            concatAdapter.addAdapter(scheduleTechInstallAdapter2)
            scheduleTechInstallAdapter2.setColorIndex(concatAdapter.adapters.size)
            scheduleTechInstallAdapter2.submitList(it)
            techScheduleAdapter = scheduleTechInstallAdapter2
        }

        // The return shipping section is built from the cancelled device list and appears only
        // when that list is non-null.
        viewModel.buildCancelledDeviceList()?.let {
            val returnShippingAdapter = EquipmentTechInstallAdapter(returnShippingListener)
            concatAdapter.addAdapter(returnShippingAdapter)
            returnShippingAdapter.setColorIndex(concatAdapter.adapters.size)
            returnShippingAdapter.submitList(it)
            this.returnShippingAdapter = returnShippingAdapter
        }

        viewModel.getChangesForOrder()?.let {
            val changesAdapter = ChangesAdapter()
            concatAdapter.addAdapter(changesAdapter)
            changesAdapter.setBackgroundIndex(concatAdapter.adapters.size)
            changesAdapter.submitList(it)
            this.changesAdapter = changesAdapter
        }

        val messageList = viewModel.buildMessageItems(mainViewModel.appointmentMessageApiStatus)
        // PREVENT_WHEN_EMPTY makes RecyclerView wait to restore saved scroll state until this
        // adapter has items. Messages arrive after a fetch, so the list starts empty.
        appointmentMessagesAdapter = AppointmentMessagesAdapter(messagesListener).apply {
            stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }
        // Here setColorIndex runs before addAdapter, so the index is the number of sections
        // already present. With overview and schedule only, that gives 2 for what is the third
        // section.
        appointmentMessagesAdapter?.setColorIndex(concatAdapter.adapters.size)
        appointmentMessagesAdapter?.let { concatAdapter.addAdapter(it) }
        // Fills the messages section and records whether any messages exist.
        renderAppointmentMessages()
    }

    /**
     * Records several pages in one go: the canceled page, a prepaid or postpaid page chosen by
     * profile type, and the track shipment and shipping label pages.
     */
    private fun trackEquipmentOnlyCanceled() {
        analyticsManager.trackPage("alert|details|recent_order:equipment_only_canceled")
        if (viewModel.getProfileType() == ProfileType.PRE_PAID) {
            analyticsManager.trackPage("alert|details|recent_order:equipment_only_canceled_prepaid")
        } else {
            analyticsManager.trackPage("alert|details|recent_order:equipment_only_canceled_postpaid")
        }
        analyticsManager.trackPage("alert|details|recent_order:equipment_only_canceled_track_shipment")
        analyticsManager.trackPage("alert|details|recent_order:equipment_only_canceled_get_shipping_label")
    }

    private fun trackEquipmentOnlyCompleted() {
        analyticsManager.trackPage("alert|details|recent_order:equipment_only_completed")
        analyticsManager.trackPage("alert|details|recent_order:equipment_only_completed_track_shipment|button|track_shipment")
        // Ownership type 3 records only the first two pages. Every other value, null included,
        // also records the returning equipment and shipping label pages.
        when (viewModel.order?.modemOwnershipType) {
            3 -> Unit
            else -> {
                analyticsManager.trackPage("alert|details|recent_order:equipment_only_completed_with_returning_equipment")
                analyticsManager.trackPage("alert|details|recent_order:equipment_only_completed_get_shipping_label")
            }
        }
    }

    private fun trackEquipmentOnlyInProgress() {
        analyticsManager.trackPage("alert|details|recent_order:equipment_only_in_progress")

        // Cancel flow 1 records the eligible-to-cancel page and 2 the chat-to-cancel page. Any
        // other value records neither.
        when (viewModel.getCancelOrderFlow()) {
            1 -> {
                analyticsManager.trackPage("alert|details|recent_order:eligible_to_cancel_order:equipment_only")
            }

            2 -> {
                analyticsManager.trackPage("alert|details|recent_order:chat_to_cancel_order:equipment_only")
            }
        }
        analyticsManager.trackPage("alert|details|recent_order:equipment_only_in_progress_track_shipment")
    }

    /**
     * Page tracking for each of the cases that can apply to an order
     */
    private fun trackOrderStatus() {
        // Pages are chosen by product type and then by statusEx. Combinations not listed, or a
        // null order, record nothing. This runs at view creation and again after a successful
        // cancel, so the page set reflects the rebuilt order.
        when (viewModel.order?.productOrderType) {
            1 -> {
                when (viewModel.order?.statusEx) {
                    1 -> {
                        trackTechInstallInProgress()
                    }

                    2 -> {
                        trackTechInstallCanceled()
                    }
                    3 -> {
                        trackTechInstallCompleted()
                    }
                }
            }

            2 -> {
                when (viewModel.order?.statusEx) {
                    1 -> {
                        trackBelreNiaInProgress()
                    }

                    2 -> {
                        trackBelreNiaCanceled()
                    }

                    3 -> {
                        trackBelreNiaCompleted()
                    }
                }
            }

            3 -> {
                when (viewModel.order?.statusEx) {
                    3 -> {
                        trackEquipmentOnlyCompleted()
                    }

                    1 -> {
                        trackEquipmentOnlyInProgress()
                    }

                    2 -> {
                        trackEquipmentOnlyCanceled()
                    }
                }
            }
        }
    }

    private fun trackBelreNiaCanceled() {
        analyticsManager.trackPage("alert|details|recent_order:self_install_canceled")
        if (viewModel.getProfileType() == ProfileType.PRE_PAID) {
            analyticsManager.trackPage("alert|details|recent_order:self_install_canceled_prepaid")
        } else {
            analyticsManager.trackPage("alert|details|recent_order:self_install_canceled_postpaid")
        }
        // The shipping label and track shipment pages are recorded only when isByomWithoutTracking
        // is false.
        if (!viewModel.isByomWithoutTracking()) {
            analyticsManager.trackPage("alert|details|recent_order:self_install_canceled_get_shipping_label")
            analyticsManager.trackPage("alert|details|recent_order:self_install_canceled_track_shipment")
        }
    }

    /**
     * One of the two equipment pages is recorded, chosen by isByomWithoutTracking. The returning
     * equipment and shipping label pages follow in both cases.
     */
    private fun trackBelreNiaCompleted() {
        if (viewModel.isByomWithoutTracking()) {
            // with BYOM
            analyticsManager.trackPage("alert|details|recent_order:self_install_completed_with_byom_equipment")
        } else {
            // with CTL Equipment
            analyticsManager.trackPage("alert|details|recent_order:self_install_completed_with_ctl_equipment")
            // track shipment
            analyticsManager.trackPage("alert|details|recent_order:self_install_completed_track_shipment")
        }
        // returning equipment
        analyticsManager.trackPage("alert|details|recent_order:self_install_completed_with_returning_equipment")
        analyticsManager.trackPage("alert|details|recent_order:self_install_completed_get_shipping_label")
    }

    /**
     * Ownership type 4 skips both equipment-related blocks. The cancel flow and start date flow
     * pages are still recorded for it.
     */
    private fun trackBelreNiaInProgress() {
        when (viewModel.order?.modemOwnershipType) {
            4 -> {
                // nothing is tracked for this ownership type
            }
            else -> {
                if (viewModel.isByomWithoutTracking()) {
                    // with BYOM
                    analyticsManager.trackPage("alert|details|recent_order:self_install_in_progress_with_byom_equipment")
                } else {
                    // with CTL Equipment
                    analyticsManager.trackPage("alert|details|recent_order:self_install_in_progress_with_ctl_equipment")
                }
            }
        }

        when (viewModel.getCancelOrderFlow()) {
            1 -> {
                // eligible to cancel order
                analyticsManager.trackPage("alert|details|recent_order:eligible_to_cancel_order:self_install")
            }

            2 -> {
                // chat to cancel order
                analyticsManager.trackPage("alert|details|recent_order:chat_to_cancel_order:self_install")
            }
        }

        // Start date flow 1 or 2 picks the change page or the chat page. Other values record
        // nothing.
        when (viewModel.getStartDateFlow()) {
            1 -> {
                // change start date
                analyticsManager.trackPage("alert|details|recent_order:change_start_date")
            }

            2 -> {
                // chat to change start date
                analyticsManager.trackPage("alert|details|recent_order:chat_to_change_start_date")
            }
        }

        when (viewModel.order?.modemOwnershipType) {
            4 -> {
                // nothing is tracked for this ownership type
            }
            else -> {
                if (viewModel.isByomWithoutTracking()) { // with BYOM
                    analyticsManager.trackPage("alert|details|recent_order:self_install_in_progress_learn_about_using_byom")
                } else { // with CTL Equip.
                    analyticsManager.trackPage("alert|details|recent_order:self_install_in_progress_track_shipment")
                }
            }
        }
    }

    /**
     * Only one page is recorded, chosen by whether the profile is prepaid.
     */
    private fun trackTechInstallCanceled() {
        if (viewModel.getProfileType() == ProfileType.PRE_PAID) {
            analyticsManager.trackPage("alert|details|recent_order:tech_install_canceled_prepaid")
        } else {
            analyticsManager.trackPage("alert|details|recent_order:tech_install_canceled_postpaid")
        }
    }

    private fun trackTechInstallCompleted() {
        // completed
        analyticsManager.trackPage("alert|details|recent_order:tech_install_completed")

        // Ownership 2 and 4 add a leased equipment page. Other values add nothing after the
        // completed page.
        when (viewModel.order?.modemOwnershipType) {
            2 -> {
                analyticsManager.trackPage("alert|details|recent_order:tech_install_completed_leased_equipment_known_yes")
            }

            4 -> {
                analyticsManager.trackPage("alert|details|recent_order:tech_install_completed_leased_equipment_unknown")
            }

            else -> {
            }
        }
    }

    private fun trackTechInstallInProgress() {
        // Tech install statuses 1 and 3 count as before the appointment day, and 2, 4 and 5 as on
        // or after it. Any other status records neither page.
        when (viewModel.getTechInstallStatus()) {
            1, 3 -> {
                analyticsManager.trackPage("alert|details|recent_order:tech_install_in_progress_before_appointment_day")
            }
            2, 4, 5 -> {
                analyticsManager.trackPage("alert|details|recent_order:tech_install_in_progress_on_or_after_appointment_day")
            }
        }

        when (viewModel.getCancelOrderFlow()) {
            1 -> {
                // ELIGIBLE CANCEL
                analyticsManager.trackPage("alert|details|recent_order:eligible_to_cancel_order:tech_install")
            }

            2 -> {
                // CHAT TO CANCEL
                analyticsManager.trackPage("alert|details|recent_order:chat_to_cancel_order:tech_install")
            }
        }

        // only when the technician location button is shown
        if (viewModel.isTechArrivalButtonVisible()) {
            analyticsManager.trackPage("alert|details|recent_order:view_technicians_location")
        }

        // reschedule
        when (viewModel.getRescheduleFlow()) {
            1 -> {
                analyticsManager.trackPage("alert|details|recent_order:reschedule_appointment")
            }

            2 -> {
                analyticsManager.trackPage("alert|details|recent_order:chat_to_reschedule")
            }
        }
    }

    /**
     * The steps run in a fixed order. The view models are fetched before anything reads them,
     * concatAdapter is created before setupAdapters uses it, and the order is loaded before the
     * sections and analytics read its fields. The observers and listeners are attached after the
     * first build.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This assigns the view model property that the base class declares. The instance is
        // scoped to this fragment.
        viewModel = ViewModelProvider(this).get(OrderDetailsViewModel::class.java)
        mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)

        navigationController = NavHostFragment.findNavController(this)
        // Isolated view types keep each section's view type ids apart, so two adapters using the
        // same integer do not share ViewHolders.
        val config = ConcatAdapter.Config.Builder()
            .setIsolateViewTypes(true)
            .build()
        concatAdapter = ConcatAdapter(config)
        // The order comes from alert data left in PrefsStore. When the entry is missing or is not
        // an AlertsInfo, nothing is loaded here and alertsInfo stays unset, so the back handler
        // sends no result.
        val info = PrefsStore.getInstance().get<Any>("ALERTS_DATA")
        when {
            info is AlertsInfo -> {
                viewModel.loadOrder(info.uniqueIdentifier)
                viewModel.alertsInfo = info
            }
        }
        analyticsManager.trackPage(getScreenName())
        setupToolbar()
        setupAdapters()
        registerResultListener()
        observeChangeDueDateResponse()
        registerBackPressHandler()
        trackOrderStatus()
        observeCancelStatus()

        // Appointment messages are fetched only for tech install orders, the only type that builds
        // a messages section. The status is reset before the fetch, as in the refresh listener.
        if (viewModel.order?.productOrderType == 1) {
            mainViewModel.updateAppointmentMessageApiStatus(CallStatus.NOT_INVOKED)
            mainViewModel.fetchAppointmentMessages(
                viewModel.getStatusText(),
                viewModel.order?.createDate,
                viewModel.getCompletedOrCancelledDate()
            )
        }
    }

    /**
     * The callback is tied to viewLifecycleOwner, so the dispatcher drops it when the view is
     * destroyed. It posts the alert's result under its dialogRequestKey before navigating up.
     * Without alertsInfo it only navigates up.
     */
    private fun registerBackPressHandler() {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.alertsInfo?.let {
                        sendFragmentResult(it.dialogRequestKey, it.idenfier, it.uniqueIdentifier)
                    }
                    navigationController.navigateUp()
                }
            }
        )
    }

    /**
     * Opens the change due date page in the browser. The encrypted user name is passed on
     * when the response carries one, otherwise the generic entry page is opened.
     */
    private fun openChangeDueDateUrl(dataResponseData: Pair<Boolean, String>) {
        // A user counts as pinned only when the flag is true and the text is non-empty. For
        // example, (true, "abc") gives the login URL carrying "abc", while (true, "") or (false,
        // "abc") gives the generic entry URL.
        val isPinnedUser = if (dataResponseData.first) {
            !dataResponseData.second.isNullOrEmpty()
        } else {
            false
        }
        // selectedIndex 1 or 2, set by the start date or reschedule callbacks, chooses a URL. Any
        // other value gives an empty string, and the check below then opens nothing.
        val url: String = when (viewModel.selectedIndex) {
            1, 2 -> {
                when {
                    isPinnedUser -> {
                        "https://shop.isp.example/ec/login?encryptedusername=" +
                            dataResponseData.second.toString() +
                            "&flow=changeDueDate&source=consmobile"
                    }
                    else -> {
                        "https://eam.isp.example/eam/redirectEntry.do?target=changeDueDate&source=consmobile"
                    }
                }
            }
            else -> ""
        }
        if (url.isNotEmpty()) {
            activity?.let { BrowserLauncher.open(it, url) }
        }
    }

    /**
     * The observer is bound to the view lifecycle. An Empty outcome carries the flag and name pair
     * and opens the due date page. A Success outcome re-renders the appointment messages. Any
     * other outcome is ignored.
     */
    private fun observeChangeDueDateResponse() {
        mainViewModel.changeDueDateResponse
            .observe(viewLifecycleOwner) { response ->
                when (val dataResponse = response.data) {
                    is Outcome.Empty<*> -> {
                        // The cast is unchecked. A value that is not a PairHolder throws
                        // ClassCastException here.
                        openChangeDueDateUrl(
                            dataResponse.value as Pair<Boolean, String>
                        )
                    }
                    is Outcome.Success<*> -> {
                        renderAppointmentMessages()
                    }
                    else -> null
                }
            }
    }

    /**
     * Handles replies from the three cancel dialogs. The code under identifierKey picks the
     * product branch, and "action-type" picks the button: 1001 confirms and 1002 keeps the order.
     * Only 1001 falls through to cancelOrderApi. For example, code 3 with 1001 records the
     * equipment-only confirm action and then cancels.
     */
    private fun registerResultListener() {
        parentFragmentManager.setFragmentResultListener(
            requestKey,
            this
        ) { _, bundle ->
            val requestType = bundle.getInt(identifierKey)
            // A reply without "action-type" reads 0, which reaches the else branch and returns
            // without cancelling.
            val buttonType = bundle.getInt("action-type", 0)
            // property is a val assigned exactly once in each branch. Branches that return early
            // leave it unassigned, which Kotlin allows because it is never read there.
            val property: String
            when (requestType) {
                belreNiaCode ->
                    {
                        property = "alert|details|recent_order:self_install:byom_equipment|modal|confirmation|cancel_order"
                        when (buttonType) {
                            1001 -> {
                                // With ownership type 4 the confirm records no action, but the
                                // code still falls through to cancelOrderApi.
                                when (viewModel.order?.modemOwnershipType) {
                                    4 -> {
                                    }
                                    else -> {
                                        when (viewModel.isByomWithoutTracking()) {
                                            true -> {
                                                analyticsManager.trackAction(
                                                    property,
                                                    "alert|details|recent_order:self_install:byom_equipment|modal|confirmation|cancel_order|button|yes_cancel_order"
                                                )
                                            }
                                            else -> {
                                                analyticsManager.trackAction(
                                                    "alert|details|recent_order:self_install:ctl_equipment|modal|confirmation|cancel_order",
                                                    "alert|details|recent_order:self_install:ctl_equipment|modal|confirmation|cancel_order|button|yes_cancel_order"
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                            // Keep order records an action unless the ownership type is 4, then
                            // returns so nothing is cancelled.
                            1002 -> {
                                when (viewModel.order?.modemOwnershipType) {
                                    4 -> {
                                    }
                                    else -> {
                                        when (viewModel.isByomWithoutTracking()) {
                                            true -> {
                                                analyticsManager.trackAction(
                                                    property,
                                                    "alert|details|recent_order:self_install:byom_equipment|modal|confirmation|cancel_order|link|keep_order"
                                                )
                                            }
                                            else -> {
                                                analyticsManager.trackAction(
                                                    "alert|details|recent_order:self_install:ctl_equipment|modal|confirmation|cancel_order",
                                                    "alert|details|recent_order:self_install:ctl_equipment|modal|confirmation|cancel_order|link|keep_order"
                                                )
                                            }
                                        }
                                    }
                                }
                                return@setFragmentResultListener
                            }
                            else -> return@setFragmentResultListener
                        }
                    }

                equipmentOnlyCode -> {
                    property = "alert|details|recent_order:equipment_only|modal|confirmation|cancel_order"
                    when (buttonType) {
                        1001 -> {
                            analyticsManager.trackAction(
                                property,
                                "alert|details|recent_order:equipment_only|modal|confirmation|cancel_order|button|yes_cancel_order"
                            )
                        }
                        1002 -> {
                            analyticsManager.trackAction(
                                property,
                                "alert|details|recent_order:equipment_only|modal|confirmation|cancel_order|link|keep_order"
                            )
                            return@setFragmentResultListener
                        }
                        else -> return@setFragmentResultListener
                    }
                }

                techInstallCode -> {
                    property = "alert|details|recent_order:tech_install|modal|confirmation|cancel_order"
                    when (buttonType) {
                        1001 -> {
                            analyticsManager.trackAction(
                                property,
                                "alert|details|recent_order:tech_install|modal|confirmation|cancel_order|button|yes_cancel_order"
                            )
                        }
                        1002 -> {
                            analyticsManager.trackAction(
                                property,
                                "alert|details|recent_order:tech_install|modal|confirmation|cancel_order|link|keep_order"
                            )
                            return@setFragmentResultListener
                        }
                        else -> return@setFragmentResultListener
                    }
                }

                else -> return@setFragmentResultListener
            }
            // Reached only when a recognised dialog code replied with button 1001. The cancel
            // result arrives through viewModel.liveData, which observeCancelStatus watches.
            viewModel.cancelOrderApi()
        }
    }

    /**
     * Show turns the loading indicator on. Dismissed means the cancel succeeded: loading goes off,
     * a success page is recorded, and the sections and order analytics are rebuilt. Hide records a
     * failure page and clears loading. Other values are ignored.
     */
    private fun observeCancelStatus() {
        viewModel.liveData.observe(viewLifecycleOwner)
        {
            if (it == VisibilityState.ShowState.INSTANCE) {
                orderCallback?.setLoading(true)
            } else if (it == VisibilityState.DismissedState.INSTANCE) {
                orderCallback?.setLoading(false)
                analyticsManager.trackPage("alert|details|recent_order|cancel_order|success")
                // The rebuild removes the old section adapters first, so the refreshed order
                // replaces the earlier sections instead of adding to them.
                setupAdapters()
                trackOrderStatus()
            } else if (it == VisibilityState.HideState.INSTANCE) {
                orderCallback?.setLoading(false)
                analyticsManager.trackPage("alert|details|recent_order|cancel_order|failure")
                orderCallback?.hideLoading()
            }
        }
    }

    /**
     * Message list
     */
    private fun renderAppointmentMessages() {
        // The rendered page recorded depends only on whether the view model has any appointment
        // messages. A null list counts as no messages.
        when {
            viewModel.getAppointmentMessages().isNullOrEmpty() ->
                analyticsManager.trackPage("alert|details|recent_order:appointment_messages:rendered_no_messages")
            else ->
                analyticsManager.trackPage("alert|details|recent_order:appointment_messages:rendered_with_messages")
        }

        // The status is read before it is reset to NOT_INVOKED, so the list is built for the
        // status the last call reported.
        val lastStatus = mainViewModel.appointmentMessageApiStatus
        // Later renders will see NOT_INVOKED until a new fetch reports another status.
        mainViewModel.updateAppointmentMessageApiStatus(CallStatus.NOT_INVOKED)
        val messageList = viewModel.buildMessageItems(lastStatus)
        appointmentMessagesAdapter?.submitList(messageList)
    }

    /**
     * Records the confirmation page and shows a two-button dialog. The dialog replies under
     * requestKey with equipmentOnlyCode, which sends the answer to the equipment-only branch of
     * registerResultListener. The message text comes from the view model.
     */
    private fun showEquipmentOnlyCancelDialog() {
        analyticsManager.trackPage("alert|details|recent_order:equipment_only|modal|confirmation|cancel_order")
        val title = resources.getString(R.string.cancel_your_order)
        val message = viewModel.getCancelMessage()
        val positiveButtonText = resources.getString(R.string.yes_cancel_order)
        val negativeButtonText = resources.getString(R.string.keep_order)
        DialogLauncher.showMaterialTwoActionsDialog(
            parentFragmentManager,
            requestKey,
            equipmentOnlyCode,
            title, message, positiveButtonText, negativeButtonText
        )
    }

    private fun showBelreNiaCancelDialog() {
        // With ownership type 4 no page is recorded, but the dialog is still shown.
        when (viewModel.order?.modemOwnershipType) {
            4 -> Unit
            else -> {
                when (viewModel.isByomWithoutTracking()) {
                    true -> analyticsManager.trackPage("alert|details|recent_order:self_install:byom_equipment|modal|confirmation|cancel_order")
                    else -> {
                        analyticsManager.trackPage("alert|details|recent_order:self_install:ctl_equipment|modal|confirmation|cancel_order")
                    }
                }
            }
        }
        val title = resources.getString(R.string.cancel_your_order)
        val message = viewModel.getCancelServiceMessage()
        val positiveButtonText = resources.getString(R.string.yes_cancel_order)
        val negativeButtonText = resources.getString(R.string.keep_order)
        // The dialog replies under requestKey with belreNiaCode, which registerResultListener
        // uses to choose the self install branch.
        DialogLauncher.showMaterialTwoActionsDialog(
            parentFragmentManager,
            requestKey,
            belreNiaCode,
            title, message, positiveButtonText, negativeButtonText
        )
    }

    /**
     * Unlike the other two cancel dialogs, this one uses a fixed string resource for its message.
     * It replies with techInstallCode.
     */
    private fun showTechInstallCancelDialog() {
        analyticsManager.trackPage("alert|details|recent_order:tech_install|modal|confirmation|cancel_order")
        val title = resources.getString(R.string.cancel_your_order)
        val message = resources.getString(R.string.cancel_your_order_description)
        val positiveButtonText = resources.getString(R.string.yes_cancel_order)
        val negativeButtonText = resources.getString(R.string.keep_order)
        DialogLauncher.showMaterialTwoActionsDialog(
            parentFragmentManager,
            requestKey,
            techInstallCode,
            title, message, positiveButtonText, negativeButtonText
        )
    }
}
