/*
 * Builds a SettingViewModel from its scheduler provider, billing repository and app data gateway,
 * passing them to the constructor in that order.
 */
package com.galnodex.ctl_droid_wrap.presentation.setting.fragment;

import app.repository.AppDataGateway;

import scheduler.SchedulerProvider;

import data.account.BillingRepository;

public final class SettingViewModelFactory {
  public static SettingViewModel create(SchedulerProvider schedulerProvider,
      BillingRepository billingRepository, AppDataGateway appDataGateway) {
    return new SettingViewModel(schedulerProvider, billingRepository, appDataGateway);
  }
}
