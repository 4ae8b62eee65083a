package com.galnodex.ctl_droid_wrap.components;

/**
 * Implemented by the service component to fill in the fields of MonitorService and of the push
 * messaging service.
 */
public interface ServiceInjector {
    void injectService(MonitorService service);

    void injectService(com.galnodex.ctl_droid_wrap.utils.notifications.MarketingCloudMessagingService service);
}
