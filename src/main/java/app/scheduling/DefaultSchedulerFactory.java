package app.scheduling;

import ef.a_2;

import f7.e_2;

import g7.b_2;

import java.util.concurrent.Executor;

import l7.x_2;

import m7.d_2;

/**
 * Each get() builds a new scheduler, pulling a fresh value from every provider at that moment.
 */
public final class DefaultSchedulerFactory implements b_2<DefaultScheduler> {
    private final a_2<Executor> executorProvider;
    private final a_2<e_2> backendRegistryProvider;
    private final a_2<x_2> uploaderProvider;
    private final a_2<d_2> eventStoreProvider;
    private final a_2<n7.b_2> synchronizerProvider;

    public DefaultSchedulerFactory(
            a_2<Executor> executorProvider,
            a_2<e_2> backendRegistryProvider,
            a_2<x_2> uploaderProvider,
            a_2<d_2> eventStoreProvider,
            a_2<n7.b_2> synchronizerProvider) {
        this.executorProvider = executorProvider;
        this.backendRegistryProvider = backendRegistryProvider;
        this.uploaderProvider = uploaderProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.synchronizerProvider = synchronizerProvider;
    }

    /**
     * The providers are stored as given and are not read until get() is called.
     */
    public static DefaultSchedulerFactory create(
            a_2<Executor> executorProvider,
            a_2<e_2> backendRegistryProvider,
            a_2<x_2> uploaderProvider,
            a_2<d_2> eventStoreProvider,
            a_2<n7.b_2> synchronizerProvider) {
        return new DefaultSchedulerFactory(
                executorProvider,
                backendRegistryProvider,
                uploaderProvider,
                eventStoreProvider,
                synchronizerProvider);
    }

    /**
     * Builds the scheduler directly from ready values, for callers that already hold the
     * dependencies.
     */
    public static DefaultScheduler newInstance(
            Executor executor,
            e_2 backendRegistry,
            x_2 uploader,
            d_2 eventStore,
            n7.b_2 synchronizer) {
        return new DefaultScheduler(executor, backendRegistry, uploader, eventStore, synchronizer);
    }

    @Override
    public DefaultScheduler get() {
        return newInstance(
                executorProvider.get(),
                backendRegistryProvider.get(),
                uploaderProvider.get(),
                eventStoreProvider.get(),
                synchronizerProvider.get());
    }
}
