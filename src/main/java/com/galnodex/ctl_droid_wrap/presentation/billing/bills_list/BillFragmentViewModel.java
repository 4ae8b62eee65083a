/*
 * View model for the bills list that passes account and profile lookups through to a
 * BillingAccountSource and keeps a TextBuilder state tagged with its class name.
 */
package com.galnodex.ctl_droid_wrap.presentation.billing.bills_list;

import app.billing.BillingAccountSource;

import app.base.BaseViewModel;

import app.util.TextBuilder;

import com.galnodex.ctl_droid_wrap.model.uiModel.ProfileType;
import com.galnodex.ctl_droid_wrap.model.uiModel.UserAccount;

import scheduler.SchedulerProvider;

public class BillFragmentViewModel extends BaseViewModel {
    @SuppressWarnings("unused")
    private final SchedulerProvider billUseCase;
    private final BillingAccountSource accountStore;

    public BillFragmentViewModel(SchedulerProvider useCase, BillingAccountSource store) {
        this.billUseCase = useCase;
        this.accountStore = store;
        // Runs after the base constructor, so uiState must already be non-null here; it records
        // onCreate in that state.
        uiState.withText("onCreate");
    }

    @Override
    public TextBuilder createState() {
        // Replaces uiState and returns that same object, named by the runtime class, e.g.
        // BillFragmentViewModel.
        return uiState = new TextBuilder(this.getClass().getSimpleName());
    }

    public UserAccount getUserAccount() {
        return accountStore.getUserAccount();
    }

    public ProfileType getProfileType() {
        return accountStore.getProfileType();
    }
}
