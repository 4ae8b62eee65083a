/*
 * Looks up the activity's PrintManager through the module; a null lookup, as where printing is
 * unavailable, throws NullPointerException.
 */
package d3;

import android.app.Activity;
import android.print.PrintManager;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvidePrintManagerFactory {
  public static PrintManager providePrintManager(ActivityModule instance, Activity activity) {
    return Preconditions.checkNotNullFromProvides(instance.providePrintManager(activity));
  }
}
