/*
 * Holds a technician's info and latest location for a map, and turns them into display text and
 * map events. Callers set technician info first, because a refresh does nothing without a
 * technician id. As a lifecycle observer, it fetches only between onStart and onStop. Requests
 * made while stopped are counted and replayed as one fetch on the next start. Each fetch publishes
 * MapReset, then one OnTechnicianLocation per emitted result.
 */
package com.galnodex.ctl_droid_wrap.presentation.map

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope

import app.base.ErrorHandlingViewModel
import app.repository.TechLocationSource

import com.galnodex.ctl_droid_wrap.model.TechLocationUiModel
import com.galnodex.ctl_droid_wrap.model.TechnicianInfo
import com.galnodex.ctl_droid_wrap.model.uiModel.ProfileType

import kotlinx.coroutines.launch

class MapViewModelKt(private val appUtilityRepository: TechLocationSource) :
    ErrorHandlingViewModel<MapEvent>(), DefaultLifecycleObserver {

    private var techInfo = TechnicianInfo()
    private var techLoc: TechLocationUiModel? = null

    /**
     * Starts false, so any request before the first onStart is queued rather than fetched.
     */
    private var isResumed = false
    // Refresh requests made while the observer was stopped
    private var pendingRequests = 0

    override fun onStart(owner: LifecycleOwner) {
        isResumed = true
        // Any number of queued requests leads to one fetch, and the count is cleared only when a
        // result arrives or reset runs.
        if (pendingRequests > 0) {
            requestTechnicianLocation()
        }
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        isResumed = false
    }

    fun getTechLocationUiModel() : TechLocationUiModel? {
        return techLoc
    }

    fun isTechLocationReady(): Boolean {
        return hasTechLocation()
    }

    /**
     * A zero in either coordinate counts as missing, so latitude 40.1 with longitude 0.0 gives
     * false.
     */
    fun hasTechLocation(): Boolean {
        val loc = techLoc
        return loc != null && loc.techLatitude != 0.0 && loc.techLongitude != 0.0
    }

    fun hasCustomerLocation(): Boolean {
        val loc = techLoc
        return loc != null && loc.customerLatitude != 0.0 && loc.customerLongitude != 0.0
    }

    val profileType: ProfileType get() = techInfo.profileType
    val serviceAddress: String get() = techLoc?.serviceAddressFormatted ?: ""

    val arrivalMessage: String
        get() {
            val startTime = techInfo.startTime
            val endTime = techInfo.finishTime
            val timeZone = techInfo.timeZone
            // A non-empty name is set off by commas, so the sentence reads correctly with or
            // without it.
            val techName = this.techName.let {
                if (it.isNotEmpty()) ", $it," else ""
            }

            return when {
                // No time info available
                startTime.isEmpty() && endTime.isEmpty() ->
                    "Your technician$techName is scheduled to arrive."

                // Both times available
                startTime.isNotEmpty() && endTime.isNotEmpty() ->
                    "Your technician$techName is scheduled to arrive\nbetween $startTime - $endTime $timeZone."

                // Only one time is set here; with start 8:00 and an empty finish, the text reads
                // "arrive by 8:00" followed by the time zone.
                startTime.isNotEmpty() ->
                    "Your technician$techName is scheduled to arrive by $startTime $timeZone."

                else ->
                    "Your technician$techName is scheduled to arrive by $endTime $timeZone."
            }
        }

    val techName: String get() = techLoc?.technicianName ?: ""

    val locationUpdatedTime: String get() = techLoc?.locationUpdatedDateTime ?: ""

    fun setTechnicianInfo(info: TechnicianInfo?) {
        // A null argument is ignored, so the earlier technician info stays.
        if(info != null) techInfo = info
    }

    fun setTechLocation(model: TechLocationUiModel?){
        techLoc = model
    }

    fun reset() {
        techLoc = null
        pendingRequests = 0
        // Publishing MapReady lets refreshIfIdle treat the model as idle again.
        publishValue(MapEvent.MapReady)
    }

    fun requestRefresh() {
        if (isResumed) {
            requestTechnicianLocation()
        } else {
            pendingRequests++
        }
    }

    fun refreshIfIdle() {
        // Fetches only if nothing was published yet or the last event was MapReady, so it does not
        // restart while loading or after a result.
        if (liveData.value == null || liveData.value == MapEvent.MapReady) {
            requestTechnicianLocation()
        }
    }

    private fun requestTechnicianLocation() {
        // Without an id, neither a fetch nor a MapReset event happens.
        if (techInfo.technicianId.isEmpty()) return

        publishValue(MapEvent.MapReset)

        viewModelScope.launch(exceptionHandler) {
            // Every emission is handled. A result with an error or no technician coordinates
            // leaves techLoc unchanged but still publishes an event.
            appUtilityRepository.loadTechLocation(techInfo.technicianId).collect {
                pendingRequests = 0
                if(it.error.isEmpty()){
                    if(it.hasTechLocation()) setTechLocation(it)
                }
                // The flag reflects the stored location, so an earlier valid location still
                // reports true after a failed result.
                publishValue(MapEvent.OnTechnicianLocation(isTechLocationReady()))
            }
        }
    }
}
