/*
 * View model for payment history that reads the user account and profile type from a
 * BillingAccountSource and keeps a TextBuilder state named after its class.
 */
package com.galnodex.ctl_droid_wrap.presentation.billing.payment_history;

import app.billing.BillingAccountSource;

import app.base.BaseViewModel;

import app.util.TextBuilder;

import com.galnodex.ctl_droid_wrap.model.uiModel.ProfileType;
import com.galnodex.ctl_droid_wrap.model.uiModel.UserAccount;

import scheduler.SchedulerProvider;

public class PaymentHistoryViewModel extends BaseViewModel {
    private final SchedulerProvider paymentUseCase;
    private final BillingAccountSource accountStore;
    public PaymentHistoryViewModel(SchedulerProvider useCase, BillingAccountSource store) {
        this.paymentUseCase = useCase;
        this.accountStore = store;
    }

    @Override
    public TextBuilder createState() {
        // Assigns and returns one new TextBuilder; a subclass would get its own simple name here,
        // not PaymentHistoryViewModel.
        return uiState = new TextBuilder(this.getClass().getSimpleName());
    }

    public UserAccount getUserAccount() {
        return accountStore.getUserAccount();
    }

    public ProfileType getProfileType() {
        return accountStore.getProfileType();
    }
}
