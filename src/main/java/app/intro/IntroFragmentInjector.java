/*
 * Declares the entry point that HiltBaseFragment casts its component to for injection.
 */
package app.intro;

public interface IntroFragmentInjector {
    void inject(IntroAnimationFragment fragment);
}
