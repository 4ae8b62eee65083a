package com.galnodex.ctl_droid_wrap.components;

/**
 * Implemented by the service component to fill in the fields of MonitorService.
 */
public interface ServiceInjector {
    void injectService(MonitorService service);
}
