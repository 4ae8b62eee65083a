/*
 * Factory that produces the x_2 uploader through UploaderModule.provideUploader. It draws a
 * context, an event store, an f_2 and an o7.a_2 from providers on each get call. The x_2 it
 * produces is the type DefaultSchedulerFactory takes as its uploader, and its f_2 input is the
 * type SchedulerModuleFactory produces.
 */
package app.scheduling;

import android.content.Context;

import javax.inject.Provider;

import g7.b_2;

import l7.f_2;
import l7.x_2;

public final class UploaderFactory implements b_2<x_2> {
    private final Provider<Context> contextProvider;
    private final Provider<m7.d_2> eventStoreProvider;
    private final Provider<f_2> clockProvider;
    private final Provider<o7.a_2> sourceProvider;

    public UploaderFactory(
            Provider<Context> contextProvider,
            Provider<m7.d_2> eventStoreProvider,
            Provider<f_2> clockProvider,
            Provider<o7.a_2> sourceProvider) {
        this.contextProvider = contextProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.clockProvider = clockProvider;
        this.sourceProvider = sourceProvider;
    }

    public static UploaderFactory create(
            Provider<Context> contextProvider,
            Provider<m7.d_2> eventStoreProvider,
            Provider<f_2> clockProvider,
            Provider<o7.a_2> sourceProvider) {
        return new UploaderFactory(
                contextProvider, eventStoreProvider, clockProvider, sourceProvider);
    }

    public static x_2 newInstance(
            Context context, m7.d_2 eventStore, f_2 clock, o7.a_2 source) {
        // g7.d_2 is written in full because d_2 is not imported here, and the m7.d_2 event store
        // type shares that short name.
        return g7.d_2.c(
                UploaderModule.provideUploader(context, eventStore, clock, source),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public x_2 get() {
        return newInstance(
                contextProvider.get(), eventStoreProvider.get(), clockProvider.get(), sourceProvider.get());
    }
}
