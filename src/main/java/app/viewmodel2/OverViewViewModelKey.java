package app.viewmodel2;

public final class OverViewViewModelKey {
  /**
   * Passes the overview view model name through Preconditions.checkNotNullFromProvides and returns the result.
   */
  public static String getClassName() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(OverViewViewModelName.getClassName());
  }
}
