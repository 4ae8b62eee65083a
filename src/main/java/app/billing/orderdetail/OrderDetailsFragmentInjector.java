package app.billing.orderdetail;

import com.galnodex.ctl_droid_wrap.presentation.orderdetail.OrderDetailsFragmentKt;

/**
 * Member injection entry point for the order details fragment.
 */
public interface OrderDetailsFragmentInjector {
  /**
   * Injects the members into the given fragment.
   */
  public void inject(OrderDetailsFragmentKt orderDetailsFragment);
}
