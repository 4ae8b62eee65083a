/*
 * Pairs a button label with a flag for whether vacation service can be enabled; the constructor
 * takes the label first, then the flag.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel.home;

public class VacationServiceDataWrapper {
    public boolean canVacationServiceEnable;
    public String buttonText;

    public VacationServiceDataWrapper(String buttonText, boolean canVacationServiceEnable) {
        this.buttonText = buttonText;
        this.canVacationServiceEnable = canVacationServiceEnable;
    }
}
