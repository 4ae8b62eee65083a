/*
 * Provides Hilt injection for a BaseScreenFragment subclass, injecting once through
 * HomeFragmentInjector. Each attach first wraps the host context in a component context and then
 * injects. The component manager is built lazily with double-checked locking and serves
 * generatedComponent. Inflaters are cloned onto a wrapped context, and Hilt wraps the default
 * ViewModel factory.
 */
package com.galnodex.ctl_droid_wrap.presentation.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.base.BaseScreenFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

@SuppressWarnings("all")
abstract class HomeHiltFragment<VM extends ViewModel>
    extends BaseScreenFragment<VM>
    implements GeneratedComponentManager<Object> {
  /**
   * The ContextWrapper created from the given injection Context
   */
  private ContextWrapper componentContext;

  /**
   * Declared volatile so that a thread passing the unlocked null check in getComponentManager sees
   * a completely constructed manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set once from the host context when the wrapper is first built. Before that it is false, so a
   * detached fragment's getContext returns null.
   */
  private boolean disableGetContextFix;

  private boolean injected = false;

  @CallSuper
  @Override
  public void onAttach(@NonNull final Activity activity) {
    super.onAttach(activity);
    final ContextWrapper wrappedContext = componentContext;
    // Rejects reattaching to a different activity: any previously wrapped context must belong to
    // the activity now being attached.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContextWrapper();
    inject();
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initializeContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater _layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return _layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(_layoutInflater,this));
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component  manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return this.getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // While detached, returns null unless the host context disabled the fix. Otherwise it returns
    // the single wrapper built on first use, which is never rebuilt afterwards.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeContextWrapper();
    return componentContext;
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private void initializeContextWrapper() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void inject() {
    // Both onAttach overloads call this method, and a fragment can be attached more than once, so
    // the flag keeps injection to the first call.
    if (!injected) {
      injected = true;
      ((HomeFragmentInjector) generatedComponent()).injectHomeFragment(UnsafeCasts.unsafeCast(this));
    }
  }
}
