/*
 * Holds one AccountSwitchState for the dialog and turns its button taps into LiveData events that
 * each carry that same state object, so an observer reads the chosen account from it. initState
 * must run before any tap or getState call, since state starts null.
 */
package com.galnodex.ctl_droid_wrap.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galnodex.ctl_droid_wrap.model.AccountSelection;
import com.galnodex.ctl_droid_wrap.model.AccountSwitchState;

/**
 * The switch-account dialog: the list state, the account chosen in it, and the taps (select,
 * cancel, add an account) it hands to ChangeAccountNumberDialog.
 */
public class AccountSwitchViewModel extends ViewModel {
    private final MutableLiveData<AccountSwitchState> selectAccountEvent = new MutableLiveData<>();
    private final MutableLiveData<AccountSwitchState> cancelEvent = new MutableLiveData<>();
    private final MutableLiveData<AccountSwitchState> addAccountEvent = new MutableLiveData<>();
    /**
     * Starts false, so an observer sees not-loading until setLoading is called.
     */
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    private AccountSwitchState state;

    public void initState() {
        state = new AccountSwitchState();
    }

    public AccountSwitchState getState() {
        return state;
    }

    /** An account in the list was tapped: it becomes the chosen one. */
    public void onAccountClick(AccountSelection account) {
        // Changes the state in place without setting any LiveData, so nothing is notified until a
        // button tap emits the state.
        state.getAccountList().setSelectedAccount(account);
    }

    public void onSelectAccountClick() {
        // Uses setValue, so it must be called on the main thread.
        selectAccountEvent.setValue(state);
    }

    public void onCancelClick() {
        cancelEvent.setValue(state);
    }

    public void onAddAccountClick() {
        addAccountEvent.setValue(state);
    }

    public void setLoading(boolean isLoading) {
        loading.setValue(isLoading);
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    public LiveData<AccountSwitchState> getSelectAccountEvent() {
        return selectAccountEvent;
    }

    public LiveData<AccountSwitchState> getCancelEvent() {
        return cancelEvent;
    }

    public LiveData<AccountSwitchState> getAddAccountEvent() {
        return addAccountEvent;
    }
}
