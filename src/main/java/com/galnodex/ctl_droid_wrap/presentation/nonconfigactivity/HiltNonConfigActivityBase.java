/*
 * Injects dependencies into NonConfigActivity through Hilt's activity component. The constructor
 * registers a listener that calls inject once the activity has a context. inject casts the
 * generated component to NonConfigActivityInjector and lets it fill in the activity's fields. The
 * component comes from an ActivityComponentManager that is created lazily, at most once, under a
 * lock. ViewModels are built by Hilt's activity factory, which wraps the default one.
 */
package com.galnodex.ctl_droid_wrap.presentation.nonconfigactivity;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.base.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Injection base for NonConfigActivity; inject casts this to that class.
 */
abstract class HiltNonConfigActivityBase<VM extends ViewModel> extends BaseActivity<VM> implements GeneratedComponentManager<Object> {
  /**
   * The listener is registered here so injection runs as soon as a context is available, before
   * subclass code reads injected fields.
   */
  HiltNonConfigActivityBase() {
    registerContextListener();
  }

  /* Injects as soon as a context is available */
  private void registerContextListener() {
    addOnContextAvailableListener(
        new androidx.activity.contextaware.OnContextAvailableListener() {
          @Override
          public void onContextAvailable(@NonNull Context context) {
            inject();
          }
        });
  }

  private final Object componentManagerLock = new Object();
  /**
   * The field is volatile so a thread that skips the lock still sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      // The second null check inside the lock stops two threads that both passed the first check
      // from each creating a manager.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Subclasses can override this hook to supply another manager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  private boolean injected = false;

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a re-entrant or repeated call returns without
      // injecting twice.
      injected = true;
      ((NonConfigActivityInjector) generatedComponent()).injectNonConfigActivity((NonConfigActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  @NonNull
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory gets the activity's own default factory as its fallback.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
