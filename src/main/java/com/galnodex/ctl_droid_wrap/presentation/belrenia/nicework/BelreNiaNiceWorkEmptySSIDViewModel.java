/*
 * Holds the auth state for the missing-network-name screen and a separate event stream for the
 * fragment. updateAuthState derives the state from the session: step 1 when signed in, step 2 when
 * signed out, plus an eligibility flag. The fragment reads isLoggedIn and getPagePrefix directly.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.nicework;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import common.Resource;
import belrenia.presenter.BelreNiaContract;
import belrenia.presenter.BelreNiaPresenter;
import app.util.TextBuilder;

public class BelreNiaNiceWorkEmptySSIDViewModel extends BaseViewModel<NiceWorkConfirmStateBase> {

    private final BelreNiaContract session;

    private final MutableLiveData<Resource<BaseFragment>> events = new MutableLiveData<>();

    public BelreNiaNiceWorkEmptySSIDViewModel(BelreNiaPresenter model) {
        this.session = model;
    }

    @Override
    public TextBuilder createState() {
        return new TextBuilder(getClass().getSimpleName());
    }

    public LiveData<Resource<BaseFragment>> getEventLiveData() {
        return events;
    }

    public String getPagePrefix() {
        return isLoggedIn() ? "myisp|postauth" : "myisp|preauth";
    }

    // Leaves an existing state with step 0 or 2 as it is
    public void refreshStateIfNeeded() {
        // updateAuthState writes only step 1 or 2. A signed-in state is rebuilt each time the view
        // is created, while a signed-out state is kept.
        if (!(liveData.getValue() instanceof NiceWorkConfirmStateBase.NiceWorkConfirmState) || (((NiceWorkConfirmStateBase.NiceWorkConfirmState) liveData.getValue()).authStep != 0 && ((NiceWorkConfirmStateBase.NiceWorkConfirmState) liveData.getValue()).authStep != 2)) {
            updateAuthState();
        }
    }

    public boolean isLoggedIn() {
        return session.isLoggedIn();
    }

    public void postState(NiceWorkConfirmStateBase state) {
        // A null state is dropped, so observers keep the last value.
        if (state != null) {
            liveData.setValue(state);
        }
    }

    public void updateAuthState() {
        NiceWorkConfirmStateBase.NiceWorkConfirmState state = new NiceWorkConfirmStateBase.NiceWorkConfirmState();
        state.authStep = session.isLoggedIn() ? 1 : 2;
        // Eligibility is only asked of the session when signed out. For example, signed out and
        // eligible gives step 2 with the flag true, which shows the third button.
        state.eligibleForBelreNia = state.authStep == 1 ? false : session.isEligibleForBelreNia();
        postState(state);
    }
}
