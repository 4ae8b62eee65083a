/*
 * Injects dependencies into PreLoginActivity through Hilt's activity component. A listener
 * registered in the constructor calls inject once a context is available. inject casts the lazily
 * created component to ActivityInjector, which fills in the activity's fields. ViewModels come
 * from Hilt's activity factory.
 */
package com.galnodex.ctl_droid_wrap.presentation.preLogin;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injection base for PreLoginActivity, in the shape of the one for MainActivity.
 */
abstract class HiltPreLoginActivityBase<VM extends ViewModel> extends BaseActivity<VM>
    implements GeneratedComponentManager<Object> {
  private final Object componentManagerLock = new Object();
  /**
   * The field is volatile so that the double-checked read in getComponentManager sees a fully
   * built manager.
   */
  private volatile ActivityComponentManager componentManager;
  /**
   * This guard makes inject a no-op after its first call.
   */
  private boolean injected = false;

  HiltPreLoginActivityBase() {
    // Injects as soon as a context is attached, before subclass code reads injected fields.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(@NonNull Context context) {
        inject();
      }
    });
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      // Only one thread at a time rechecks and creates the manager, so at most one manager is
      // created.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Subclasses can override this to supply another manager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the injector runs, so a nested call cannot inject twice.
      injected = true;
      ((ActivityInjector) generatedComponent()).injectPreLoginActivity(
          UnsafeCasts.<PreLoginActivity>unsafeCast(this));
    }
  }

  @Override
  @NonNull
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory falls back to the activity's own default factory.
    return DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // Each call goes through getComponentManager, so the first call creates the component.
    return getComponentManager().generatedComponent();
  }
}
