/*
 * Base fragment that gives its subclass a dependency-injection component, a wrapped context and a
 * Hilt ViewModel factory. The component manager is created lazily and shared. On attach, the
 * fragment wraps its host context and then asks the generated component to inject it, once.
 * getContext and onGetLayoutInflater both hand out the wrapped context, so callers of either reach
 * the component.
 */
package com.galnodex.ctl_droid_wrap.presentation.setting.fragment.NotificationPreference;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

abstract class HiltBaseFragment<VM extends ViewModel> extends BaseFragment<VM> implements GeneratedComponentManager<Object> {
  private ContextWrapper contextWrapper;

  /**
   * Stays false until initContext reads the flag, so before the first attach a missing host
   * context makes getContext return null.
   */
  private boolean disableGetContextFix;

  // Lock guarding the lazy creation of componentManager.
  private final Object componentLock = new Object();

  /**
   * volatile so the unlocked first check in getComponentManager sees a fully built manager created
   * on another thread.
   */
  private volatile FragmentComponentManager componentManager;

  private boolean injected = false;


  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }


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
   * Injection runs at most once per instance. The cast of this to NotificationPreferenceFragment
   * requires the subclass to be that fragment.
   */
  protected void injectFragment() {
    if (!injected) {
      injected = true;

      ((FragmentInjector) generatedComponent()).inject((NotificationPreferenceFragment) UnsafeCasts.unsafeCast(this));
    }
  }
  @Override
  public Context getContext() {
    // With no host context this returns null, unless the context fix is disabled, in which case
    // the wrapper is still created.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContext();
    return contextWrapper;
  }
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }


  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The fragment must not be attached again to a different activity.
    ContextWrapper wrappedContext = contextWrapper;
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContext();
    injectFragment();
  }
  /**
   * Androidx can call both onAttach overloads for one attach; initContext and the injected flag
   * make the second call a no-op.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning with a wrapped context lets views inflated by this fragment reach its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /* fragment= */ this));
  }
}
