package app.util;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * A boolean flag that starts unset and is read as a flow on the given dispatcher; once closed,
 * readers get an empty flow.
 */
public class MutableFlagImpl implements CloseableFetcher<Boolean> {
    private final MutableStateFlow<Boolean> flag = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    private final CoroutineDispatcher dispatcher;
    /**
     * volatile so a close on one thread is seen by the next fetch on another.
     */
    private volatile boolean closed;

    public MutableFlagImpl(CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public Flow<Boolean> fetch(long sequence) {
        // sequence is not used. closed is checked only when fetch is called, so a flow returned
        // earlier keeps emitting after close.
        return closed ? FlowKt.emptyFlow() : FlowKt.flowOn(flag, dispatcher);
    }

    @Override
    public void close() {
        closed = true;
    }
}
