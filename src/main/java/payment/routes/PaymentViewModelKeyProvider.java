/*
 * Supplies the payment view model's fully qualified class name as a string through the Provider
 * interface; the precondition call fails if that name is null.
 */
package payment.routes;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentViewModelKeyProvider implements Provider<String> {
    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(PaymentViewModelName.getViewModelName());
    }

  @Override
  public String get() {
    return getViewModelKey();
  }
}
