package app.flow

import bg.a_2
import app.flow.d_2
import app.flow.e_2
import app.flow.n_2
import app.flow.x_2
import app.flow.y_2
import dg.b_2
import dg.k_2
import dg.m_2
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import zf.i1_2
import zf.m1_2

/**
 * Holds the state as Any so that a null value can be stored as the m_2.a marker; the getter turns
 * that marker back into null.
 */
private class StateFlowImpl<T>(
    initialState: Any // T | NULL
) : b_2<y_2>(), n_2<T>, d_2<T>, k_2<T> {
    private companion object {
        @JvmStatic
        val stateUpdater : AtomicReferenceFieldUpdater<StateFlowImpl<*>, Any> =
            AtomicReferenceFieldUpdater.newUpdater(StateFlowImpl::class.java, Any::class.java, "_state")
    }

    @Volatile
    private var _state = initialState // T | NULL

    // odd while an update is signalling the collectors
    private var sequence = 0

    @Suppress("UNCHECKED_CAST")
    public override var value: T
        get() = stateUpdater.get(this).let { if (it === m_2.a) null else it } as T
        set(value) { updateState(null, value ?: m_2.a) }

    @Suppress("UNCHECKED_CAST")
    private fun updateState(expectedState: Any?, newState: Any): Boolean {
        var curSequence: Int
        var curSlots: Array<y_2?>?
        synchronized(this) {
            val oldState = stateUpdater.get(this)
            if (expectedState != null && oldState != expectedState) return false // CAS support
            // Compares with equals, not identity, so setting an equal value returns true and wakes
            // no collector.
            if (oldState == newState) return true
            stateUpdater.set(this, newState)
            curSequence = sequence
            if (curSequence and 1 != 0) { // update is in progress
                sequence = curSequence + 2 // keep it odd so the running update signals again, and return
                return true
            }
            // Sequence is even when idle and odd while signalling. A concurrent update adds 2 (3
            // becomes 5), so the loop below sees the change and signals again.
            sequence = curSequence + 1 // make it odd
            curSlots = l() // read current reference to collectors under lock
        }
        /*
            Fire value change events.
         */
        while (true) {
            curSlots?.forEach { it?.g() } // signal all
            /*
                Check if we have to issue more signals for freed or updated slots
             */
            synchronized(this) {
                if (sequence == curSequence) { // nothing changed, we are done
                    sequence = curSequence + 1 // make sequence even again
                    return true // done
                }
                // reread everything for the next loop under the lock
                curSequence = sequence
                curSlots = l()
            }
        }
    }

    override suspend fun a(collector: e_2<T>): Nothing {
        val slot = g()
        try {
            // Runs before the first value is sent to the collector.
            if (collector is SubscribedFlowCollector<*>) collector.onSubscription()
            val collectorJob = coroutineContext[i1_2.R]
            // Null means nothing has been sent yet. The null marker is itself non-null, so the
            // first pass always sends, even when the state is null.
            var oldState: Any? = null // previously emitted T!! | NULL (null -- nothing emitted yet)
            // The loop is arranged so that it starts delivering current value without waiting first
            while (true) {
                // Here the coroutine could have waited for a while to be dispatched,
                // so we use the most recent state here to ensure the best possible conflation of stale values
                val newState = stateUpdater.get(this)
                // Do not emit value if job is cancelled in the meantime
                if (collectorJob != null) m1_2.d(collectorJob)
                // Conflate value emissions using equality
                if (oldState == null || oldState != newState) {
                    @Suppress("UNCHECKED_CAST")
                    collector.e((if (newState === m_2.a) null else newState) as T)
                    oldState = newState
                }
                // Await for the next value
                if (!slot.h()) { // try fast-path without suspending first
                    slot.e() // only suspend for new values when needed
                }
            }
        } finally {
            // The loop never ends normally, so this only runs when cancellation or an exception
            // thrown by the collector stops it.
            j(slot)
        }
    }

    override fun b(context: CoroutineContext, capacity: Int, onBufferOverflow: a_2): d_2<T> =
        x_2.d(this, context, capacity, onBufferOverflow)

    /**
     * Never fails: the new value simply replaces the current one.
     */
    override fun c(value: T): Boolean {
        this.value = value
        return true
    }

    /**
     * Does not suspend; it sets the value like c.
     */
    override suspend fun e(value: T) {
        this.value = value
    }

    override fun h() = y_2()
    override fun i(size: Int): Array<y_2?> = arrayOfNulls(size)
}
