/*
 * Connects this screen fragment to Hilt dependency injection. Each attach makes sure a context
 * wrapper tied to this fragment and a single lazily built FragmentComponentManager exist, then
 * injects the concrete BelreNiaNiceWorkFragment once per instance. That wrapper is what getContext
 * returns, layout inflation uses a wrapper around the inflater, and the default ViewModel factory
 * is wrapped so injected ViewModels can be created.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.nicework;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseScreenFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

abstract class BelreNiaNiceWorkFragmentBase<VM extends ViewModel> extends BaseScreenFragment<VM> implements GeneratedComponentManager<Object> {
  /**
   * Created on the first attach and never replaced, so later attaches reuse the wrapper around the
   * first host context.
   */
  private ContextWrapper contextWrapper;

  /**
   * False until the wrapper is built, so getContext returns null before any host is attached.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so the double-checked lock in getComponentManager publishes a fully constructed
   * manager to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Setting the flag first means both onAttach overloads, or a later re-attach, trigger injection
   * only once; the cast needs this object to be a BelreNiaNiceWorkFragment.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((BelreNiaNiceWorkComponent) generatedComponent()).inject((BelreNiaNiceWorkFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // When the fix is enabled, a detached fragment returns null; when disabled, the wrapper from
    // the earlier attach is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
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
    ContextWrapper wrapper = contextWrapper;
    // Re-attaching to a different activity fails this check, because the kept wrapper still
    // resolves to the original activity.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // The cloned inflater gives inflated views a context tied to this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager getComponentManager() {
    // The first read avoids locking once the manager exists, and the read inside the lock keeps
    // two racing threads from each creating one.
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
   * Overridable hook for a different manager; reached at most once per instance through
   * getComponentManager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }
}
