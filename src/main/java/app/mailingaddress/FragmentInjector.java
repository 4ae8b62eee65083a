/*
 * Declares the single call that fills MailingAddressFragment's injected fields.
 */
package app.mailingaddress;

public interface FragmentInjector {
    void inject(MailingAddressFragment fragment);
}
