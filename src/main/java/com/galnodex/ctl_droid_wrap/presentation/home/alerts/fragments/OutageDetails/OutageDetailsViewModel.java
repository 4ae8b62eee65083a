package com.galnodex.ctl_droid_wrap.presentation.home.alerts.fragments.OutageDetails;

import androidx.lifecycle.ViewModel;

import app.repository.AppDataGateway;

import outage.OutageRepository;

import scheduler.SchedulerProvider;

/**
 * View model of the outage details dialog: keeps the dialog's arguments across configuration
 * changes so the message shown does not depend on the fragment instance.
 */
public class OutageDetailsViewModel extends ViewModel {

    final SchedulerProvider schedulers;
    final OutageRepository outageRepository;
    final AppDataGateway dataGateway;
    /**
     * One instance for the view model's lifetime; the fragment reads it in onCreateDialog.
     */
    final OutageDetailsBase.OutageDetailsArgs args = new OutageDetailsBase.OutageDetailsArgs();

    public OutageDetailsViewModel(SchedulerProvider schedulers, OutageRepository outageRepository, AppDataGateway dataGateway) {
        this.schedulers = schedulers;
        this.outageRepository = outageRepository;
        this.dataGateway = dataGateway;
    }

    /**
     * Overwrites all three fields; position is the request code the OK button sends back.
     */
    void setArguments(String title, String message, int position) {
        args.title = title;
        args.message = message;
        args.position = position;
    }
}
