/*
 * Ties a fragment to Hilt's fragment component. On attach it wraps the host context, creates one
 * FragmentComponentManager on first use and injects the subclass once through
 * AppUtilsFragmentInjector. getContext and the layout inflater hand out the wrapped context, so
 * the fragment and its inflated views resolve against the fragment component. The default
 * ViewModel factory is routed through Hilt's fragment factory. ensureComponentManager must run
 * before getContext can return a wrapper, and both onAttach overloads call it before injecting.
 */
package com.galnodex.ctl_droid_wrap.presentation.preLogin.apputils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseScreenFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

abstract class AppUtilsBaseFragment<VM extends ViewModel> extends BaseScreenFragment<VM> implements GeneratedComponentManager<Object> {
  private ContextWrapper contextWrapper;
  private boolean hiltContextReady;

  /**
   * Builds the wrapper only on the first attach; later calls keep it. The flag records whether
   * getContext should keep returning the wrapper after super.getContext() has turned null.
   */
  private void ensureComponentManager() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hiltContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  private final Object componentLock = new Object();

  private volatile FragmentComponentManager componentManager;

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Double-checked locking: the volatile field lets readers skip the lock once it is set, and the
   * lock makes concurrent first calls create only one manager.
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
   * The flag is set before injecting because both onAttach overloads can run for one attach, and
   * injection must happen only once per instance.
   */
  protected void injectOnce() {
    if (!injected) {
      injected = true;
      ((AppUtilsFragmentInjector) generatedComponent()).injectAppUtilsFragment(((AppUtilsFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A wrapper from an earlier attach still points at its first activity, so reattaching to a
    // different activity is rejected rather than reused.
    Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    injectOnce();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned around a fragment-component wrapper so views inflated for this
    // fragment see that context, not the plain activity.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public Context getContext() {
    // While detached this returns null like a plain Fragment, unless the flag set in
    // ensureComponentManager says to keep handing out the wrapper.
    if (super.getContext() == null && !hiltContextReady) {
      return null;
    }

    ensureComponentManager();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // ViewModelProvider(this) in the subclass goes through this factory, which falls back to the
    // superclass factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
