/*
 * Gives the intro screen its tracking prefix from the session's login state: "myapp|postauth" when
 * logged in, otherwise "myapp|preauth".
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.intro;

import app.util.TextBuilder;

import app.base.BaseViewModel;

import androidx.annotation.NonNull;

import belrenia.presenter.BelreNiaContract;

public class BelreNiaIntroViewModel extends BaseViewModel<Object> {
    private final BelreNiaContract userSession;

    public BelreNiaIntroViewModel(BelreNiaContract userSession) {
        this.userSession = userSession;
    }

    @NonNull
    @Override
    public TextBuilder createState() {
        // Named after the runtime class, so a subclass gets its own name.
        return new TextBuilder(this.getClass().getSimpleName());
    }

    public String getTrackingPrefix() {
        return (userSession.isLoggedIn()) ? "myapp|postauth" : "myapp|preauth";
    }
}
