package e5

import app.cache.LocalCache
import com.galnodex.ctl_droid_wrap.model.uiModel.ProductOrder

/**
 * The product orders of the session's current account, by order id, as the gateway loads them
 * onto the account; an order that is not held reads as an empty order with the asked id.
 */
class OrderCache(private val localCache: LocalCache) {
    /**
     * The returned empty order is not put back into the cache.
     */
    fun getOrder(orderID: String): ProductOrder =
        localCache.currentAccount?.productOrders?.get(orderID) ?: ProductOrder().apply { id = orderID }
}
