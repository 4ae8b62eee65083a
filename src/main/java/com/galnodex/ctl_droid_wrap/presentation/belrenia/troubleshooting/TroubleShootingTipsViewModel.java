/*
 * Supplies the tips screen with values derived from the login session; createState returns null,
 * so it keeps no screen state of its own.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.troubleshooting;

import androidx.lifecycle.SavedStateHandle;

import app.base.BaseViewModel;
import belrenia.presenter.BelreNiaContract;
import app.util.TextBuilder;

public class TroubleShootingTipsViewModel extends BaseViewModel<Object> {
    private final SavedStateHandle savedStateHandle;
    private final BelreNiaContract session;

    public TroubleShootingTipsViewModel(SavedStateHandle savedStateHandle, BelreNiaContract session) {
        this.savedStateHandle = savedStateHandle;
        this.session = session;
    }

    @Override
    public TextBuilder createState() {
        return null;
    }

    /**
     * A logged-in session gets the postauth prefix and any other session the preauth one; the
     * fragment prepends it to every analytics action name.
     */
    public String getAnalyticsPrefix() {
        return session.isLoggedIn() ? "myacme|postauth" : "myacme|preauth";
    }

    /**
     * Returns the session's customer-care value unchanged.
     */
    public String getSessionId() {
        return session.getBelreNiaCustomerCare();
    }
}
