package app.fragment;

/**
 * Injects the dependencies of a {@link MailingAddressFragment}.
 */
public interface MailingAddressFragmentInjector{
  /**
   * Fills the injected fields of the given fragment and is called once from inject().
   */
  void injectMailingAddressFragment(MailingAddressFragment mailingAddressFragment);
}
