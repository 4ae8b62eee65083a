package com.galnodex.ctl_droid_wrap.model

/**
 * @param techLatitude technician latitude
 * @param techLongitude technician longitude
 * @param customerLatitude customer latitude
 * @param customerLongitude customer longitude
 * @param serviceAddress unformatted customer address
 * @param serviceAddressFormatted formatted customer address
 * @param locationUpdatedDateTime time of the last location update
 * @param technicianName technician name
 */
data class TechLocationUiModel(
    var techLatitude: Double = 0.0,
    var techLongitude: Double = 0.0,
    var customerLatitude: Double = 0.0,
    var customerLongitude: Double = 0.0,
    var serviceAddress: String? = "",
    var serviceAddressFormatted: String? = "",
    var locationUpdatedDateTime: String = "",
    var technicianName: String = "",
    var error: String = ""
)
{
    /**
     * A coordinate of exactly 0.0 counts as no location, so a tech at latitude 0 or longitude 0
     * reads as missing. Both must be non-zero; the defaults of 0.0 mean a fresh model always
     * reports false.
     */
    fun hasTechLocation(): Boolean =
        (techLatitude != 0.0 && techLongitude != 0.0)
}
