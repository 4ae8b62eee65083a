/*
 * Drives a repair-tickets screen by turning the repository's cached upcoming tickets, past tickets
 * and technician messages into three state flows (upcoming, past, reschedule) plus a one-shot
 * event stream. API calls collect repository flows, send loading, hide, error or updated events,
 * and then rebuild the affected wrappers from the repository's cached getters. Rescheduling runs
 * in order: invokeAppointmentDetailsApi stores the details and empties the reschedule state,
 * initRescheduleAppointment fills the dates, selectDate/selectTime narrow the choice, and
 * invokeUpdateAppointmentApi(1) submits it. The chosen date and time are kept both in private
 * fields and in the reschedule state, and each update writes both.
 */
package com.galnodex.ctl_droid_wrap.presentation.repairtickets

import androidx.lifecycle.viewModelScope
import com.galnodex.ctl_droid_wrap.model.AlertsInfo
import com.galnodex.ctl_droid_wrap.model.RepairPastTicketsUiWrapper
import com.galnodex.ctl_droid_wrap.model.RepairTicketInfo
import com.galnodex.ctl_droid_wrap.model.RepairTicketPastUiModel
import com.galnodex.ctl_droid_wrap.model.RepairTicketUpcomingUiModel
import com.galnodex.ctl_droid_wrap.model.RepairUpcomingTicketsUiWrapper
import com.galnodex.ctl_droid_wrap.model.RescheduleAppointmentDetailsUiModel
import com.galnodex.ctl_droid_wrap.model.RescheduleAppointmentTime
import com.galnodex.ctl_droid_wrap.model.TechnicianInfo
import com.galnodex.ctl_droid_wrap.model.uiModel.AppointmentMessageInteractionDetails
import com.galnodex.ctl_droid_wrap.presentation.repairtickets.PastTicketsUiState.PastState
import com.galnodex.ctl_droid_wrap.presentation.repairtickets.RescheduleUiState.RescheduleState
import com.galnodex.ctl_droid_wrap.presentation.repairtickets.UpcomingTicketsUiState.UpcomingState
import viewtypes.ChangeItemType
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import u5.ProductsRepository
import app.base.BaseViewModel
import x6.AppDispatchers

/**
 * Selection and refresh flags are plain vars read and written from background coroutines and from
 * inside StateFlow update lambdas.
 */
class RepairTicketsViewModelKt(
    private val dispatchers: AppDispatchers,
    private val productsRepository: ProductsRepository
) : BaseViewModel<Any>() {
    /**
     * A default Channel has no buffer, so each send suspends until the screen collects it, and
     * receiveAsFlow hands each event to only one collector.
     */
    private val _events = Channel<ScreenEvent>()
    val events = _events.receiveAsFlow()

    /**
     * Starts as LOADING with no wrapper; initUpComingTickets fills it only while it is still in
     * this state.
     */
    private val _upcomingState = MutableStateFlow(UpcomingState(UpcomingSection.LOADING))
    val upcomingState = _upcomingState.asStateFlow()

    private val _pastState = MutableStateFlow(PastState(PastSection.LOADING))
    val pastState = _pastState.asStateFlow()

    /**
     * Starts at DATES with an empty date list, which is the condition initRescheduleAppointment
     * checks before filling dates.
     */
    private val _rescheduleState = MutableStateFlow(RescheduleState(RescheduleStep.DATES))
    val rescheduleState = _rescheduleState.asStateFlow()

    // State data vars
    var alertsShown = false
    var alertsInfo: AlertsInfo? = null
    /**
     * Keeps a second messages refresh from starting while one is in flight. Its value is also
     * copied into the header message row.
     */
    private var refreshButtonClicked = false
    /**
     * Set only when a details call succeeds and cleared when it fails. invokeUpdateAppointmentApi
     * does nothing while it is null or empty.
     */
    var selectedTicketNumber: String? = null
    /**
     * The details, date and time below are what findSelectedTime reads. The reschedule state holds
     * copies of the date and time for the UI.
     */
    private var rescheduleDetails: RescheduleAppointmentDetailsUiModel? = null
    private var selectedDate: String? = null
    private var selectedTime: String? = null

    /**
     * Finds the time list for the selected date in appointmentsMap and returns the entry whose
     * timeUi equals the selected display string. It returns null if details are missing, if either
     * selection is null or empty, if the date is not a key, or if no entry matches. For example,
     * date d1 mapping to times with timeUi "a" and "b", with "b" selected, returns the "b" entry.
     */
    private fun findSelectedTime(): RescheduleAppointmentTime? {
        val details = rescheduleDetails
        return if (details == null || selectedDate.isNullOrEmpty() || selectedTime.isNullOrEmpty()) {
            null
        } else {
            details.appointmentsMap?.get(selectedDate)?.find {
                it.timeUi == selectedTime
            }
        }
    }

    // Initial set-up functions
    fun initUpComingTickets() {
        // The wrapper is built inside the update lambda, which can run again if another update
        // races it. The guard means only a call made while the state is still the initial
        // LOADING-with-no-wrapper state has any effect. The type stays LOADING.
        viewModelScope.launch(dispatchers.io()) {
            _upcomingState.update {
                it.copy().apply {
                    if (type is UpcomingSection.LOADING && wrapper == null) {
                        type = UpcomingSection.LOADING
                        wrapper = buildUpcomingWrapper()
                    }
                }
            }
        }
    }

    fun initPastRepairTickets() {
        // The wrapper is built before update, so the repository is read once even if the lambda
        // retries. It is applied only if nothing has replaced the initial state.
        viewModelScope.launch(dispatchers.io()) {
            val wrapper = buildPastWrapper()
            _pastState.update {
                it.copy().apply {
                    if (type is PastSection.LOADING && this.wrapper == null) {
                        type = PastSection.LOADING
                        this.wrapper = wrapper
                    }
                }
            }
        }
    }

    /**
     * The check and the update are separate steps. If rescheduleDetails is still null, dates stay
     * empty, so a later call tries again.
     */
    fun initRescheduleAppointment() {
        viewModelScope.launch(dispatchers.io()) {
            val state = _rescheduleState.value
            if (state.step == RescheduleStep.DATES && state.dates.isEmpty()) {
                updateRescheduleState(RescheduleStep.DATES)
            }
        }
    }

    fun clearCache() {
        productsRepository.clearCache()
    }

    // API calls
    fun invokeAppointmentDetailsApi(selectedTicketNumber: String) {
        // Sends the loading event first. For each emission it hides loading, discards the previous
        // selection and details, and replaces the reschedule state with an empty DATES state. On
        // success it records the ticket and details. The dates are not filled here, so
        // initRescheduleAppointment must run afterwards.
        viewModelScope.launch(backgroundContext()) {
            _events.send(ScreenEvent.Loading(isLoading = true, message = "Just a moment, while we find the available appointments for you."))
            productsRepository.appointmentDetails(selectedTicketNumber).collect { result ->
                _events.send(ScreenEvent.Loading(false))
                selectedDate = null
                selectedTime = null
                rescheduleDetails = null
                // This is a direct assignment rather than update, which drops old dates so the
                // empty-dates check in initRescheduleAppointment passes again.
                _rescheduleState.value = RescheduleState(RescheduleStep.DATES)
                if (result.status) {
                    _events.send(ScreenEvent.Hide)
                    this@RepairTicketsViewModelKt.selectedTicketNumber = selectedTicketNumber
                    rescheduleDetails = result.data
                } else {
                    _events.send(ScreenEvent.Error())
                    this@RepairTicketsViewModelKt.selectedTicketNumber = null
                }
            }
        }
    }

    fun invokeAppointmentMessagesApi() {
        // Returns early when there is no upcoming ticket or a refresh is already running. The flag
        // is set before the MESSAGES update, so the rebuilt header row carries true.
        val upcomingTicket = firstUpcomingTicket() ?: return
        if (refreshButtonClicked) return
        refreshButtonClicked = true
        updateUpcomingState(UpcomingSection.MESSAGES)
        viewModelScope.launch(backgroundContext()) {
            // The repository result is not inspected. Each emission clears the flag and rebuilds
            // the whole upcoming wrapper as LOADED, which rebuilds the messages with the header
            // flag back to false.
            productsRepository.fetchAppointmentMessages("IN PROGRESS", upcomingTicket.createDateTime, upcomingTicket.commitmentDateTime)
                .collect {
                    refreshButtonClicked = false
                    updateUpcomingState(UpcomingSection.LOADED)
                }
        }
    }

    /**
     * Action 1 means reschedule: it needs a time matching the current selection and shows a
     * loading message. Any other action passes a null time and an empty message. On success,
     * action 1 resets the reschedule steps, both ticket lists are rebuilt from the repository
     * cache, and Updated(action) is sent.
     */
    fun invokeUpdateAppointmentApi(action: Int) {
        if (selectedTicketNumber.isNullOrEmpty()) return
        // This local shadows the selectedTime property for the rest of the method.
        val selectedTime = if (action == 1) findSelectedTime() else null
        if (action == 1 && selectedTime == null) return
        val loadingMessage = if (action == 1) "Just a moment, while we reschedule the appointment for you." else ""
        viewModelScope.launch(backgroundContext()) {
            _events.send(ScreenEvent.Loading(true, loadingMessage))
            // The ticket number is read again inside the coroutine, after the guard above ran on
            // the calling thread.
            productsRepository.updateAppointment(action, selectedTicketNumber.orEmpty(), selectedTime).collect { result ->
                if (result.status) {
                    if (action == 1) updateRescheduleState(RescheduleStep.RESET)
                    updateUpcomingState(UpcomingSection.LOADED)
                    updatePastState(PastSection.LOADED)
                    _events.send(ScreenEvent.Updated(action))
                } else {
                    _events.send(ScreenEvent.Error())
                }
            }
        }
    }

    // State updating methods
    private fun updateUpcomingState(type: UpcomingSection) {
        // LOADING and LOADED rebuild the wrapper from the repository. MESSAGES replaces only the
        // message list on the existing wrapper, does nothing to it if the wrapper is null, and
        // leaves hasAppointmentMessages as it was. Any other type only changes the type.
        _upcomingState.update {
            it.copy().apply {
                when (type) {
                    UpcomingSection.LOADING, UpcomingSection.LOADED -> {
                        this.type = type
                        this.wrapper = buildUpcomingWrapper()
                    }
                    UpcomingSection.MESSAGES -> {
                        this.type = type
                        this.wrapper?.appointmentMessages = buildAppointmentMessages()
                    }
                    else -> {
                        this.type = type
                    }
                }
            }
        }
    }

    /**
     * LOADING and LOADED end with a wrapper freshly built from the repository's cached past
     * tickets. Any other type only changes the type.
     */
    private fun updatePastState(type: PastSection) {
        _pastState.update {
            it.copy().apply {
                when (type) {
                    PastSection.LOADING, PastSection.LOADED -> {
                        this.type = type
                        this.wrapper?.hasPastTickets = productsRepository.getPastRepairTickets().isNotEmpty()
                        this.wrapper = buildPastWrapper()
                    }
                    else -> {
                        this.type = type
                    }
                }
            }
        }
    }

    /**
     * Each branch writes the ViewModel's selectedDate/selectedTime and then copies them into the
     * state, so findSelectedTime and the UI agree.
     */
    private fun updateRescheduleState(step: RescheduleStep, date: String = "", time: String = "") {
        _rescheduleState.update {
            it.copy().apply {
                when (step) {
                    // Preselects the first date and its first time. With dates [d1, d2] and d1
                    // mapped to times [t1, t2], it selects d1 and t1 and sets both "multiple"
                    // flags to true. With no details, dates and times are empty, the date becomes
                    // "" and the time null.
                    RescheduleStep.DATES -> {
                        this.step = step
                        dates = rescheduleDetails?.appointmentDates.orEmpty()
                        this@RepairTicketsViewModelKt.selectedDate = rescheduleDetails?.appointmentDates?.firstOrNull().orEmpty()
                        times = rescheduleDetails?.appointmentsMap?.get(this@RepairTicketsViewModelKt.selectedDate)?.map { it.timeUi.orEmpty() }.orEmpty()
                        this@RepairTicketsViewModelKt.selectedTime = times.firstOrNull()
                        this.selectedDate = this@RepairTicketsViewModelKt.selectedDate
                        this.selectedTime = this@RepairTicketsViewModelKt.selectedTime
                        hasMultipleDates = dates.size > 1
                        hasMultipleTimes = times.size > 1
                    }
                    // The dates list is left unchanged here.
                    RescheduleStep.TIMES -> {
                        this.step = step
                        /**
                         * <item>Selection of Date</item>
                         * <item>Selection of Time</item>
                         */
                        if (date.isNotEmpty()) {
                            this@RepairTicketsViewModelKt.selectedDate = date
                            times = rescheduleDetails?.appointmentsMap?.get(this@RepairTicketsViewModelKt.selectedDate)?.map { it.timeUi.orEmpty() }.orEmpty()
                            this@RepairTicketsViewModelKt.selectedTime = times.firstOrNull()
                            this.selectedDate = this@RepairTicketsViewModelKt.selectedDate
                            this.selectedTime = this@RepairTicketsViewModelKt.selectedTime
                        } else {
                            this@RepairTicketsViewModelKt.selectedTime = time
                            this.selectedTime = this@RepairTicketsViewModelKt.selectedTime
                        }
                        hasMultipleDates = dates.size > 1
                        hasMultipleTimes = times.size > 1
                    }
                    RescheduleStep.RESET -> {
                        this.step = step
                        // The DATES step is set by a separate update once this one has completed,
                        // so RESET is emitted first and DATES is the step that stays.
                    }
                }
            }
        }
        // This second update changes only the step. Dates, times and selections keep their values,
        // so initRescheduleAppointment will not refill them while dates is non-empty. Because
        // StateFlow conflates values, a slow collector may never observe RESET.
        if (step == RescheduleStep.RESET) setRescheduleStep(RescheduleStep.DATES)
    }

    private fun setRescheduleStep(step: RescheduleStep) {
        _rescheduleState.update {
            it.copy().apply { this.step = step }
        }
    }

    // Reschedule Appointment
    fun selectDate(date: String?) {
        // A null date becomes "", which falls into the time branch with an empty time. The result
        // is that the date is kept and the selected time becomes "", which findSelectedTime treats
        // as no selection.
        updateRescheduleState(RescheduleStep.TIMES, date.orEmpty(), "")
    }

    fun selectTime(time: String?) {
        updateRescheduleState(RescheduleStep.TIMES, "", time.orEmpty())
    }

    // Helper functions
    private fun firstUpcomingTicket(): RepairTicketInfo? {
        // Only the first ticket in the cached upcoming list is used anywhere on this screen. The
        // result is null when the list is null or empty.
        return productsRepository.getUpcomingRepairTickets()?.firstOrNull()
    }

    /**
     * The wording depends on which ends of the window are known. For example, start "9" with an
     * empty end gives the "arrive at 9" form followed by the time zone.
     */
    private fun techArrivalMessage(start: String, end: String, timeZone: String): String {
        return when {
            start.isNotEmpty() && end.isNotEmpty() -> "Your technician is scheduled to arrive between $start - $end $timeZone"
            start.isNotEmpty() -> "Your technician is scheduled to arrive at $start $timeZone"
            end.isNotEmpty() -> "Your technician is scheduled to arrive by $end $timeZone"
            else -> "Your technician is scheduled to arrive."
        }
    }

    // Build the wrapper to emit the new state of the UI(Upcoming)
    private fun buildUpcomingWrapper(): RepairUpcomingTicketsUiWrapper {
        // The list always holds exactly one row, which has hasAppointment false when there is no
        // upcoming ticket.
        val items = mutableListOf<RepairTicketUpcomingUiModel>()
        val upcomingTicket = firstUpcomingTicket()
        items.add(
            RepairTicketUpcomingUiModel().apply {
                if (upcomingTicket == null) {
                    itemType = ChangeItemType.ITEM
                    hasAppointment = false
                } else {
                    ticketNum = upcomingTicket.ticketNumber
                    itemType = ChangeItemType.ITEM
                    hasAppointment = true
                    appointmentDate = upcomingTicket.appStartDateForUi
                    canReSchedule = upcomingTicket.canReschedule
                    canCancel = upcomingTicket.canCancel
                    startTimeMillis = upcomingTicket.appEstimatedStartTimeMs
                    endTimeMillis = upcomingTicket.appEstimatedEndTimeMs
                    techArrivalWindow = techArrivalMessage(
                        upcomingTicket.appEstimatedStartTimeForUi,
                        upcomingTicket.appEstimatedEndTimeForUi,
                        upcomingTicket.timeZoneForUi
                    )
                    canShowTechLocation = upcomingTicket.showTechLocation
                    if (canShowTechLocation) {
                        technicianInfo = TechnicianInfo().apply {
                            this.startTime = upcomingTicket.appEstimatedStartTimeForUi
                            this.finishTime = upcomingTicket.appEstimatedEndTimeForUi
                            this.timeZone = upcomingTicket.timeZoneForUi
                            // Uses the repository's selected technician id when it is non-empty,
                            // otherwise the ticket's techId, otherwise "".
                            this.technicianId = productsRepository.getSelectedTechnicianId().orEmpty().ifEmpty { upcomingTicket.techId }.orEmpty()
                        }
                    }
                }
            }
        )
        return RepairUpcomingTicketsUiWrapper().apply {
            hasUpcomingTickets = upcomingTicket != null
            canReSchedule = upcomingTicket != null && upcomingTicket.canReschedule
            canCancel = upcomingTicket != null && upcomingTicket.canCancel
            canShowTechLocation = upcomingTicket != null && upcomingTicket.showTechLocation
            upcomingRepairTickets = items
            appointmentMessages = buildAppointmentMessages()
            // This reads the repository's messages again, separately from the list built just
            // above.
            hasAppointmentMessages = productsRepository.getMessageInteractionDetails().isNotEmpty()
        }
    }

    // Build list of messages for the wrapper
    private fun buildAppointmentMessages(): List<AppointmentMessageInteractionDetails> {
        // The result always starts with a header row, followed by either one EMPTY row or one ITEM
        // per message. For example, three messages give four entries.
        val technicianMessages = productsRepository.getMessageInteractionDetails()
        val interactionDetails = mutableListOf<AppointmentMessageInteractionDetails>()
        interactionDetails.add(
            element = AppointmentMessageInteractionDetails().apply {
                setmViewType(ChangeItemType.HEADER)
                refreshButtonClicked = this@RepairTicketsViewModelKt.refreshButtonClicked
            }
        )
        if (technicianMessages.isEmpty()) {
            interactionDetails.add(
                element = AppointmentMessageInteractionDetails().apply {
                    messagesAvailable = false
                    setmViewType(ChangeItemType.EMPTY)
                    showDivider = false
                }
            )
        } else {
            val messages = technicianMessages.map {
                AppointmentMessageInteractionDetails().apply {
                    setmViewType(ChangeItemType.ITEM)
                    from = it.from
                    messagesAvailable = true
                    message = it.message
                    messageDate = it.messageDate
                    messageTime = it.messageTime
                    // The comparison uses equality, so any message equal to the last one also gets
                    // no divider. With three distinct messages, only the first two show a divider.
                    showDivider = (it != technicianMessages.last())
                }
            }
            interactionDetails.addAll(messages)
        }
        return interactionDetails
    }

    // Build the wrapper to emit the new state of the UI(Past)
    private fun buildPastWrapper(): RepairPastTicketsUiWrapper {
        // A header row comes first, with its own hasPastTickets flag, followed by one ITEM row per
        // cached past ticket.
        val items = mutableListOf<RepairTicketPastUiModel>()
        val pastTickets = productsRepository.getPastRepairTickets()
        items.add(
            element = RepairTicketPastUiModel().apply {
                itemType = ChangeItemType.HEADER
                hasPastTickets = pastTickets.isNotEmpty()
            }
        )

        items.addAll(
            pastTickets.map { ticket ->
                RepairTicketPastUiModel().apply {
                    ticketNum = ticket.ticketNumber
                    itemType = ChangeItemType.ITEM
                    status = ticket.status
                    repairType = ticket.repairType
                    canReSchedule = ticket.canReschedule
                    canCancel = ticket.canCancel
                    // Tickets flagged isUpcoming show their appointment start date. All others
                    // show the commitment date.
                    date = if (ticket.isUpcoming) ticket.appStartDateForUi else ticket.commitmentDateTimeForUi
                }
            }
        )

        return RepairPastTicketsUiWrapper().apply {
            this.hasPastTickets = pastTickets.isNotEmpty()
            // The wrapper-level flags are true if at least one past ticket allows the action, and
            // false for an empty list.
            this.canReSchedule = pastTickets.any { it.canReschedule }
            this.canCancel = pastTickets.any { it.canCancel }
            this.pastRepairTickets = items
        }
    }
}
