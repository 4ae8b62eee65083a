/*
 * Gives OverViewFragmentExt its injection component. On attach, the fragment gets a context
 * wrapper built once from the host context, and inject runs only the first time. The lazily
 * created component manager supplies the component, which is cast to OverViewFragmentInjector.
 * getContext returns null before attach. It keeps returning the cached wrapper after detach only
 * if contextAvailable was set. The inflater and the default view model factory are both routed
 * through Hilt so inflated views and view models reach the component.
 */
package com.galnodex.ctl_droid_wrap.presentation.home.activities;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseScreenFragment;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

abstract class HiltOverViewFragmentBase<VM extends ViewModel>
    extends BaseScreenFragment<VM> implements GeneratedComponentManager<Object> {
  /**
   * Created on the first attach and never replaced, so every later getContext returns the same
   * wrapper.
   */
  private ContextWrapper componentContext;
  /**
   * Records whether the context-fix check is disabled for the host. If it is, getContext ignores a
   * null base context after detach.
   */
  private boolean contextAvailable;
  private volatile FragmentComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Guards against double injection, since each attach overload calls inject.
   */
  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((OverViewFragmentInjector) generatedComponent()).injectOverViewFragment((OverViewFragmentExt) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null while no base context exists and contextAvailable is false, for example before
    // the first attach.
    if (super.getContext() == null && !contextAvailable) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  @NonNull
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrapper = componentContext;
    // Fails with IllegalStateException when a fragment re-attaches to a different activity than
    // the one its cached wrapper came from.
    Preconditions.checkState(wrapper == null
        || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained."
    );
    initializeComponentContext();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @CallSuper
  @androidx.annotation.NonNull
  @Override
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);

    // Returns a clone whose context is a component-aware wrapper, so views inflated here can reach
    // the fragment's component.
    return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, /* fragment= */ this));
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking on a volatile field creates the manager once and skips the lock on
    // later calls.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }
}
