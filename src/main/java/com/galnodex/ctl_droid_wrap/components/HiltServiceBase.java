package com.galnodex.ctl_droid_wrap.components;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import de.b_2;
import de.d_2;

/**
 * Builds the service component lazily and injects once in onCreate, before super.onCreate.
 */
abstract class HiltServiceBase extends Service implements b_2 {

    private volatile ServiceComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;


    /**
     * Double-checked locking; the field is volatile so other threads see a fully built manager.
     */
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
     * The flag keeps repeated calls from injecting twice.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ServiceInjector injector = (ServiceInjector) l();
            injector.injectService((MonitorService) d_2.a(this));
        }
    }


    @Override
    public final Object l() {
        return getComponentManager().generatedComponent();
    }


    @Override
    public void onCreate() {
        injectIfNeeded();
        super.onCreate();
    }
}
