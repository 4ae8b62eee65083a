/*
 * Builds one technician-location model for a customer and delivers it as a one-shot Flow that runs
 * on the IO dispatcher. loadTechLocation calls the location API through apiCall, then, on a
 * successful response, fills in coordinates, an update-time label, the service address and the
 * technician name. Customer coordinates come from the local location store when present, otherwise
 * from the geocoder, whose result is then saved under the customer ID. A failed call sets an error
 * text instead, and a single model is emitted in every branch.
 */
package e5

import app.util.DateUtils
import app.util.Geocoder
import com.galnodex.ctl_droid_wrap.model.TechLocationUiModel
import e6.ApiResult
import e6.apiCall
import app.helpers.BrowserLauncher
import app.scope.Dispatchers
import org.threeten.bp.ZonedDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.network.api.TechLocationApi
import app.cache.LocalCache
import app.repository.TechLocationSource

/**
 * <p>
 * Technician Location repository.
 * </p>
 *
 */
class AppUtilityRepositoryImpl(
    private val localCache: LocalCache,
    private val dispatchers: Dispatchers,
    private val networkService: TechLocationApi,
    private val geoCoderKt: Geocoder
) : TechLocationSource {
    /**
     * <p>
     * Returns the technician location for the specified customer ID
     * </p>
     *
     * @param  customerId  the customer ID
     *
     * @return  a Flow emitting the TechLocationUiModel object
     */
    override suspend fun loadTechLocation(customerId: String) : Flow<TechLocationUiModel> = flow {
        // The model is created before the call so that the success, unsuccessful and error
        // branches all fill and emit this same instance.
        val uiModel = TechLocationUiModel()

        when (val techLocationResponse = apiCall {
            networkService.getTechLocation("https://api.example/preauth/consmobile/auth/starvisio/getTechnicianLocation", customerId)
        }) {
            is ApiResult.Success -> {
                val techLocationApiResponse = techLocationResponse.data()
                if (techLocationApiResponse.isSuccessful) {

                    // A missing or non-numeric latitude such as "abc" becomes 0.0, so a zero
                    // coordinate can mean absent data rather than a real position.
                    val techLatitude = techLocationApiResponse.latitude?.toDoubleOrNull() ?: 0.0
                    val techLongitude = techLocationApiResponse.longitude?.toDoubleOrNull() ?: 0.0
                    // The timestamp comes from ZonedDateTime.now(), not from the response; if parsing returns
                    // null the update time is left unset and the rest of the model is still
                    // filled.
                    val parsedDate = DateUtils.parseDate(ZonedDateTime.now().toString())

                    parsedDate?.let { dateInfo ->
                        val timeZone = dateInfo.zoneInfo?.displayCode ?: ""
                        val formattedDate = DateUtils.formatParsed(dateInfo, DateUtils.DateFormat2.MMMM_D_YYYY)
                        val formattedTime = BrowserLauncher.formatTime(DateUtils.formatParsed(dateInfo, DateUtils.DateFormat2.H_MM_A))

                        // The label takes the shape "As of <time> <zone> <date>", and an empty
                        // zone code leaves two adjacent spaces.
                        uiModel.locationUpdatedDateTime = ("As of " + formattedTime + " " +  timeZone + " " + formattedDate)
                    }

                    uiModel.techLatitude = techLatitude
                    uiModel.techLongitude = techLongitude

                    // Without a customer address, the service address and customer coordinates
                    // stay unset.
                    if (techLocationApiResponse.customerAddress != null) {

                        uiModel.serviceAddress = techLocationApiResponse.customerAddress

                        // if in cache load the customer location else load it using geocoder
                        val customerLocation = localCache.locationStore().getCustomerLocation(customerId)

                        // The cached pair is read as first = latitude and second = longitude, the
                        // same order used when a geocoder pair is stored below.
                        if (customerLocation != null) {
                            uiModel.customerLatitude = customerLocation.first
                            uiModel.customerLongitude = customerLocation.second
                        } else {
                            val geoCodeResult = geoCoderKt.geocode(techLocationApiResponse.customerAddress)
                            uiModel.customerLatitude = geoCodeResult.first
                            uiModel.customerLongitude = geoCodeResult.second
                            // The store is keyed by customer ID rather than by address, so later
                            // calls skip the geocoder and reuse these coordinates even if the
                            // address changes.
                            localCache.locationStore().saveCustomerLocation(customerId, geoCodeResult)
                        }
                    }

                    // With address1 "12 Main St" and address2 "Springfield", this gives "12 Main
                    // St ,\nSpringfield", while a blank address1 gives " Springfield" with a
                    // leading space.
                    uiModel.serviceAddressFormatted = (techLocationApiResponse.primaryAddress1 ?: "") + " " +
                            (if (techLocationApiResponse.primaryAddress1.isNullOrBlank()) "" else ",\n") +
                            (techLocationApiResponse.primaryAddress2 ?: "")

                    uiModel.technicianName = BrowserLauncher.formatName(techLocationApiResponse.technicianName)

                } else {
                    // The response arrived but is flagged unsuccessful, so only the error text is
                    // set and the coordinates keep their defaults.
                    uiModel.error = "Error while getting tech location"
                }
            }
            is ApiResult.Error -> {
                techLocationResponse.exception()
                // On a call failure the model is still emitted, so collectors receive one value
                // rather than an exception.
                uiModel.error = "Un-expected error"
            }
        }

        // flowOn moves the API call, cache access and geocoding onto the IO dispatcher, while
        // collection stays in the caller's context.
        emit(uiModel)
    }.flowOn(dispatchers.io())
}
