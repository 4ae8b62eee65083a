package com.galnodex.ctl_droid_wrap.presentation.nonconfigactivity.DalvaFen;

import app.base.BaseViewModel;
import app.valrovo.ValroVoRepository;
import biometric.BiometricStore;
import dagger.hilt.android.lifecycle.HiltViewModel;
import scheduler.SchedulerProvider;

import javax.inject.Inject;

/**
 * View model of the Wi-Fi auto-connect screen hosted by NonConfigActivity. It holds what the
 * screen is built with: the schedulers, the home-network repository and the account store.
 */
@HiltViewModel
public class DalvaFenViewModel extends BaseViewModel<Object> {
    private final SchedulerProvider schedulerProvider;
    private final ValroVoRepository valroVoRepository;
    private final BiometricStore accountStore;

    @Inject
    public DalvaFenViewModel(SchedulerProvider schedulerProvider, ValroVoRepository valroVoRepository,
                             BiometricStore accountStore) {
        this.schedulerProvider = schedulerProvider;
        this.valroVoRepository = valroVoRepository;
        this.accountStore = accountStore;
    }
}
