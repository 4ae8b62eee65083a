/*
 * Declares the entry point that HiltBaseVmFragment casts its component to for injection.
 */
package app.mailing;

public interface MailingAddressFragmentInjector {
    void inject(MailingAddressFragment fragment);
}
