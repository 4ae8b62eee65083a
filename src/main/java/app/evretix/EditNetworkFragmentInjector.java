/*
 * Interface that HiltBaseFragment casts the generated component to, in order to inject an
 * EditNetworkFragment.
 */
package app.evretix;

public interface EditNetworkFragmentInjector {
    void inject(EditNetworkFragment editNetworkFragment);
}
