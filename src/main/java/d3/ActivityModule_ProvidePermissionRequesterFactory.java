/*
 * Asks the module for a PermissionRequester bound to the given Activity; a null result throws
 * NullPointerException.
 */
package d3;

import android.app.Activity;
import dagger.internal.Preconditions;
import permission.PermissionRequester;

public final class ActivityModule_ProvidePermissionRequesterFactory {
  public static PermissionRequester providePermissionRequester(ActivityModule instance, Activity activity) {
    return Preconditions.checkNotNullFromProvides(instance.providePermissionRequester(activity));
  }
}
