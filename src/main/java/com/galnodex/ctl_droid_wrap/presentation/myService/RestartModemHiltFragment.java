/*
 * Gives RestartModemDialogFragment its dependencies, building on BaseViewModelFragment instead of
 * the screen base. On attach it wraps the host context and then calls the component's inject once;
 * the component comes from a manager created lazily from this fragment. getContext, the inflater
 * and the view model factory expose that wrapper or component.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseViewModelFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

abstract class RestartModemHiltFragment<VM extends ViewModel> extends BaseViewModelFragment<VM> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  private volatile FragmentComponentManager componentManager;
  private ContextWrapper contextWrapper;
  private boolean contextReady;
  private final Object componentLock = new Object();
  private boolean injected = false;

  private void initializeContext() {
    // Wrapper creation happens only once; contextReady holds the library flag that lets getContext
    // keep returning the wrapper once the base context is gone.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager getComponentManager() {
    // The volatile field lets readers skip the lock once set, and the check repeated inside the
    // lock stops two threads from each creating a manager.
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

  protected void inject() {
    // The flag ensures injection happens once, whichever onAttach overload runs first; only
    // RestartModemDialogFragment passes the cast.
    if (!injected) {
      injected = true;
      ((RestartModemDialogInjector) generatedComponent())
        .inject((RestartModemDialogFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null while unattached unless the library flag is set.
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
    // An existing wrapper must point at the same activity; attaching to another one fails the
    // check.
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
    // The clone carries the wrapped context into every view inflated for this dialog.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
