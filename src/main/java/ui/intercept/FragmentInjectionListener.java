/*
 * Entry point through which the component injects the intercept fragment's fields.
 */
package ui.intercept;

public interface FragmentInjectionListener {
    void inject(BrightspeedInterceptFragment fragment);
}
