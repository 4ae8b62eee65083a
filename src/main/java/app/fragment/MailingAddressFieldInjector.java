package app.fragment;

import app.util.TextHelper;

/**
 * Sets the injected fields of a {@link MailingAddressFragment}.
 */
public final class MailingAddressFieldInjector {
  /**
   * Sets the fragment's textHelper field, which loadAddress reads when it trims address values.
   */
  public static void injectTextHelper(MailingAddressFragment instance, TextHelper textHelper) {
    instance.textHelper = textHelper;
  }
}
