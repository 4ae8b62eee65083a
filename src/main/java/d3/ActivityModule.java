/*
 * Builds objects for one activity: an intro animation fragment, an account navigator, a permission
 * requester bound to the given Activity, that activity's print manager and a service monitor
 * manager. The matching static factory classes call these methods and reject a null result.
 */
package d3;

import android.app.Activity;
import android.content.Context;
import android.print.PrintManager;
import app.intro.IntroAnimationFragment;
import app.navigation.AccountNavigator;
import app.navigation.DefaultAccountNavigator;
import permission.PermissionRequester;
import com.galnodex.ctl_droid_wrap.utils.servicemonitor.ServiceMonitorManagerImpl;
import monitor.ServiceMonitorManager;
import scheduler.SchedulerProvider;
import service.ServiceStopper;

/**
 * Objects made for one activity: its loading dialog, navigator, permission requester and print manager.
 */
public final class ActivityModule {

  public IntroAnimationFragment provideIntroAnimationFragment() {
    return new IntroAnimationFragment();
  }

  public AccountNavigator provideAccountNavigator() {
    return new DefaultAccountNavigator();
  }

  public PermissionRequester providePermissionRequester(Activity activity) {
    return new PermissionRequester(activity);
  }

  public PrintManager providePrintManager(Activity activity) {
    // getSystemService returns an Object and may return null where printing is unavailable; the
    // cast lets null through to the factory's null check.
    return (PrintManager) activity.getSystemService(Context.PRINT_SERVICE);
  }

  public ServiceMonitorManager provideServiceMonitorManager(Context context, SchedulerProvider schedulerProvider, ServiceStopper serviceStopper) {
    return ServiceMonitorManagerImpl.create(context, schedulerProvider, serviceStopper);
  }
}
