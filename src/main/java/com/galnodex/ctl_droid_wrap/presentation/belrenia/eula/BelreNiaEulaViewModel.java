/*
 * Exposes session values to the EULA screen: a login-dependent analytics prefix, the agreement
 * HTML and the support number, each read from the injected BelreNiaContract.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.eula;

import app.util.TextBuilder;

import app.base.BaseViewModel;

import belrenia.presenter.BelreNiaContract;

public class BelreNiaEulaViewModel extends BaseViewModel {

    private final BelreNiaContract sessionManager;

    public BelreNiaEulaViewModel(BelreNiaContract manager) {
        this.sessionManager = manager;
        createState();
    }

    @Override
    public TextBuilder createState() {
        return uiState = new TextBuilder(
                getClass().getSimpleName()
        );
    }

    public String getAuthPrefix() {
        return sessionManager.isLoggedIn() ?
                "myctl|postauth" :
                "myctl|preauth";
    }

    /**
     * The agreement HTML is whatever getSavedSerialNo returns. The fragment skips loading when it
     * is null or empty.
     */
    public String getEulaHtml() {
        return sessionManager.getSavedSerialNo();
    }

    public String getSupportPhoneNumber() {
        return sessionManager.getBelreNiaCustomerCare();
    }
}
