/*
 * Holds the help-one screen state and answers from the injected settings: the pre- or post-auth
 * page prefix, the firmware check value and the app-ready flag. Ready states go to the inherited
 * liveData.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.helpone;

import app.util.TextBuilder;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import belrenia.presenter.BelreNiaContract;
import common.Resource;

/**
 * Page names and the firmware check flag come from the injected BelreNiaContract.
 */
public class BelreNiaHelpOneViewModel extends BaseViewModel<HelpOneViewState> {
    private final BelreNiaContract settings;
    private final MutableLiveData<Resource<Object>> viewState = new MutableLiveData<>();

    public BelreNiaHelpOneViewModel(BelreNiaContract settings) {
        this.settings = settings;
    }

    @Override
    public TextBuilder createState() {
        return new TextBuilder(getClass().getSimpleName());
    }

    /**
     * Prefix for the fragment's tracking names; logged out gives myctl|preauth.
     */
    public String getPageName() {
        if (settings.isLoggedIn())
            return "myctl|postauth";
        else
            return "myctl|preauth";
    }

    public String getFirmwareUpgradeCheck() {
        return settings.getFirmwareUpgradeCheck();
    }

    /**
     * Skips posting when liveData already holds Ready with status 0, such as when the view is
     * rebuilt while this view model survives.
     */
    public void ensureInitialState() {
        if (liveData.getValue() instanceof HelpOneViewState.Ready && (((HelpOneViewState.Ready) liveData.getValue()).status == 0))
            return;
        showReady();
    }

    public boolean isAppReady() {
        return settings.isCameraPermissionForScanCalled();
    }

    public void postState(HelpOneViewState state) {
        // Null states are dropped; postValue is asynchronous, so getValue may not show the state
        // right away.
        if (state != null) liveData.postValue(state);
    }

    public void showReady() {
        HelpOneViewState.Ready r = new HelpOneViewState.Ready();
        r.status = 0;
        postState(r);
    }

}
