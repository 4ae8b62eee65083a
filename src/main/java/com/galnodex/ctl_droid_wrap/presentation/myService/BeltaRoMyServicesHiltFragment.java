/*
 * Attach drives the flow: initializeContext creates the wrapper, then inject asks the lazily
 * created component manager for the component and hands this fragment to it. After that,
 * getContext, the layout inflater and the default view model factory all expose the wrapper or the
 * component. Before attach there is no wrapper, so getContext returns null unless the library flag
 * is set.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseScreenFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Base class that wraps the fragment's context and injects BeltaRoMyServicesFragment's
 * dependencies when the fragment attaches.
 */
abstract class BeltaRoMyServicesHiltFragment<VM extends ViewModel> extends BaseScreenFragment<VM> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  private ContextWrapper contextWrapper;
  private boolean contextReady;
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;

  private void initializeContext() {
    // The wrapper is made once; contextReady keeps the library's get-context flag, and while it is
    // true getContext goes on returning this wrapper after the base context is gone.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void inject() {
    // The flag makes injection happen once per instance, so whichever onAttach overload runs
    // second, or a later attach, does not inject again.
    if (!injected) {
      injected = true;
      ((BeltaRoMyServicesFragmentInjector) generatedComponent())
        .injectBeltaRoMyServicesFragment((BeltaRoMyServicesFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(
            this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null only when there is no base context and the flag is false; otherwise it builds
    // the wrapper if needed and returns it.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // A fragment that already has a wrapper may only attach again to the same activity; any other
    // activity fails this check, since the wrapper and component stay bound to the first.
    dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries the wrapped context, so views inflated for this fragment see the
    // component-aware context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking: once the volatile field is set, readers skip the lock, and the inner
    // check stops two racing threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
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
