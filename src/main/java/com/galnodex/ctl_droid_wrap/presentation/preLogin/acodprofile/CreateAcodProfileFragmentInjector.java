/*
 * Injection entry point that fills a CreateAcodProfileFragment's fields.
 */
package com.galnodex.ctl_droid_wrap.presentation.preLogin.acodprofile;

public interface CreateAcodProfileFragmentInjector {
    void injectFragment(CreateAcodProfileFragment createAcodProfileFragment);
}
