/*
 * View model that passes the permissions screen's reads and writes through to the injected
 * BelreNia contract, and builds its state as a TextBuilder named after the class.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.permissions;

import app.base.BaseViewModel;

import app.util.TextBuilder;

import belrenia.presenter.BelreNiaContract;

public class BelreNiaPermissionsViewModel extends BaseViewModel {

    private final BelreNiaContract contract;

    public BelreNiaPermissionsViewModel(BelreNiaContract contract) {
        this.contract = contract;
    }

    @Override
    public TextBuilder createState() {
        return new TextBuilder(getClass().getSimpleName());
    }

    public String getTrackingPrefix() {
        // Login state is read on every call, so the prefix follows a login change between page and
        // button events.
        return contract.isLoggedIn() ? "myctl|postauth" : "myctl|preauth";
    }
    public String getFirmwareUpgradeCheck(){
        return contract.getFirmwareUpgradeCheck();
    }

    public void setCameraPermissionForScanCalled(boolean cameraPermissionForScanCalled) {
        contract.setCameraPermissionForScanCalled(cameraPermissionForScanCalled);
    }

}
