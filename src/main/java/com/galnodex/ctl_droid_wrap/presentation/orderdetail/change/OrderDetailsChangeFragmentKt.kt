/*
 * Shows one recent order's details as a list built from several RecyclerView adapters joined in a
 * ConcatAdapter, and handles every action on that list. onViewCreated creates the view models and
 * the ConcatAdapter, then calls setupRecycler, which adds a header section plus the sections for
 * the order type (1, 2 or 3, tagged tech_install, self_install and equipment_only in analytics).
 * Button callbacks from the adapters send analytics, open web pages, navigate, or show a
 * confirmation dialog whose answer returns through the fragment result API to handleCancelResult.
 * A confirmed cancel calls the view model, whose state observer rebuilds the list. Reschedule
 * buttons set a change type and then fetch an encrypted username, which the observer turns into a
 * URL.
 */
package com.galnodex.ctl_droid_wrap.presentation.orderdetail.change

import adapters.ChangesToServiceAdapter
import adapters.EquipmentOnlyAdapter
import adapters.OrderHeaderAdapter
import adapters.SelfInstallEquipmentAdapter
import adapters.SelfInstallScheduleAdapter
import adapters.TechInstallEquipmentAdapter
import adapters.TechInstallScheduleAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import appointments.AppointmentMessagesAdapter
import app.base.BaseFragment
import base.TechLocationDirections
import com.galnodex.ctl_droid_wrap.R
import com.galnodex.ctl_droid_wrap.model.AlertsInfo
import com.galnodex.ctl_droid_wrap.model.SnackBarData
import com.galnodex.ctl_droid_wrap.model.TechnicianInfo
import com.galnodex.ctl_droid_wrap.model.uiModel.ProfileType
import com.galnodex.ctl_droid_wrap.presentation.home.activities.MainViewModel
import app.util.DateUtils
import com.galnodex.ctl_droid_wrap.utils.Pair
import com.galnodex.ctl_droid_wrap.utils.ViewUtils
import databinding.FragmentOrderDetailsChangeBinding
import utils.IntentUtils
import helpers.NavigationUtils
import listeners.ActivityCallbacks
import network.ApiStatus
import store.SharedDataStore
import accessibility.AccessibilityHeadingHelper
import ui.ResponseState

/**
 * Relies on BaseFragment for the viewModel and analytics members; viewModel is assigned in
 * onViewCreated, so nothing here may read it before that call.
 */
class OrderDetailsChangeFragmentKt : BaseFragment<OrderDetailsChangeViewModel>() {

    /**
     * Stays null when the host activity does not implement ActivityCallbacks; every use goes
     * through a ?. call, so loading and error UI are then simply skipped.
     */
    private var callbacks: ActivityCallbacks? = null
    /**
     * Activity-scoped view model shared with other screens; it owns the encrypted-username request
     * and the appointment-message status and fetch.
     */
    private lateinit var mainViewModel: MainViewModel
    private lateinit var binding: FragmentOrderDetailsChangeBinding
    /**
     * Created in onViewCreated before setupRecycler runs, because every section method adds its
     * adapter to it.
     */
    private lateinit var concatAdapter: ConcatAdapter
    /**
     * These nullable adapter fields keep the last instance of each section so that setupRecycler
     * can remove them before building the list again.
     */
    private var headerAdapter: OrderHeaderAdapter? = null
    private lateinit var navigationController: NavController

    private var techInstallScheduleAdapter: TechInstallScheduleAdapter? = null
    private var returnLabelAdapter: TechInstallEquipmentAdapter? = null
    private var appointmentMessagesAdapter: AppointmentMessagesAdapter? = null

    private var belreNiaScheduleAdapter: SelfInstallScheduleAdapter? = null
    private var belreNiaEquipmentAdapter: SelfInstallEquipmentAdapter? = null

    private var changesEquipmentAdapter: EquipmentOnlyAdapter? = null
    private var changesAdapter: ChangesToServiceAdapter? = null

    /**
     * Used both as the result listener key and as the key passed to every confirmation dialog, so
     * any of the three dialogs reports back to handleCancelResult.
     */
    private val requestKey = "OrderDetailsFragmentKt"
    /**
     * Bundle keys for the result sent to the parent on back press and read in handleCancelResult;
     * identifierKey carries the request code of the dialog that answered.
     */
    private val identifierKey = "identifier-key"
    private val uniqueIdentifierKey = "unique-identifier"

    /**
     * Request codes tell handleCancelResult which of the three cancel dialogs produced a result;
     * each matches the order type it is shown for.
     */
    private val techInstallRequestCode = 1
    private val belreNiaRequestCode = 2
    private val equipmentOnlyRequestCode = 3

    /**
     * Serves as the page name for most trackAction calls and is sent as a state once in
     * onViewCreated.
     */
    val alertPrefix = "alert|details|recent_order"

    /**
     * Action 1 opens the cancel dialog for the current order type and action 2 opens chat; for any
     * other order type, action 1 does nothing.
     */
    private val headerListener = object : OrderHeaderAdapter.Listener {
        override fun onActionClicked(integer: Int?) {
            when (integer) {
                1 -> {
                    when (viewModel.getProductOrder()?.productOrderType) {
                        1 -> {
                            analytics.trackAction(
                                alertPrefix,
                                "alert|details|recent_order:eligible_to_cancel_order:tech_install|button|cancel_order",
                            )
                            showCancelTechInstallDialogOnly()
                        }

                        2 -> {
                            analytics.trackAction(
                                alertPrefix,
                                "alert|details|recent_order:eligible_to_cancel_order:self_install|button|cancel_order",
                            )
                            showCancelBelreNiaDialogOnly()
                        }

                        3 -> {
                            analytics.trackAction(
                                alertPrefix,
                                "alert|details|recent_order:eligible_to_cancel_order:equipment_only|button|cancel_order",
                            )
                            showCancelEquipmentDialog()
                        }
                    }
                }

                // The chat page opens for any order type; only the analytics tag depends on the
                // type, and an unknown type sends no tag.
                2 -> {
                    when (viewModel.getProductOrder()?.productOrderType) {
                        1 -> {
                            analytics.trackAction(
                                alertPrefix,
                                "alert|details|recent_order:chat_to_cancel_order:tech_install|button|chat_to_cancel_order",
                            )
                        }

                        2 -> {
                            analytics.trackAction(
                                alertPrefix,
                                "alert|details|recent_order:chat_to_cancel_order:self_install|button|chat_to_cancel_order",
                            )
                        }

                        3 -> {
                            analytics.trackAction(
                                alertPrefix,
                                "alert|details|recent_order:chat_to_cancel_order:equipment_only|button|chat_to_cancel_order",
                            )
                        }
                    }
                    activity?.let {
                        IntentUtils.openUrl(
                            it,
                            CHAT_URL,
                        )
                    }
                }
            }
        }
    }

    /**
     * Action 1 starts the reschedule flow; action 2 and the chat link both open the chat page.
     */
    private val techInstallScheduleListener = object : TechInstallScheduleAdapter.Listener {
        override fun onActionClicked(integer: Int?) {
            when (integer) {
                1 -> {
                    analytics.trackAction(
                        alertPrefix,
                        "alert|details|recent_order:schedule_details|button|reschedule_appointment",
                    )
                    // The change type must be stored before the username fetch, because
                    // openDueDateUrl reads it when the result arrives; type 2 marks a reschedule
                    // and type 1 a start date change.
                    viewModel.setScheduleChangeType(2)
                    mainViewModel.fetchEncryptedUsername()
                }

                2 -> {
                    analytics.trackAction(
                        alertPrefix,
                        "alert|details|recent_order:schedule_details|button|chat_to_reschedule",
                    )
                    activity?.let {
                        IntentUtils.openUrl(
                            it,
                            CHAT_URL,
                        )
                    }
                }
            }
        }

        // Builds a TechnicianInfo from the current order and hands it to the technician location
        // screen through the shared store.
        override fun onViewTechnicianLocationClicked() {
            analytics.trackAction(
                alertPrefix,
                "alert|details|recent_order:schedule_details|button|view_technicians_location",
            )
            // With no product order, isByom falls back to false, and null formatted times become
            // empty strings through orEmpty.
            val technicianInfo = TechnicianInfo().apply {
                profileType = mainViewModel.getProfileType()
                isByom = viewModel.getProductOrder()?.isByom ?: false
                startTime = DateUtils.formatDate(
                    viewModel.getProductOrder()?.techDispatchAppointmentStartTime,
                    DateUtils.DateFormatType.H_MM_A,
                    true,
                ).orEmpty()
                finishTime = DateUtils.formatDate(
                    viewModel.getProductOrder()?.techDispatchAppointmentEndTime,
                    DateUtils.DateFormatType.H_MM_A,
                    true,
                ).orEmpty()
                timeZone = viewModel.getProductOrder()?.techDispatchAppointmentEndTime.orEmpty()
                technicianId = viewModel.getTechnicianId()
            }
            // The info must be stored under this key before navigating so that the destination can
            // find it.
            SharedDataStore.getInstance().put("tech-location", technicianInfo)
            // NavigationUtils.safeNavigate is given the controller captured in onViewCreated
            // together with the generated direction.
            NavigationUtils.safeNavigate(navigationController, TechLocationDirections.actionTechLocation())
        }

        override fun onChatLinkClicked() {
            analytics.trackAction(
                alertPrefix,
                "alert|details|recent_order|info_message_box|link|chat_to_reschedule",
            )
            activity?.let {
                IntentUtils.openUrl(
                    it,
                    CHAT_URL,
                )
            }
        }
    }

    private val returnLabelListener = object : TechInstallEquipmentAdapter.Listener {
        override fun onReturnLabelClicked() {
            analytics.trackAction(
                "alert|details|recent_order",
                "alert|details|recent_order:tech_install|link|get_a_free_return_shipping_label",
            )
            activity?.let {
                IntentUtils.openUrl(
                    it,
                    RETURN_LABEL_URL,
                )
            }
        }
    }

    /**
     * The refresh icon in the appointment messages section reloads the messages through
     * refreshAppointmentMessages.
     */
    private val refreshListener = AppointmentMessagesAdapter.RefreshListener {
        refreshAppointmentMessages()
    }

    /**
     * Action 1 starts the start date change with change type 1, and action 2 opens chat.
     */
    private val belreNiaScheduleListener = object : SelfInstallScheduleAdapter.Listener {
        override fun onActionClicked(integer: Int?) {
            when (integer) {
                1 -> {
                    analytics.trackAction(
                        "alert|details|recent_order",
                        "alert|details|recent_order:change_start_date|button|change_start_date",
                    )
                    viewModel.setScheduleChangeType(1)
                    mainViewModel.fetchEncryptedUsername()
                }

                2 -> {
                    analytics.trackAction(
                        "alert|details|recent_order",
                        "alert|details|recent_order:chat_to_change_start_date|button|chat_to_change_start_date",
                    )
                    activity?.let { IntentUtils.openUrl(it, CHAT_URL) }
                }
            }
        }
    }

    /**
     * The analytics tag for each link follows statusEx: 1 is tagged in_progress, 2 canceled and 3
     * completed; other values send no tag, but the page still opens.
     */
    private val belreNiaEquipmentListener = object : SelfInstallEquipmentAdapter.Listener {
        override fun onReturnLabelClicked() {
            val statusEx = viewModel.getProductOrder()?.statusEx
            when (statusEx) {
                2 -> {
                    analytics.trackAction(
                        alertPrefix,
                        "alert|details|recent_order:self_install_canceled_get_shipping_label|link|get_a_free_return_shipping_label",
                    )
                }

                3 -> {
                    analytics.trackAction(
                        alertPrefix,
                        "alert|details|recent_order:self_install_completed_get_shipping_label|link|get_a_free_return_shipping_label",
                    )
                }
            }
            activity?.let {
                IntentUtils.openUrl(
                    it,
                    RETURN_LABEL_URL,
                )
            }
        }

        override fun onSetUpModemClicked() {
            analytics.trackAction(
                alertPrefix,
                "alert|details|recent_order:self_install_completed_track_shipment:equipment|link|set_up_your_new_galnodex_modem",
            )
            // Uses navigateTo, inherited from BaseFragment, with this fragment's controller; the
            // qualified this is needed because the call sits inside an anonymous object.
            navigateTo(this@OrderDetailsChangeFragmentKt.findNavController())
        }

        // The tracking number is added to the carrier's tracking page URL as a query parameter
        // without any encoding.
        override fun onTrackShipmentClicked(trackingNumber: String) {
            val statusEx = viewModel.getProductOrder()?.statusEx
            when (statusEx) {
                1 -> {
                    analytics.trackAction(
                        alertPrefix,
                        "alert|details|recent_order:self_install_in_progress_track_shipment|button|track_shipment",
                    )
                }

                2 -> {
                    analytics.trackAction(
                        alertPrefix,
                        "alert|details|recent_order:self_install_canceled_track_shipment|button|track_shipment",
                    )
                }

                3 -> {
                    analytics.trackAction(
                        alertPrefix,
                        "alert|details|recent_order:self_install_completed_track_shipment|button|track_shipment",
                    )
                }
            }
            activity?.let {
                IntentUtils.openUrl(
                    it,
                    "https://www.ups.com/track?loc=en_US&tracknum=$trackingNumber",
                )
            }
        }

        override fun onLearnAboutByomClicked() {
            analytics.trackAction(
                "alert|details|recent_order",
                "alert|details|recent_order:self_install_in_progress_learn_about_using_byom|link|learn_about_using_byom",
            )
            activity?.let {
                IntentUtils.openUrl(
                    it,
                    "https://www.provider.example/home/help/internet/modems-and-routers/third-party-modem-support-and-settings/self-install-your-own-modem.html",
                )
            }
        }
    }

    /**
     * Mirrors the self-install equipment listener for equipment-only orders; only the analytics
     * tags differ, and the same pages open.
     */
    private val changesEquipmentListener = object : EquipmentOnlyAdapter.Listener {
        override fun onReturnLabelClicked() {
            val statusEx = viewModel.getProductOrder()?.statusEx
            when (statusEx) {
                2 -> {
                    analytics.trackAction(
                        alertPrefix,
                        "alert|details|recent_order:equipment_only_canceled_get_shipping_label|link|get_a_free_return_shipping_label",
                    )
                }

                3 -> {
                    analytics.trackAction(
                        alertPrefix,
                        "alert|details|recent_order:equipment_only_completed_get_shipping_label|link|get_a_free_return_shipping_label",
                    )
                }
            }
            activity?.let {
                IntentUtils.openUrl(
                    it,
                    RETURN_LABEL_URL,
                )
            }
        }

        override fun onSetUpModemClicked() {
            analytics.trackAction(
                alertPrefix,
                "alert|details|recent_order:equipment|link|set_up_your_new_galnodex_modem",
            )
            navigateTo(this@OrderDetailsChangeFragmentKt.findNavController())
        }

        override fun onTrackShipmentClicked(trackingNumber: String) {
            val statusEx = viewModel.getProductOrder()?.statusEx
            when (statusEx) {
                1 -> {
                    analytics.trackAction(
                        alertPrefix,
                        "alert|details|recent_order:equipment_only_in_progress_track_shipment|button|track_shipment",
                    )
                }

                2 -> {
                    analytics.trackAction(
                        alertPrefix,
                        "alert|details|recent_order:equipment_only_canceled_track_shipment|button|track_shipment",
                    )
                }

                3 -> {
                    analytics.trackAction(
                        alertPrefix,
                        "alert|details|recent_order:equipment_only_completed_track_shipment|button|track_shipment|button|track_shipment",
                    )
                }
            }
            activity?.let {
                IntentUtils.openUrl(
                    it,
                    "https://www.ups.com/track?loc=en_US&tracknum=$trackingNumber",
                )
            }
        }
    }

    /**
     * Tags the refresh, resets the shared status, shows the list the view model builds for
     * ApiStatus.INTERMEDIATE, and then requests messages for this order's account token, creation
     * date and id.
     */
    private fun refreshAppointmentMessages() {
        analytics.trackAction(alertPrefix, "alert|details|recent_order:appointment_messages|icon|refresh")
        mainViewModel.setAppointmentMessageApiStatus(ApiStatus.NOT_INVOKED)
        // The list is submitted before the fetch starts, so the section changes at once rather
        // than waiting for the response.
        appointmentMessagesAdapter?.submitList(viewModel.getAppointmentMessages(ApiStatus.INTERMEDIATE))
        mainViewModel.fetchAppointmentMessages(
            viewModel.getAccountNumberToken(),
            viewModel.getProductOrder()?.createDate,
            viewModel.getOrderId(),
        )
    }

    /**
     * Adds equipment and changes-to-service sections for order type 3; a null list from the view
     * model leaves its section out.
     */
    private fun addEquipmentOnlyAdapters() {
        viewModel.getEquipmentOnlyItems()?.also {
            changesEquipmentAdapter = EquipmentOnlyAdapter(changesEquipmentListener)
            // After addAdapter, adapters.size counts the new adapter too. For example, with only
            // the header present, this section gets position 2.
            concatAdapter.addAdapter(changesEquipmentAdapter!!)
            changesEquipmentAdapter?.setPosition(concatAdapter.adapters.size)
            changesEquipmentAdapter?.submitList(it)
        }

        viewModel.getChangesToService()?.also {
            changesAdapter = ChangesToServiceAdapter()
            concatAdapter.addAdapter(changesAdapter!!)
            changesAdapter?.setPosition(concatAdapter.adapters.size)
            changesAdapter?.submitList(it)
        }
    }

    /**
     * The self-install schedule section is always added, even when its list is null, while the
     * equipment and changes sections are added only when their lists are non-null.
     */
    private fun addBelreNiaAdapters() {
        val list = viewModel.getBelreNiaScheduleDetails()

        belreNiaScheduleAdapter = SelfInstallScheduleAdapter(belreNiaScheduleListener)
        concatAdapter.addAdapter(belreNiaScheduleAdapter!!)
        belreNiaScheduleAdapter?.setPosition(concatAdapter.adapters.size)
        belreNiaScheduleAdapter?.submitList(list)

        viewModel.getBelreNiaEquipment()?.also {
            belreNiaEquipmentAdapter =
                SelfInstallEquipmentAdapter(belreNiaEquipmentListener)
            concatAdapter.addAdapter(belreNiaEquipmentAdapter!!)
            belreNiaEquipmentAdapter?.setPosition(concatAdapter.adapters.size)
            belreNiaEquipmentAdapter?.submitList(it)
        }

        viewModel.getChangesToService()?.also {
            changesAdapter = ChangesToServiceAdapter()
            concatAdapter.addAdapter(changesAdapter!!)
            changesAdapter?.setPosition(concatAdapter.adapters.size)
            changesAdapter?.submitList(it)
        }
    }

    /**
     * Order type 1 gets up to three sections plus the appointment messages section, which is
     * always added last.
     */
    private fun addTechInstallAdapters() {
        viewModel.getTechInstallScheduleDetails()?.also {
            techInstallScheduleAdapter = TechInstallScheduleAdapter(techInstallScheduleListener)
            concatAdapter.addAdapter(techInstallScheduleAdapter!!)
            techInstallScheduleAdapter?.setPosition(concatAdapter.adapters.size)
            techInstallScheduleAdapter?.submitList(it)
        }

        viewModel.getTechInstallEquipment()?.also {
            returnLabelAdapter = TechInstallEquipmentAdapter(returnLabelListener)
            concatAdapter.addAdapter(returnLabelAdapter!!)
            returnLabelAdapter?.setPosition(concatAdapter.adapters.size)
            returnLabelAdapter?.submitList(it)
        }

        viewModel.getChangesToService()?.also {
            changesAdapter = ChangesToServiceAdapter()
            concatAdapter.addAdapter(changesAdapter!!)
            changesAdapter?.setPosition(concatAdapter.adapters.size)
            changesAdapter?.submitList(it)
        }

        // PREVENT_WHEN_EMPTY keeps the RecyclerView from restoring scroll state while this section
        // still has no items.
        appointmentMessagesAdapter = AppointmentMessagesAdapter(refreshListener).apply {
            stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            val currentInviteAppointmentResponse = mainViewModel.appointmentMessageApiStatus
            viewModel.getAppointmentMessages(currentInviteAppointmentResponse)
        }
        // Here the position is taken before the adapter is added, so it equals the number of
        // adapters already in the ConcatAdapter.
        appointmentMessagesAdapter?.setPosition(concatAdapter.adapters.size)
        appointmentMessagesAdapter?.also { concatAdapter.addAdapter(it) }
        // Fills the new messages section from the current shared status and sends the rendered
        // analytics state.
        refreshAppointmentMessageList()
    }

    /**
     * Sends the canceled state, one prepaid or postpaid variant based on the profile type, and the
     * two link states shown for a canceled equipment-only order.
     */
    private fun trackCanceledEquipmentOnly() {
        analytics.trackState("alert|details|recent_order:equipment_only_canceled")
        if (viewModel.getProfileType() == ProfileType.PRE_PAID) {
            analytics.trackState("alert|details|recent_order:equipment_only_canceled_prepaid")
        } else {
            analytics.trackState("alert|details|recent_order:equipment_only_canceled_postpaid")
        }

        analytics.trackState("alert|details|recent_order:equipment_only_canceled_track_shipment")
        analytics.trackState("alert|details|recent_order:equipment_only_canceled_get_shipping_label")
    }

    private fun trackCompletedEquipmentOnly() {
        analytics.trackState("alert|details|recent_order:equipment_only_completed")
        analytics.trackState("alert|details|recent_order:equipment_only_completed_track_shipment|button|track_shipment")

        // Modem ownership type 3 leaves out both return equipment states; every other value, null
        // included, sends them.
        val isOwnershipThree = viewModel.getProductOrder()?.modemOwnershipType == 3
        if (!isOwnershipThree) {
            analytics.trackState("alert|details|recent_order:equipment_only_completed_with_returning_equipment")
            analytics.trackState("alert|details|recent_order:equipment_only_completed_get_shipping_label")
        }
    }

    private fun trackInProgressEquipmentOnly() {
        analytics.trackState("alert|details|recent_order:equipment_only_in_progress")
        // Cancel option 1 is tagged eligible_to_cancel and option 2 chat_to_cancel; any other
        // value sends nothing.
        when (viewModel.getCancelOrderOption()) {
            1 -> analytics.trackState("alert|details|recent_order:eligible_to_cancel_order:equipment_only")
            2 -> analytics.trackState("alert|details|recent_order:chat_to_cancel_order:equipment_only")
        }
        analytics.trackState("alert|details|recent_order:equipment_only_in_progress_track_shipment")
    }

    /**
     * Sends the page states for the current order by picking a method from productOrderType and
     * then statusEx; called when the view is created and again after a successful cancel.
     */
    private fun trackOrderStatus() {
        when (viewModel.getProductOrder()?.productOrderType) {
            1 -> {
                when (viewModel.getProductOrder()?.statusEx) {
                    1 -> trackTechInstallInProgress()
                    2 -> trackTechInstallCanceled()
                    3 -> trackTechInstallCompleted()
                }
            }

            2 -> {
                when (viewModel.getProductOrder()?.statusEx) {
                    1 -> trackBelreNiaInProgress()
                    2 -> trackBelreNiaCanceled()
                    3 -> trackBelreNiaCompleted()
                }
            }

            3 -> {
                when (viewModel.getProductOrder()?.statusEx) {
                    1 -> trackInProgressEquipmentOnly()
                    2 -> trackCanceledEquipmentOnly()
                    3 -> trackCompletedEquipmentOnly()
                }
            }
        }
    }

    private fun trackBelreNiaCanceled() {
        analytics.trackState("alert|details|recent_order:self_install_canceled")
        if (viewModel.getProfileType() == ProfileType.PRE_PAID) {
            analytics.trackState("alert|details|recent_order:self_install_canceled_prepaid")
        } else {
            analytics.trackState("alert|details|recent_order:self_install_canceled_postpaid")
        }

        // A BYOM order sends only the canceled and plan states, without the shipping label and
        // tracking states.
        if (!viewModel.isByomEquipment()) {
            analytics.trackState("alert|details|recent_order:self_install_canceled_get_shipping_label")
            analytics.trackState("alert|details|recent_order:self_install_canceled_track_shipment")
        }
    }

    /**
     * The BYOM check only picks the equipment state; the returning equipment and shipping label
     * states are sent in both cases.
     */
    private fun trackBelreNiaCompleted() {
        if (viewModel.isByomEquipment()) {
            analytics.trackState("alert|details|recent_order:self_install_completed_with_byom_equipment")
        } else {
            analytics.trackState("alert|details|recent_order:self_install_completed_with_ctl_equipment")
            analytics.trackState("alert|details|recent_order:self_install_completed_track_shipment")
        }

        analytics.trackState("alert|details|recent_order:self_install_completed_with_returning_equipment")
        analytics.trackState("alert|details|recent_order:self_install_completed_get_shipping_label")
    }

    private fun trackBelreNiaInProgress() {
        // Ownership type 4 skips both equipment tags at the top and the BYOM or tracking tag at
        // the end; the cancel and start date tags are still sent.
        val isOwnershipFour = viewModel.getProductOrder()?.modemOwnershipType == 4
        if (!isOwnershipFour) {
            if (viewModel.isByomEquipment()) {
                analytics.trackState("alert|details|recent_order:self_install_in_progress_with_byom_equipment")
            } else {
                analytics.trackState("alert|details|recent_order:self_install_in_progress_with_ctl_equipment")
            }
        }

        when (viewModel.getCancelOrderOption()) {
            1 -> analytics.trackState("alert|details|recent_order:eligible_to_cancel_order:self_install")
            2 -> analytics.trackState("alert|details|recent_order:chat_to_cancel_order:self_install")
        }

        // Start date option 1 is tagged change_start_date and option 2 chat_to_change_start_date.
        when (viewModel.getChangeStartDateOption()) {
            1 -> analytics.trackState("alert|details|recent_order:change_start_date")
            2 -> analytics.trackState("alert|details|recent_order:chat_to_change_start_date")
        }

        if (viewModel.getProductOrder()?.modemOwnershipType != 4) {
            viewModel.isByomEquipment().also { isByom ->
                if (isByom) {
                    analytics.trackState("alert|details|recent_order:self_install_in_progress_learn_about_using_byom")
                } else {
                    analytics.trackState("alert|details|recent_order:self_install_in_progress_track_shipment")
                }
            }
        }
    }

    private fun trackTechInstallCanceled() {
        if (viewModel.getProfileType() == ProfileType.PRE_PAID) {
            analytics.trackState("alert|details|recent_order:tech_install_canceled_prepaid")
        } else {
            analytics.trackState("alert|details|recent_order:tech_install_canceled_postpaid")
        }
    }

    /**
     * Ownership type 2 adds the known leased equipment state and type 4 the unknown one; other
     * types send only the completed state.
     */
    private fun trackTechInstallCompleted() {
        analytics.trackState("alert|details|recent_order:tech_install_completed")
        when (viewModel.getProductOrder()?.modemOwnershipType) {
            2 -> {
                analytics.trackState("alert|details|recent_order:tech_install_completed_leased_equipment_known_yes")
            }

            4 -> {
                analytics.trackState("alert|details|recent_order:tech_install_completed_leased_equipment_unknown")
            }
        }
    }

    private fun trackTechInstallInProgress() {
        // Appointment day status 1 or 3 counts as before the appointment day, and 2, 4 or 5 as on
        // or after it; any other value sends nothing.
        when (viewModel.getAppointmentDayStatus()) {
            1, 3 -> analytics.trackState("alert|details|recent_order:tech_install_in_progress_before_appointment_day")
            2, 4, 5 -> analytics.trackState("alert|details|recent_order:tech_install_in_progress_on_or_after_appointment_day")
        }
        when (viewModel.getCancelOrderOption()) {
            1 -> analytics.trackState("alert|details|recent_order:eligible_to_cancel_order:tech_install")
            2 -> analytics.trackState("alert|details|recent_order:chat_to_cancel_order:tech_install")
        }
        // The technician location state is sent only when the view model says the location can be
        // viewed.
        if (viewModel.canViewTechnicianLocation()) {
            analytics.trackState("alert|details|recent_order:view_technicians_location")
        }
        when (viewModel.getRescheduleOption()) {
            1 -> analytics.trackState("alert|details|recent_order:reschedule_appointment")
            2 -> analytics.trackState("alert|details|recent_order:chat_to_reschedule")
        }
    }

    /**
     * Sends the stored alerts info back to the parent before calling V on the navigation
     * controller; when no alerts info was stored, it only calls V.
     */
    private fun handleBackPressed() {
        val info = viewModel.getAlertsInfo()
        if (info != null) {
            sendResultToParent(
                info.dialogRequestKey,
                info.idenfier,
                info.uniqueIdentifier,
            )
        }
        navigationController.V()
    }

    private fun registerBackPressHandler() {
        // Registered against viewLifecycleOwner, so the callback is removed when the view is
        // destroyed; being enabled from the start, it takes every back press away from the default
        // handling while the view exists.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackPressed()
                }
            },
        )
    }

    /**
     * The pair holds the login flag first and the encrypted username second. Change types 1 and 2
     * choose a URL, and any other type produces an empty string and opens nothing.
     */
    private fun openDueDateUrl(pair: Pair<Boolean, String>) {
        val isLoggedIn = pair.first
        val username = pair.second
        val url = when (viewModel.getScheduleChangeType()) {
            1, 2 -> {
                // For example, (true, "abc") gives the shop login URL carrying abc as the
                // encrypted username, while (false, "abc") or (true, "") gives the redirect entry
                // URL.
                if (isLoggedIn && !username.isNullOrEmpty()) {
                    "https://shop.provider.example/ec/login?encryptedusername=$username&flow=changeDueDate&source=consmobile"
                } else {
                    "https://eam.provider.example/eam/redirectEntry.do?target=changeDueDate&source=consmobile"
                }
            }

            else -> ""
        }

        if (url.isNotEmpty()) {
            activity?.let {
                IntentUtils.openUrl(it, url)
            }
        }
    }

    private fun observeAppointmentResponse() {
        // Success carries the login pair for openDueDateUrl, and Loaded rebuilds the appointment
        // message list; null content and any other state are ignored.
        mainViewModel.getEncryptedUsernameResponse().observe(viewLifecycleOwner) { event ->
            when (val data = event.getContentIfNotHandled()) {
                is ResponseState.Success -> {
                    // The payload type is not checked at runtime, so a Success carrying anything
                    // other than this pair fails when its fields are read.
                    @Suppress("UNCHECKED_CAST")
                    val loginInfo = data.data as Pair<Boolean, String>
                    openDueDateUrl(loginInfo)
                }

                is ResponseState.Loaded -> refreshAppointmentMessageList()
                else -> {}
            }
        }
    }

    /**
     * Sends the identifier and unique identifier to the parent FragmentManager under the request
     * key that was stored with the alerts info.
     */
    private fun sendResultToParent(
        dialogRequestKey: String,
        identifier: Int,
        uniqueIdentifier: String,
    ) {
        val data = Bundle().apply {
            putInt(identifierKey, identifier)
            putString(uniqueIdentifierKey, uniqueIdentifier)
        }
        parentFragmentManager.setFragmentResult(dialogRequestKey, data)
    }

    private fun registerResultListener() {
        // Registered with this fragment as the lifecycle owner, so results under requestKey are
        // delivered only while the fragment is started.
        parentFragmentManager.setFragmentResultListener(
            requestKey,
            this,
        ) { key, bundle ->
            handleCancelResult(key, bundle)
        }
    }

    /**
     * Action type 1001 sends the yes tag and falls through to cancelOrder at the end, while 1002
     * sends the keep tag and returns; a missing action type reads as 0 and returns without any
     * tag. An unknown request code also returns.
     */
    private fun handleCancelResult(
        key: String,
        result: Bundle,
    ) {
        when (result.getInt(identifierKey)) {
            techInstallRequestCode -> {
                val actionEventName =
                    "alert|details|recent_order:tech_install|modal|confirmation|cancel_order"
                when (result.getInt("action-type", 0)) {
                    1001 -> analytics.trackAction(
                        actionEventName,
                        "$actionEventName|button|yes_cancel_order",
                    )

                    1002 -> {
                        analytics.trackAction(
                            actionEventName,
                            "$actionEventName|link|keep_order",
                        )
                        return
                    }

                    else -> return
                }
            }

            // The tag starts as the BYOM variant and is switched to the ctl_equipment variant for
            // non-BYOM orders before it is sent.
            belreNiaRequestCode -> {
                var actionEventName =
                    "alert|details|recent_order:self_install:byom_equipment|modal|confirmation|cancel_order"
                when (result.getInt("action-type", 0)) {
                    1001 -> {
                        // With ownership type 4, a confirmed cancel sends no tag but still reaches
                        // cancelOrder.
                        if (viewModel.getProductOrder()?.modemOwnershipType != 4) {
                            if (viewModel.isByomEquipment()) {
                                analytics.trackAction(
                                    actionEventName,
                                    "$actionEventName|button|yes_cancel_order",
                                )
                            } else {
                                actionEventName =
                                    "alert|details|recent_order:self_install:ctl_equipment|modal|confirmation|cancel_order"
                                analytics.trackAction(
                                    actionEventName,
                                    "$actionEventName|button|yes_cancel_order",
                                )
                            }
                        }
                    }

                    1002 -> {
                        // With ownership type 4, keeping the order returns without any tag.
                        if (viewModel.getProductOrder()?.modemOwnershipType == 4) {
                            return
                        }
                        if (viewModel.isByomEquipment()) {
                            analytics.trackAction(
                                actionEventName,
                                "$actionEventName|link|keep_order",
                            )
                        } else {
                            actionEventName =
                                "alert|details|recent_order:self_install:ctl_equipment|modal|confirmation|cancel_order"
                            analytics.trackAction(
                                actionEventName,
                                "$actionEventName|link|keep_order",
                            )
                        }
                        return
                    }

                    else -> return
                }
            }

            equipmentOnlyRequestCode -> {
                val actionEventName =
                    "alert|details|recent_order:equipment_only|modal|confirmation|cancel_order"
                when (result.getInt("action-type", 0)) {
                    1001 -> analytics.trackAction(
                        actionEventName,
                        "$actionEventName|button|yes_cancel_order",
                    )

                    1002 -> {
                        analytics.trackAction(
                            actionEventName,
                            "$actionEventName|link|keep_order",
                        )
                        return
                    }

                    else -> return
                }
            }

            else -> return
        }
        // Reached only when a dialog result was a confirmed cancel.
        viewModel.cancelOrder()
    }

    /**
     * Loading shows the loading indicator, and Success hides it, shows a snackbar, rebuilds every
     * section from the view model's current data and sends the page states again. Failure hides
     * the indicator and asks the host to show an error dialog.
     */
    private fun observeCancelState() {
        viewModel.getCancelOrderState().observe(viewLifecycleOwner) { state ->
            when (state) {
                OrderDetailsChangeState.Loading -> {
                    callbacks?.showLoading(true)
                }

                OrderDetailsChangeState.Success -> {
                    callbacks?.showLoading(false)
                    analytics.trackState("alert|details|recent_order|cancel_order|success")
                    val data = SnackBarData(
                        true,
                        resources.getString(R.string.header_order_status_cancelled),
                    )
                    // The snackbar is attached to the root of this fragment's binding.
                    ViewUtils.showSnackBar(binding.root, 0, data, null)
                    setupRecycler()
                    trackOrderStatus()
                }

                OrderDetailsChangeState.Failure -> {
                    callbacks?.showLoading(false)
                    analytics.trackState("alert|details|recent_order|cancel_order|failure")
                    callbacks?.showErrorDialog()
                }

                else -> {}
            }
        }
    }

    private fun refreshAppointmentMessageList() {
        // A null or empty message list sends the no_messages state; any other list sends
        // with_messages.
        if (viewModel.getAppointmentMessageList().isNullOrEmpty()) {
            analytics.trackState(
                "alert|details|recent_order:appointment_messages:rendered_no_messages",
            )
        } else {
            analytics.trackState(
                "alert|details|recent_order:appointment_messages:rendered_with_messages",
            )
        }

        // The status is read before it is reset to NOT_INVOKED, so the list is built for the
        // status the last call reported.
        val currentInviteAppointmentResponse = mainViewModel.appointmentMessageApiStatus
        // Resetting the status here means the next rebuild uses NOT_INVOKED unless a new fetch
        // reports another status first.
        mainViewModel.setAppointmentMessageApiStatus(ApiStatus.NOT_INVOKED)
        val messages = viewModel.getAppointmentMessages(currentInviteAppointmentResponse)
        appointmentMessagesAdapter?.submitList(messages)
    }

    private fun setupToolbar() {
        // The AccessibilityHeadingHelper listens to app bar offset changes and is given the
        // toolbar title view and the order details text.
        binding.appBarLayout.addOnOffsetChangedListener(
            AccessibilityHeadingHelper(
                binding.textViewToolbarTitle,
                getString(R.string.order_details),
            ),
        )
        binding.textViewTitle.text = getString(R.string.order_details)
        binding.textViewSubTitle.visibility = View.GONE
    }

    /**
     * Can run more than once: all existing sections are removed first, so rebuilding after a
     * cancel does not duplicate them, and then the header and the sections for the order type are
     * added again.
     */
    private fun setupRecycler() {
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.adapter = concatAdapter

        // filterNotNull drops the sections that were never created for this order type.
        listOf(
            headerAdapter,
            techInstallScheduleAdapter,
            returnLabelAdapter,
            appointmentMessagesAdapter,
            belreNiaScheduleAdapter,
            belreNiaEquipmentAdapter,
            changesEquipmentAdapter,
            changesAdapter,
        ).filterNotNull().forEach { concatAdapter.removeAdapter(it) }

        headerAdapter = OrderHeaderAdapter(headerListener).apply {
            concatAdapter.addAdapter(this)
            // The header is added first, so after the removals above it gets position 1.
            setPosition(concatAdapter.adapters.size)
            submitList(viewModel.getHeaderItems())
        }

        // An order with no product order or an unknown type shows only the header.
        when (viewModel.getProductOrder()?.productOrderType) {
            1 -> addTechInstallAdapters()
            2 -> addBelreNiaAdapters()
            3 -> addEquipmentOnlyAdapters()
        }
    }

    /**
     * Sends the modal state and shows a dialog under requestKey with equipmentOnlyRequestCode; the
     * body text comes from the view model.
     */
    private fun showCancelEquipmentDialog() {
        analytics.trackState("alert|details|recent_order:equipment_only|modal|confirmation|cancel_order")
        ViewUtils.showConfirmationDialog(
            parentFragmentManager,
            requestKey,
            equipmentOnlyRequestCode,
            resources.getString(R.string.cancel_your_order),
            viewModel.getEquipmentOnlyCancelMessage(),
            resources.getString(R.string.yes_cancel_order),
            resources.getString(R.string.keep_order),
        )
    }

    /**
     * The modal state tag follows the BYOM check and is skipped for ownership type 4, but the
     * dialog is shown in every case.
     */
    private fun showCancelBelreNiaDialogOnly() {
        if (viewModel.getProductOrder()?.modemOwnershipType != 4) {
            if (viewModel.isByomEquipment()) {
                analytics.trackState("alert|details|recent_order:self_install:byom_equipment|modal|confirmation|cancel_order")
            } else {
                analytics.trackState("alert|details|recent_order:self_install:ctl_equipment|modal|confirmation|cancel_order")
            }
        }
        ViewUtils.showConfirmationDialog(
            parentFragmentManager,
            requestKey,
            belreNiaRequestCode,
            resources.getString(R.string.cancel_your_order),
            viewModel.getBelreNiaCancelMessage(),
            resources.getString(R.string.yes_cancel_order),
            resources.getString(R.string.keep_order),
        )
    }

    /**
     * Unlike the other two dialogs, the body here is a fixed string resource rather than text from
     * the view model.
     */
    private fun showCancelTechInstallDialogOnly() {
        analytics.trackState("alert|details|recent_order:tech_install|modal|confirmation|cancel_order")
        ViewUtils.showConfirmationDialog(
            parentFragmentManager,
            requestKey,
            techInstallRequestCode,
            resources.getString(R.string.cancel_your_order),
            resources.getString(R.string.cancel_your_order_description),
            resources.getString(R.string.yes_cancel_order),
            resources.getString(R.string.keep_order),
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement ActivityCallbacks throws on the cast; the exception is
        // caught and callbacks stays null.
        try {
            callbacks = context as ActivityCallbacks
        } catch (e: Exception) {
            // Host does not provide the callbacks
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated with attachToParent false because the fragment manager adds the returned root
        // to the container.
        binding = FragmentOrderDetailsChangeBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The order view model is scoped to this fragment, and MainViewModel to the activity, so
        // its state is shared with other screens.
        viewModel = ViewModelProvider(this).get(OrderDetailsChangeViewModel::class.java)
        mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        navigationController = NavHostFragment.findNavController(this)
        // Isolated view types keep each section's view type numbers separate, so two adapters may
        // use the same numbers without the wrong view holder being created.
        concatAdapter =
            ConcatAdapter(
                ConcatAdapter.Config.Builder()
                    .setIsolateViewTypes(true).build(),
            )
        (SharedDataStore.getInstance().get("ALERTS_DATA") as? AlertsInfo)?.also { alertsInfo ->
            viewModel.setUniqueIdentifier(alertsInfo.uniqueIdentifier)
            viewModel.setAlertsInfo(alertsInfo)
        }
        analytics.trackState(alertPrefix)
        setupToolbar()
        // setupRecycler must follow the view model and ConcatAdapter setup above; observers are
        // registered with viewLifecycleOwner, so they stop when the view is destroyed.
        setupRecycler()
        registerResultListener()
        observeAppointmentResponse()
        registerBackPressHandler()
        trackOrderStatus()
        observeCancelState()

        // Messages are fetched only for order type 1, the only type whose sections include the
        // appointment messages adapter; the status is reset to NOT_INVOKED before the request
        // starts.
        if (viewModel.getProductOrder()?.productOrderType == 1) {
            mainViewModel.setAppointmentMessageApiStatus(ApiStatus.NOT_INVOKED)
            val acctNumToken = viewModel.getAccountNumberToken()
            val orderDetails = viewModel.getProductOrder()
            mainViewModel.fetchAppointmentMessages(
                acctNumToken,
                orderDetails?.createDate,
                viewModel.getOrderId(),
            )
        }
    }

    /**
     * Page URLs shared by the listeners above for return shipping help and chat.
     */
    companion object {
        private const val RETURN_LABEL_URL =
            "https://www.provider.example/home/help/internet/modems-and-routers/how-to-pack-and-return-the-modem.html"
        private const val CHAT_URL =
            "https://www.provider.example/home/help/chat.html"
    }
}
