package com.galnodex.ctl_droid_wrap.presentation.preLogin.forgotusername;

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
 * Hilt fragment base: wraps the context, injects once, and supplies a Hilt view model factory.
 */
abstract class BaseForgotUsernameFragment<VM extends ViewModel> extends BaseScreenFragment<VM> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  private ContextWrapper contextWrapper;

  private boolean contextReady;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // Make sure the ContextWrapper is correct or null, and if not then throw an exception.
    ContextWrapper wrapper = contextWrapper;
    // A retained fragment reattached to a different activity would keep a stale wrapper, so that
    // case fails here.
    dagger.hilt.internal.Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    inject();
  }

  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void inject() {
    // The flag makes injection happen once even though both onAttach overloads can run.
    if (!injected) {
      injected = true;
      ((ForgotUsernameFragmentInjector) generatedComponent()).injectFragment((FragmentForgotUsernameExt) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  // Returns null while detached unless contextReady is set; otherwise the Hilt context wrapper.
  @Override
  public Context getContext() {
    // contextReady comes from FragmentGetContextFix at first attach and decides if the wrapper is
    // still returned while detached.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  // Override to return LayoutInflaters with the proper Hilt context wrappers
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Returns the generated component.
   */
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /** Lazily creates and returns the component manager for this. */
  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking; the volatile field makes the lazily created manager visible to other
    // threads.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates the component manager for this fragment. */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  private boolean injected = false;
}
