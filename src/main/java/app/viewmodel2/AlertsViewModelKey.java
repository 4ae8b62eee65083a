package app.viewmodel2;

public final class AlertsViewModelKey {
  /**
   * Passes the alerts view model name through Preconditions.checkNotNullFromProvides and returns the result.
   */
  public static String getClassName() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(AlertsViewModelName.getClassName());
  }
}
