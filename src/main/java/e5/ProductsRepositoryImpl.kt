package e5

import com.galnodex.ctl_droid_wrap.model.AccountApiRequest.BeltaRoCancelServiceRequest
import com.galnodex.ctl_droid_wrap.model.uiModel.AppointmentMessageInteractionDetails
import com.galnodex.ctl_droid_wrap.model.uiModel.ProductOrder
import com.galnodex.ctl_droid_wrap.model.uiModel.ProfileType
import e6.ApiResult
import e6.apiCall
import app.scope.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.util.TreeMap
import app.network.api.TechLocationApi
import app.banner.BannerItem
import app.cache.LocalCache
import app.repository.AccountDetails
import app.repository.CacheRepository

/**
 * <p>
 * layer that communicates product data sources and local storage provider.
 * </p>
 *
 */
class ProductsRepositoryImpl(private val dispatchers: Dispatchers, private val localCache: LocalCache, private val networkServiceKt: TechLocationApi) : CacheRepository {

    /**
     * Both caches share the same LocalCache, so values read here reflect whatever that store
     * currently holds.
     */
    private val productCache = AccountDetails(localCache)
    private val orderRepository: OrderCache = OrderCache(localCache)


    /**
     * <p>
     * retrieves the profile of the user (customer).
     * </p>
     *
     * @return  ProfileType object
     */
    override val profileType: ProfileType
        get() = productCache.profileType

    /**
     * <p>
     * retrieves the ProductOrder for the specified orderID.
     * </p>
     * @param orderID the order id to fetch
     * @return ProductOrder related to the specified orderID
     */
    override fun getProductOrder(orderID: String): ProductOrder = orderRepository.getOrder(orderID)

    /**
     * <p>
     * checks if user has a pending order that can be cancelled.
     * </p>
     *
     * @return  bit, true if user has pending order to be cancelled
     */
    override fun hasPendingOrder(): Boolean = productCache.isC2E

    /**
     * <p>
     * cancels the pending order for the specified id.
     * </p>
     *
     * @param  customerId  the id sent with the cancel request, also shown as the order number
     *
     * @return  a Flow emitting the canceled status as bit (true if successfully canceled, else false)
     */
    override suspend fun cancelOrder(customerId: String): Flow<Boolean> = flow {
        var isOrderCanceledSuccess = false
        // The request pairs the cached account number, read when the flow runs, with the given ID.
        val cancelServiceRequest = BeltaRoCancelServiceRequest(accountNumber, customerId)
        when (val orderCanceledResponse = apiCall {
            networkServiceKt.cancelBeltaRoServiceAsync("https://api.example/preauth/consmobile/auth/cancelPendingOrder", cancelServiceRequest)
                                                  }) {
            is ApiResult.Success -> {
                if (orderCanceledResponse.data().isSuccessful) {
                    // Success is set before the banner update, so the result is true even when no
                    // matching banner exists.
                    isOrderCanceledSuccess = true
                    // A null map or a map without key 10 yields an empty list and no banner is
                    // updated.
                    val criticalNotification =
                        appointmentMessageMap?.get(10).orEmpty().firstOrNull { it.icon == customerId }
                    if (criticalNotification != null) {
                        criticalNotification.key = "Your order has been canceled"
                        criticalNotification.title = "No changes will be made to your services and/or equipment as a result of order number " + customerId + "."
                        criticalNotification.message = "View details"
                        criticalNotification.link = "Your order has been canceled"
                        criticalNotification.footer = "Here's the information for order # " + customerId
                        criticalNotification.priority = 3
                    }
                }
            }
            is ApiResult.Error -> {orderCanceledResponse.exception()}
        }
        // Exactly one Boolean is emitted per collection, on the IO dispatcher.
        emit(isOrderCanceledSuccess)
    }.flowOn(dispatchers.io())

    /**
     * Gets the account number from cache
     *
     */
    val accountNumber: String
        get() = productCache.accountNumber

    /**
     * Gets the appointment message map from cache
     *
     */
    val appointmentMessageMap: TreeMap<Int, List<BannerItem>>?
        get() = productCache.alerts

    /**
     * Gets the appointment details from cache
     *
     */
    override val appointmentDetails: List<AppointmentMessageInteractionDetails>
        get() = productCache.appointmentDetails

    /**
     * Gets the customer Id from cache
     *
     */
    override val customerId: String
        get() = productCache.techId
}
