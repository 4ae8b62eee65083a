/*
 * View model built with an AppDataGateway and a TextHelper that it keeps in final fields. Its
 * createState returns null, so it supplies no initial state object.
 */
package com.galnodex.ctl_droid_wrap.presentation.home.viewmodel;

import app.base.BaseViewModel;
import app.repository.AppDataGateway;
import app.util.TextBuilder;
import app.util.TextHelper;

public class AlertsViewModel extends BaseViewModel {

    private final AppDataGateway alertsService;
    private final TextHelper alertsFilter;

    public AlertsViewModel(AppDataGateway alertsService, TextHelper alertsFilter) {
        this.alertsService = alertsService;
        this.alertsFilter = alertsFilter;
    }
    @Override
    public TextBuilder createState() {
        return null;
    }


}
