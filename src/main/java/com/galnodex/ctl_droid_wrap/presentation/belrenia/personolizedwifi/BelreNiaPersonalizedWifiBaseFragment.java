/*
 * Wraps the fragment's context with one that can reach the fragment's dependency component, and
 * injects the fragment exactly once when it attaches. Either onAttach overload builds the context
 * wrapper through ensureComponent and then runs injectOnce, which casts the component to the
 * injector interface and fills the fragment's fields. getContext, the layout inflater and the
 * default view model factory all route through that component. The component manager is created
 * lazily and shared across threads under a lock.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.personolizedwifi;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.base.BaseScreenFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Base fragment that supplies the Hilt component manager, the wrapped context and injection for
 * BelreNiaPersonalizedWifiFragment.
 */
abstract class BelreNiaPersonalizedWifiBaseFragment<VM extends ViewModel> extends BaseScreenFragment<VM> implements GeneratedComponentManager<Object> {
  private ContextWrapper contextWrapper;

  private boolean contextInjected;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injectionDone = false;

  /**
   * The wrapper is built only the first time a host context exists. The flag from
   * FragmentGetContextFix decides whether getContext keeps returning the wrapper after the host is
   * gone.
   */
  private void ensureComponent() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void injectOnce() {
    // The flag is set before injecting, so a second onAttach call on the same attach cannot inject
    // again.
    if (!injectionDone) {
      injectionDone = true;
      ((BelreNiaPersonalizedWifiFragmentInjector) generatedComponent()).inject((BelreNiaPersonalizedWifiFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // When detached, this returns null unless the fix flag was recorded as true. In that case the
    // old wrapper is still returned.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    ensureComponent();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Fails if the fragment reattaches to a different activity. The wrapper and the injected
    // fields belong to the first activity.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponent();
    injectOnce();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponent();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned so that inflated views see a context that can reach this fragment's
    // component.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  /**
   * Double-checked locking. The volatile field lets threads skip the lock once the manager is set,
   * and the second check stops two managers from being created.
   */
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Subclasses can override this to supply a different manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }
}
