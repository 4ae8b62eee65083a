/*
 * Passes the context, scheduler provider and service stopper to the module's
 * provideServiceMonitorManager and returns its result, throwing NullPointerException when that
 * result is null.
 */
package d3;

import android.content.Context;
import dagger.internal.Preconditions;
import monitor.ServiceMonitorManager;
import scheduler.SchedulerProvider;
import service.ServiceStopper;

public final class ActivityModule_ProvideServiceMonitorManagerFactory {
  public static ServiceMonitorManager provideServiceMonitorManager(ActivityModule instance, Context context, SchedulerProvider schedulerProvider, ServiceStopper serviceStopper) {
    return Preconditions.checkNotNullFromProvides(instance.provideServiceMonitorManager(context, schedulerProvider, serviceStopper));
  }
}
