/*
 * Contract for supplying a ModemInfoDialogFragment's dependencies; ValroVoBaseFragment casts its
 * component to it.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.valroVo;

public interface ModemInfoDialogInjector {
    void injectModemInfoDialogFragment(ModemInfoDialogFragment fragment);
}
