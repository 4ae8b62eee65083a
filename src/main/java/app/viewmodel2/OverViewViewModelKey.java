package app.viewmodel2;

public final class OverViewViewModelKey implements ef.a_2 {
  /**
   * Passes the overview view model name through ee.b_2.c and returns the result.
   */
  public static String getClassName() {
    return ee.b_2.c(OverViewViewModelName.getClassName());
  }
}
