/*
 * Shows a pending disconnect order as one scrolling list built from up to four section adapters in
 * a ConcatAdapter, with its data supplied by OrderDetailsDisconnectViewModel and alert details
 * read from AppCache. Clicks in the header, disconnect and equipment sections go through listener
 * objects. Each logs analytics, then either opens a chat page, notifies the activity-scoped
 * MainViewModel to reschedule, launches a payment activity for a result, or shows a cancel
 * confirmation dialog. The dialog's answer comes back as a fragment result keyed by logTag, and a
 * confirmed cancel drives a cancellation LiveData that toggles loading, shows a snackbar and
 * rebuilds the list. On back press, the alert's identifiers go to the parent as a fragment result
 * before navigating up.
 */
package com.galnodex.ctl_droid_wrap.presentation.orderdetail.disconnect

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import b3.OrderDetailsDisconnectBinding
import com.galnodex.ctl_droid_wrap.R
import com.galnodex.ctl_droid_wrap.model.AlertsInfo
import com.galnodex.ctl_droid_wrap.model.SnackBarData
import com.galnodex.ctl_droid_wrap.model.uiModel.AccountStatus
import com.galnodex.ctl_droid_wrap.presentation.home.activities.MainViewModel
import com.galnodex.ctl_droid_wrap.presentation.nonconfigactivity.NonConfigActivity
import com.galnodex.ctl_droid_wrap.presentation.orderdetail.change.OrderDetailsChangeState
import utils.IntentUtils
import accessibility.AccessibilityHeadingHelper
import app.util.DateUtils
import q6.Pair
import q6.UiUtils
import u3.AppCache
import w2.FragmentCallback
import x4.DisconnectAdapter
import x4.EquipmentAdapter
import x4.HeaderAdapter
import x4.ServiceAddressAdapter
import app.base.BaseFragment

class OrderDetailsDisconnectFragmentKt : BaseFragment<OrderDetailsDisconnectViewModel>() {
    /**
     * Doubles as the request key of the confirm dialog and of the fragment result listener, so
     * both sides depend on this exact value.
     */
    private val logTag = "OrderDetailsFragmentKt"
    private val identifierKey = "identifier-key"
    private val uniqueIdentifierKey = "unique-identifier"
    /**
     * Passed to the confirm dialog and compared in the result listener; results carrying any other
     * identifier are ignored.
     */
    private val requestCode = 1
    /**
     * Set in onCreateView; any access before that throws because the property is lateinit.
     */
    private lateinit var binding: OrderDetailsDisconnectBinding
    private lateinit var mainViewModel: MainViewModel
    private lateinit var concatAdapter: ConcatAdapter
    private lateinit var navigationController: NavController
    private var fragmentCallback: FragmentCallback? = null
    /**
     * The section adapters stay nullable so that setupAdapters can remove the previous instances
     * from concatAdapter before building new ones.
     */
    private var headerAdapter: HeaderAdapter? = null
    private var disconnectAdapter: DisconnectAdapter? = null
    private var equipmentAdapter: EquipmentAdapter? = null
    private var serviceAddressAdapter: ServiceAddressAdapter? = null
    private val headerListener = object : HeaderAdapter.Listener {

        // 1: cancel order, 2: chat to cancel order
        override fun onActionClick(action: Int?) {
            // A null action or any value other than 1 or 2 does nothing.
            when (action) {
                1 -> {
                    analytics.trackClick(
                        analyticsScreenName,
                        "disconnect_order_pending|button|cancel_order"
                    )
                    showCancelDialog()
                }

                2 -> {
                    analytics.trackClick(
                        analyticsScreenName,
                        "disconnect_order_pending|button|chat_to_cancel_order"
                    )
                    // If the fragment is no longer attached to an activity, the click is silently
                    // dropped.
                    activity?.let {
                        IntentUtils.openUrl(
                            it,
                            "https://www.isp.example/home/help/chat.html"
                        )
                    }
                }
            }
        }
    }
    private val disconnectListener = object : DisconnectAdapter.Listener {
        // 1: reschedule, 2: chat to reschedule, 4: make a payment
        override fun onActionClick(action: Int?) {
            when (action) {

                1 -> {
                    analytics.trackClick(
                        analyticsScreenName,
                        "disconnect_order_pending|button|reschedule"
                    )
                    // Records action 2 in this screen's view model before notifying the shared
                    // MainViewModel, which other screens of the activity can observe.
                    viewModel.setSelectedAction(2)
                    mainViewModel.onRescheduleSelected()
                }

                2 -> {
                    analytics.trackClick(
                        analyticsScreenName,
                        "disconnect_order_pending|button|chat_to_reschedule"
                    )
                    activity?.let {
                        IntentUtils.openUrl(
                            it,
                            "https://www.isp.example/home/help/chat.html"
                        )
                    }
                }

                4 -> {
                    analytics.trackClick(
                        analyticsScreenName,
                        "non_pay_disconnect_order_pending|button|make_a_payment"
                    )
                    // Started through activityResultLauncher, so the payment activity's outcome
                    // comes back to the callback registered below.
                    activityResultLauncher.launch(
                        NonConfigActivity.newIntent(
                            requireActivity(),
                            "home",
                            getString(R.string.payment_type_make_payment)
                        )
                    )
                }
            }
        }
    }
    private val equipmentListener = object : EquipmentAdapter.Listener {
        override fun onLinkClick() {
            analytics.trackClick(
                analyticsScreenName,
                "disconnect_order_pending|link|get_a_free_return_shipping_label"
            )
            activity?.let {
                IntentUtils.openUrl(
                    it,
                    "https://www.isp.example/home/help/internet/modems-and-routers/how-to-pack-and-return-the-modem.html"
                )
            }
        }
    }

    /**
     * Registered as a property initializer, because registerForActivityResult must be called
     * before the fragment is started. The list is rebuilt only for RESULT_OK with a post-paid or
     * pre-paid extra present. For example, a pre-paid extra with no payment result rebuilds the
     * list, while a result equal to the session-expiry string calls onSessionExpired instead.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let {
                    if (it.getStringExtra(getString(R.string.nav_arg_payment_type_post_paid)) != null ||
                        it.getStringExtra(getString(R.string.nav_arg_payment_type_pre_paid)) != null
                    ) {
                        val isResult = it.getStringExtra(
                            getString(R.string.nav_arg_payment_result)
                        )
                        if (isResult != null && isResult == getString(R.string.payment_result_session_expiry)) {
                            fragmentCallback?.onSessionExpired()
                            // Leaves only the let block, so setupAdapters is skipped on session
                            // expiry.
                            return@let
                        } else {
                            setupAdapters()
                        }
                    }
                }
            }
        }

    override val analyticsScreenName get() = "order_details"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the host does not implement FragmentCallback, the failed cast is swallowed and
            // fragmentCallback stays null, which turns every later fragmentCallback?. call into a
            // no-op.
            fragmentCallback = context as FragmentCallback
        } catch (_: Exception) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The super call's return value is discarded; the view shown is the binding's root.
        binding = OrderDetailsDisconnectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, while mainViewModel is scoped to the activity and is therefore
        // shared with other fragments of that activity.
        viewModel = ViewModelProvider(this)[OrderDetailsDisconnectViewModel::class.java]
        mainViewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]
        navigationController = NavHostFragment.findNavController(this)
        // Isolated view types keep each child adapter's view type numbers separate, so two
        // sections using the same integer do not share view holders.
        concatAdapter = ConcatAdapter(
            ConcatAdapter.Config.Builder()
                .setIsolateViewTypes(true)
                .build()
        )
        // If the cache has no entry or holds another type, the view model gets no identifier or
        // alerts info, and back press then sends no result to the parent.
        val alertsInfo = AppCache.instance.get("ALERTS_DATA")

        if (alertsInfo is AlertsInfo) {
            val uniqueIdentifier = alertsInfo.uniqueIdentifier
            viewModel.setUniqueIdentifier(uniqueIdentifier)
            viewModel.setAlertsInfo(alertsInfo)
        }
        // The order matters: the view models must be assigned before setupAdapters and the
        // tracking read them, and observers are bound to viewLifecycleOwner, which only exists
        // after the view is created.
        analytics.trackEvent(analyticsScreenName)
        setupHeader()
        setupAdapters()
        registerFragmentResultListener()
        observeChangeDueDate()
        registerBackPressHandler()
        trackPendingDisconnectEvents()
        observeCancellationState()
    }


    private fun setupHeader() {
        // Reports scroll offset changes of the app bar to the accessibility helper, together with
        // the toolbar title and its text.
        binding.appBarLayout.addOnOffsetChangedListener(
            AccessibilityHeadingHelper(
                binding.toolbarTitle,
                getString(R.string.order_details)
            )
        )
        binding.titleTextView.text = getString(R.string.order_details)
        binding.textViewSubTitle.isVisible = false
    }

    private fun setupAdapters() {
        // Reassigns the same ConcatAdapter on every call, including rebuilds after a payment or a
        // cancellation.
        binding.recyclerView.apply {
            itemAnimator = DefaultItemAnimator()
            adapter = concatAdapter
        }
        // Removing the old children first keeps a rebuild from stacking duplicate sections.
        headerAdapter?.let { concatAdapter.removeAdapter(it) }
        disconnectAdapter?.let { concatAdapter.removeAdapter(it) }
        equipmentAdapter?.let { concatAdapter.removeAdapter(it) }
        serviceAddressAdapter?.let { concatAdapter.removeAdapter(it) }
        // The header is always added; every other section is added only when the view model
        // returns a non-null list.
        headerAdapter = HeaderAdapter(headerListener).apply {
            concatAdapter.addAdapter(this)
            // The value is read after the add. With header, disconnect and equipment present, the
            // positions are 1, 2 and 3.
            startPosition = concatAdapter.adapters.size
            setData(viewModel.getHeaderData())
        }
        viewModel.getDisconnectList()?.let {
            disconnectAdapter = DisconnectAdapter(disconnectListener).apply {
                concatAdapter.addAdapter(this)
                startPosition = concatAdapter.adapters.size
                setData(it)
            }
        }
        viewModel.getDisconnectEquipment()?.let {
            equipmentAdapter = EquipmentAdapter(equipmentListener).apply {
                concatAdapter.addAdapter(this)
                startPosition = concatAdapter.adapters.size
                setData(it)
            }
        }
        viewModel.getServiceAddresses()?.let {
            serviceAddressAdapter = ServiceAddressAdapter().apply {
                concatAdapter.addAdapter(this)
                // Uses size minus one after its add, so as the fourth child it gets 3.
                startPosition = concatAdapter.adapters.size - 1
                setData(it)
            }
        }
    }

    private fun trackPendingDisconnectEvents() {
        val productOrder = viewModel.getProductOrder()
        val statusExpr = productOrder?.statusEx
        // Nothing is tracked unless the product order exists and its statusEx equals 1.
        if (statusExpr != null && statusExpr == 1
        ) {
            // A SUSPENDED account is logged as a non-pay disconnect; any other status is logged as
            // customer initiated.
            if (viewModel.getAccountStatus() == AccountStatus.SUSPENDED){
                analytics.trackPendingEvent(
                    analyticsScreenName,
                    "pending_disconnect_order:for_non_pay"
                )
            } else {
                analytics.trackPendingEvent(
                    analyticsScreenName,
                    "pending_disconnect_order:customer_initiated"
                )
            }
            // Cancel types 1 and 2 match the header listener's actions; any other value logs
            // nothing.
            when (viewModel.getCancelActionType()) {
                1 -> {
                    analytics.trackPendingEvent(
                        analyticsScreenName,
                        "pending_disconnect_order:cancel_order_button"
                    )
                }

                2 -> {
                    analytics.trackPendingEvent(
                        analyticsScreenName,
                        "pending_disconnect_order:chat_to_cancel_order_button"
                    )
                }
            }

            // Reschedule types 1, 2 and 4 match the disconnect listener's actions; other values
            // log nothing.
            when (viewModel.getRescheduleActionType()) {
                1 -> {
                    analytics.trackPendingEvent(
                        analyticsScreenName,
                        "pending_disconnect_order:reschedule_button"
                    )
                }

                2 -> {
                    analytics.trackPendingEvent(
                        analyticsScreenName,
                        "pending_disconnect_order:chat_to_reschedule_button"
                    )
                }

                4 -> {
                    analytics.trackPendingEvent(
                        analyticsScreenName,
                        "pending_disconnect_order:make_a_payment_button"
                    )
                }
            }
            // Logged only for a non-empty list, while setupAdapters adds the equipment section for
            // any non-null list, even an empty one.
            if (!viewModel.getDisconnectEquipment().isNullOrEmpty()) {
                analytics.trackPendingEvent(
                    analyticsScreenName,
                    "pending_disconnect_order:equipment_section"
                )
            }
        }
    }

    private fun registerBackPressHandler() {
        // Tied to viewLifecycleOwner, so the callback is removed with the view; it is created
        // enabled and so takes the place of the default back handling.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // The result is sent before navigateUp so the parent receives it under the
                    // alert's dialogRequestKey as this screen leaves.
                    viewModel.getAlertsInfo()?.let {
                        sendResultToParent(it.dialogRequestKey, it.idenfier, it.uniqueIdentifier)
                    }
                    navigationController.navigateUp()
                }
            })
    }

    private fun openChangeDueDate(ecResult: Pair<Boolean, String>) {
        // Success needs both a true flag and a non-empty string. For example, (true, "") counts as
        // failure and selects the fallback login page.
        val isEncryptionSuccess = ecResult.first && !ecResult.second.isNullOrEmpty()
        // Only types 1 and 2 produce a URL; any other type yields an empty string and nothing is
        // opened.
        val url = when (viewModel.getChangeDueDateType()) {
            1, 2 -> {
                if (isEncryptionSuccess) {
                    "https://shop.isp.example/ec/login?encryptedusername=" +
                            ecResult.second + "&flow=changeDueDate&source=consmobile"
                } else {
                    "https://eam.isp.example/eam/redirectEntry.do?target=changeDueDate&source=consmobile"
                }
            }

            else -> ""
        }
        if (url.isNotEmpty()) {
            activity?.let {
                IntentUtils.openUrl(
                    it, url
                )
            }
        }
    }

    private fun observeChangeDueDate() {
        // Reacts only to a non-null data value that is a DateUtils.DateFormat. The cast checks
        // only the Pair class, so elements of other types fail when openChangeDueDate reads first
        // and second.
        mainViewModel.dueDateResult.observe(viewLifecycleOwner) {
            it.data?.let { dateUtil ->
                if (dateUtil is DateUtils.DateFormat) {
                    @Suppress("UNCHECKED_CAST")
                    (dateUtil.pair as Pair<Boolean, String>).let { ecResult ->
                        openChangeDueDate(ecResult)
                    }
                }
            }
        }
    }

    private fun sendResultToParent(tag: String, idenfier: Int, uniqueIdentifier: String?) {
        // Uses the same keys that the parent's listener reads.
        val result = Bundle().apply {
            putInt(identifierKey, idenfier)
            putString(uniqueIdentifierKey, uniqueIdentifier)
        }
        parentFragmentManager.setFragmentResult(tag, result)

    }

    private fun registerFragmentResultListener() {
        // Listens on the parent fragment manager under logTag for as long as this fragment's
        // lifecycle is active. The action type defaults to 0 when absent, which matches no branch.
        parentFragmentManager.setFragmentResultListener(logTag, this) { _, result ->
            val identifier = result.getInt(identifierKey)
            val type = result.getInt("action-type", 0)
            if (identifier == requestCode) {
                // 1001: cancel order confirmed, 1002: order kept
                when (type) {
                    1001 -> {
                        analytics.trackClick(
                            "order_details|modal|confirm_cancel_order",
                            "disconnect_order_pending|button|yes_cancel_order"
                        )
                        // Starts the cancellation, whose progress arrives through
                        // getCancellationState below.
                        viewModel.confirmCancelOrder()
                    }

                    1002 -> {
                        analytics.trackClick(
                            "order_details|modal|confirm_cancel_order",
                            "disconnect_order_pending|link|keep_order"
                        )
                    }
                }
            }
        }
    }
    private fun observeCancellationState() {
        // Loading shows the spinner. Success hides it, shows a snackbar, rebuilds the list and
        // reruns the pending tracking. Failure hides it and shows an error. Any other state is
        // ignored.
        viewModel.getCancellationState().observe(viewLifecycleOwner) {
            if (it == OrderDetailsChangeState.Loading) {
                fragmentCallback?.setLoading(true)
            } else if (it == OrderDetailsChangeState.Success) {
                fragmentCallback?.setLoading(false)
                analytics.trackEvent("order_details|cancel_order|success")
                UiUtils.showSnackBar(
                    binding.root, 0,
                    SnackBarData(
                        true,
                        resources.getString(R.string.header_order_status_cancelled)
                    ), null
                )
                setupAdapters()
                trackPendingDisconnectEvents()
            } else if (it == OrderDetailsChangeState.Failure) {
                fragmentCallback?.setLoading(false)
                analytics.trackEvent("order_details|cancel_order|failure")
                fragmentCallback?.showError()
            }
        }
    }
    private fun showCancelDialog() {
        // The modal impression is logged before the dialog appears.
        analytics.trackPendingEvent(
            analyticsScreenName,
            "order_details|modal|confirm_cancel_order"
        )
        // The dialog posts its answer under logTag together with requestCode, which the listener
        // registered in registerFragmentResultListener picks up.
        UiUtils.showConfirmDialog(
            parentFragmentManager,
            logTag,
            requestCode,
            resources.getString(R.string.cancel_your_order),
            resources.getString(R.string.disconnect_cancel_order),
            resources.getString(R.string.yes_cancel_order),
            resources.getString(R.string.keep_order)
        )
    }
}
