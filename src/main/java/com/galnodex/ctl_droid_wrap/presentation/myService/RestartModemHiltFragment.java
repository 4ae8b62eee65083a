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

/**
 * Base for the restart dialog; unlike the siblings it extends BaseViewModelFragment, and it
 * injects RestartModemDialogFragment on attach.
 */
abstract class RestartModemHiltFragment<VM extends ViewModel> extends BaseViewModelFragment<VM> implements de.b_2 {
  private volatile FragmentComponentManager componentManager;
  private ContextWrapper contextWrapper;
  private boolean contextReady;
  private final Object componentLock = new Object();
  private boolean injected = false;

  /**
   * Only the first call builds the wrapper; the first attached context is kept.
   */
  private void initializeContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = xd.a_2.a(super.getContext());
    }
  }

  /**
   * Double-checked locking; volatile ensures a fully built manager is seen by every thread.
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

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Guarded so injection happens once across both onAttach overloads.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((RestartModemDialogInjector) l())
        .inject((RestartModemDialogFragment) de.d_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null while detached instead of wrapping a null context.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ae.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object l() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Rejects reattachment to a different activity, since cached state belongs to the first.
    de.c_2.c(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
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
    // Inflated views use the fragment-scoped wrapped context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
