package com.galnodex.ctl_droid_wrap.components;

import marketing.NotificationHelper;

import outage.OutageRepository;

/**
 * Static setters that fill MonitorService's notification helper and outage repository fields,
 * which its onCreate and outage observer use.
 */
public final class MonitorServiceInjector {

  public static void setNotifier(MonitorService instance, NotificationHelper notifier) {
    instance.notificationHelper = notifier;
  }

  public static void setRepository(MonitorService instance, OutageRepository repository) {
    instance.outageRepository = repository;
  }
}
