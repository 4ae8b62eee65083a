package e5

import app.cache.LocalCache
import com.galnodex.ctl_droid_wrap.model.uiModel.ProductOrder

/**
 * The product orders of the session's current account, by order id. No B-generation call stores
 * product orders in the session yet, so an order that is not held reads as an empty order with
 * the asked id.
 */
class OrderCache(private val localCache: LocalCache) {
    private val orders = HashMap<String, ProductOrder>()

    fun getOrder(orderID: String): ProductOrder =
        orders[orderID] ?: ProductOrder().apply { id = orderID }
}
