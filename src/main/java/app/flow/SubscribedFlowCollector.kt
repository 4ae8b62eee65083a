package app.flow

import app.flow.e_2
import dg.n_2
import kotlin.coroutines.coroutineContext

/**
 * Runs onSubscriptions before any value is passed on. Nested wrappers run their own hooks
 * afterwards, outermost first.
 */
class SubscribedFlowCollector<T>(
    private var upStream: e_2<T>,
    private var onSubscriptions: suspend e_2<T>.() -> Unit
) : e_2<T> {
    suspend fun onSubscription() {
        val safeCollector = n_2(upStream, coroutineContext)
        // We need to ensure that the safe collector is always released *even* if onSubscription throws an
        // exception.  The try/finally block here does that while letting exceptions
        // from the onSubscription block flow normally.
        try {
            safeCollector.onSubscriptions()
        } finally {
            safeCollector.o()
        }
        (upStream as? SubscribedFlowCollector<*>)?.onSubscription()
    }

    override suspend fun e(value: T) {
        // Values skip safeCollector and go straight to upStream.
        upStream.e(value)
    }
}
