/*
 * Calls provideAccountNavigator on the given module and throws NullPointerException if it returns
 * null.
 */
package d3;

import app.navigation.AccountNavigator;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideAccountNavigatorFactory {
  public static AccountNavigator provideAccountNavigator(ActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccountNavigator());
  }
}
