package billing.paymenthistory;

import ee.b_2;

public final class ViewModelClassName implements ef.a_2 {
  public static String className() {
    // Changing the raw name in ViewModelClassNames changes this value too.
    return b_2.c(ViewModelClassNames.rawClassName());
  }
}
