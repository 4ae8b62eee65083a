/*
 * Adds Hilt dependency injection to a BaseScreenFragment subclass. On attach, it wraps the host
 * context in a component context and then injects exactly once through AlertFragmentInjector. The
 * component manager is created lazily under a lock and backs generatedComponent. Layout inflation
 * is redirected through a wrapped context, and the default ViewModel factory is wrapped by Hilt's
 * factory.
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
abstract class BaseHiltFragment<VM extends ViewModel>
    extends BaseScreenFragment<VM>
    implements GeneratedComponentManager<Object> {
  /**
   * The ContextWrapper created from the given injection Context
   */
  private ContextWrapper componentContext;

  /**
   * Declared volatile so that the unlocked first null check in getComponentManager sees a fully
   * built manager written by another thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Read from the host context only once, in initializeContextWrapper. Until then it is false, so
   * getContext returns null whenever the fragment has no context.
   */
  private boolean disableGetContextFix;

  private boolean injected = false;

  @CallSuper
  @Override
  public void onAttach(@NonNull final Activity activity) {
    super.onAttach(activity);
    final ContextWrapper wrappedContext = componentContext;
    // Rejects reattaching to a different activity: a context wrapped during an earlier attach must
    // belong to the same activity passed here.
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
    // When detached, returns null unless the host context disabled the fix. Otherwise it returns
    // the wrapper, which is built once and never replaced, so it may wrap an earlier context.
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
    // The flag turns repeat calls into no-ops, since both onAttach overloads call inject and the
    // fragment can be attached more than once.
    if (!injected) {
      injected = true;
      ((AlertFragmentInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }
  }
}
