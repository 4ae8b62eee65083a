/*
 * Backs the account-conversion details screen: it holds the alert the fragment hands over and
 * exposes the repository's account-conversion data along with a number formatter. Apart from the
 * alert nothing is kept here, so each getAccountConversion call asks the repository again.
 */
package com.galnodex.ctl_droid_wrap.presentation.home.alerts;

import app.base.ErrorHandlingViewModel;
import app.repository.AppDataGateway;
import app.util.TextHelper;

import com.galnodex.ctl_droid_wrap.model.AlertsInfo;
import com.galnodex.ctl_droid_wrap.model.uiModel.AccountConversion;
import com.galnodex.ctl_droid_wrap.presentation.orderdetail.VisibilityState;

import kotlin.jvm.internal.Intrinsics;

public final class C2EAccountDetailsViewModelKt extends ErrorHandlingViewModel<VisibilityState> {
    private final AppDataGateway mainRepository;
    private final TextHelper stringUtils;
    private AlertsInfo alertsInfo;

    public C2EAccountDetailsViewModelKt(AppDataGateway appDataGateway, TextHelper textHelper) {
        Intrinsics.checkNotNullParameter(appDataGateway, "mainRepository");
        Intrinsics.checkNotNullParameter(textHelper, "mStringUtils");
        this.mainRepository = appDataGateway;
        this.stringUtils = textHelper;
    }

    public final AccountConversion getAccountConversion() {
        // Fetched from the repository on every call; a null result throws at the intrinsic check
        // instead of reaching the caller.
        AccountConversion accountConversion = this.mainRepository.getAccountConversion2();
        Intrinsics.checkNotNullExpressionValue(accountConversion, "mainRepository.accountConversion");
        return accountConversion;
    }

    public final String formatAccountNumber(String str) {
        Intrinsics.checkNotNullParameter(str, "accountNumber");
        // Delegates to TextHelper.formatPhoneWithExtension; a null argument or a null result
        // throws.
        String formatPhoneWithExtension = this.stringUtils.formatPhoneWithExtension(str);
        Intrinsics.checkNotNullExpressionValue(formatPhoneWithExtension, "mStringUtils.formatAccountNumber(accountNumber)");
        return formatPhoneWithExtension;
    }

    /**
     * Null until setAlertsInfo is called, which the fragment does only when the stored alert entry
     * is an AlertsInfo.
     */
    public final AlertsInfo getAlertsInfo() {
        return this.alertsInfo;
    }

    public final void setAlertsInfo(AlertsInfo alertsInfo2) {
        this.alertsInfo = alertsInfo2;
    }
}
