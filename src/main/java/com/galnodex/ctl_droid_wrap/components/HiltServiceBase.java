/*
 * Base for a Hilt-managed service. It lazily creates a single ServiceComponentManager and uses
 * that manager's generated component to inject the service's fields in onCreate, before the
 * subclass's own onCreate logic runs after its super call.
 */
package com.galnodex.ctl_droid_wrap.components;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class HiltServiceBase extends Service implements GeneratedComponentManager<Object> {

    /**
     * Double-checked locking: volatile makes a manager created on one thread visible to the
     * others, and componentLock ensures only one manager is created.
     */
    private volatile ServiceComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;


    public final ServiceComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    /**
     * The injected flag limits injection to once per instance. The generated component must
     * implement ServiceInjector and this instance must be a MonitorService, otherwise the casts
     * throw ClassCastException.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ServiceInjector injector = (ServiceInjector) generatedComponent();
            injector.injectService((MonitorService) UnsafeCasts.unsafeCast(this));
        }
    }


    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }


    @Override
    public void onCreate() {
        injectIfNeeded();
        super.onCreate();
    }
}
