/*
 * Provider-based factory for DefaultScheduler. create wraps five providers. get pulls a value from
 * each provider on every call and builds a new scheduler through newInstance. newInstance lets
 * callers that already hold the dependencies build one directly. The synchronizer type is written
 * as n7.b_2 because the name b_2 is already imported here from g7 for the factory interface.
 */
package app.scheduling;

import javax.inject.Provider;

import f7.e_2;

import g7.b_2;

import java.util.concurrent.Executor;

import l7.x_2;

import m7.d_2;

public final class DefaultSchedulerFactory implements b_2<DefaultScheduler> {
    private final Provider<Executor> executorProvider;
    private final Provider<e_2> backendRegistryProvider;
    private final Provider<x_2> uploaderProvider;
    private final Provider<d_2> eventStoreProvider;
    private final Provider<n7.b_2> synchronizerProvider;

    public DefaultSchedulerFactory(
            Provider<Executor> executorProvider,
            Provider<e_2> backendRegistryProvider,
            Provider<x_2> uploaderProvider,
            Provider<d_2> eventStoreProvider,
            Provider<n7.b_2> synchronizerProvider) {
        this.executorProvider = executorProvider;
        this.backendRegistryProvider = backendRegistryProvider;
        this.uploaderProvider = uploaderProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.synchronizerProvider = synchronizerProvider;
    }

    public static DefaultSchedulerFactory create(
            Provider<Executor> executorProvider,
            Provider<e_2> backendRegistryProvider,
            Provider<x_2> uploaderProvider,
            Provider<d_2> eventStoreProvider,
            Provider<n7.b_2> synchronizerProvider) {
        return new DefaultSchedulerFactory(
                executorProvider,
                backendRegistryProvider,
                uploaderProvider,
                eventStoreProvider,
                synchronizerProvider);
    }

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
        // Providers are read in constructor order, so each get call yields a fresh scheduler over
        // whatever the providers return at that moment.
        return newInstance(
                executorProvider.get(),
                backendRegistryProvider.get(),
                uploaderProvider.get(),
                eventStoreProvider.get(),
                synchronizerProvider.get());
    }
}
