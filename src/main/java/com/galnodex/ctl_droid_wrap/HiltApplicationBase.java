/*
 * Application base that builds the Dagger app component through an ApplicationComponentManager,
 * whose supplier passes this application in as the context module, and injects the GalnoDexApp
 * subclass at the start of onCreate, before the superclass's onCreate runs. The injected flag is
 * set before injecting, so later injectIfNecessary calls do nothing. Because of the cast,
 * injection works only when the running instance is a GalnoDexApp; generatedComponent just asks
 * the manager for its component.
 */
package com.galnodex.ctl_droid_wrap;

import android.app.Application;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

abstract class HiltApplicationBase extends com.galnodex.ctl_droid_wrap.custom.GalnoDex implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  private boolean injected = false;

  private final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager =
      new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
        @Override
        public Object get() {
          return DaggerAppComponent.builder()
              .applicationContextModule(new ApplicationContextModule(com.galnodex.ctl_droid_wrap.HiltApplicationBase.this))
              .build();
        }
      });

  public final dagger.hilt.android.internal.managers.ApplicationComponentManager getComponentManager() {
    return componentManager;
  }

  protected void injectIfNecessary() {
    if (!injected) {
      injected = true;
      ((com.galnodex.ctl_droid_wrap.GalnoDexAppInjector) generatedComponent())
          .inject(((com.galnodex.ctl_droid_wrap.GalnoDexApp) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    injectIfNecessary();
    super.onCreate();
  }
}
