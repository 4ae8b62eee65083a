/*
 * Events the map view model publishes: a location result, a reset before loading, and ready.
 */
package com.galnodex.ctl_droid_wrap.presentation.map

sealed class MapEvent {
    class OnTechnicianLocation(val canShowMap: Boolean) : MapEvent()
    object MapReset : MapEvent()
    object MapReady : MapEvent()
}
