/*
 * Events for the email form; a FormState carries a submit-enabled flag and a kind that defaults to
 * RESET_FORM.
 */
package com.galnodex.ctl_droid_wrap.presentation.preLogin.forgotusername;

public abstract class ForgotUsernameFormEvent {

    public static final int FORM_STATE = 2, RESET_FORM = 1;

    public static class FormState extends ForgotUsernameFormEvent {

        boolean enabled;
        int kind = RESET_FORM;
    }
}
