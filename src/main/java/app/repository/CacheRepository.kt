package app.repository

import com.galnodex.ctl_droid_wrap.model.uiModel.AppointmentMessageInteractionDetails
import com.galnodex.ctl_droid_wrap.model.uiModel.ProductOrder
import com.galnodex.ctl_droid_wrap.model.uiModel.ProfileType
import kotlinx.coroutines.flow.Flow

/**
 * The signed-in account's products and orders as the order screens read them, from the session
 * cache, and the order cancellation call.
 */
interface CacheRepository {
    val profileType: ProfileType
    val appointmentDetails: List<AppointmentMessageInteractionDetails>
    val customerId: String
    /**
     * Looks up a single order by its id among the orders the session cache holds for the account.
     */
    fun getProductOrder(orderID: String): ProductOrder
    fun hasPendingOrder(): Boolean
    /**
     * A suspend call that hands back a flow; the cancellation's Boolean outcome is read from that
     * flow.
     */
    suspend fun cancelOrder(customerId: String): Flow<Boolean>
}
