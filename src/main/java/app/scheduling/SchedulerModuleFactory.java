/*
 * Factory that produces an f_2 from SchedulerModule.provideClock using a provided o7.a_2. Its
 * result is passed with a message to d_2.c before being returned.
 */
package app.scheduling;

import javax.inject.Provider;

import g7.b_2;
import g7.d_2;

import l7.f_2;

public final class SchedulerModuleFactory implements b_2<f_2> {
    private final Provider<o7.a_2> sourceProvider;

    public SchedulerModuleFactory(Provider<o7.a_2> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    public static f_2 newInstance(o7.a_2 source) {
        return d_2.c(SchedulerModule.provideClock(source),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SchedulerModuleFactory create(Provider<o7.a_2> sourceProvider) {
        return new SchedulerModuleFactory(sourceProvider);
    }

    @Override
    public f_2 get() {
        return newInstance(sourceProvider.get());
    }
}
