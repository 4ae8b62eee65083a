/*
 * Holds the alert data the account details screen received and passes account lookups and
 * formatting on to injected helpers: each getAccountConversion call reads from MainRepository, and
 * formatAccountNumber defers to StringUtils.
 */
package com.galnodex.ctl_droid_wrap.presentation.c2eaccountconversion;

import com.galnodex.ctl_droid_wrap.model.AlertsInfo;
import com.galnodex.ctl_droid_wrap.model.uiModel.AccountConversion;
import com.galnodex.ctl_droid_wrap.presentation.orderdetail.change.OrderDetailsChangeState;

import utils.StringUtils;

import repository.MainRepository;

import app.base.BaseViewModel;

public final class C2EAccountDetailsViewModelKt extends BaseViewModel<OrderDetailsChangeState> {

    private final MainRepository mainRepository;

    private final StringUtils stringUtils;
    /**
     * Null until the fragment calls setAlertsInfo with stored alert data; getAlertsInfo returns it
     * unchanged.
     */
    private AlertsInfo alertsInfo;

    public C2EAccountDetailsViewModelKt(MainRepository mainRepository, StringUtils mStringUtils) {
        this.mainRepository = mainRepository;
        stringUtils = mStringUtils;
    }

    public final String formatAccountNumber(String accountNumber) {
        return stringUtils.formatAccountNumber(accountNumber);
    }

    /**
     * Not cached, so each of the fragment's repeated calls goes to the repository.
     */
    public final AccountConversion getAccountConversion() {
        return mainRepository.getAccountConversion();
    }

    public final void setAlertsInfo(AlertsInfo info) {
        this.alertsInfo = info;
    }

    public final AlertsInfo getAlertsInfo() {
        return this.alertsInfo;
    }
}
