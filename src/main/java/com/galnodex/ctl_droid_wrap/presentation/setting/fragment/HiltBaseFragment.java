/*
 * Base for screen fragments that join the Hilt dependency graph, used here to inject
 * SettingFragment. On attach it wraps the base context in a component context, lazily builds a
 * FragmentComponentManager and passes itself, cast to SettingFragment, to the
 * SettingFragmentInjector component. The overridden getContext, layout inflater and default
 * view-model factory all expose that component, so lookups made after attach see injected
 * bindings. The state is per-instance and depends on onAttach running before any
 * injection-dependent use.
 */
package com.galnodex.ctl_droid_wrap.presentation.setting.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;

import app.base.BaseScreenFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.lifecycle.ViewModelProvider;

abstract class HiltBaseFragment<VM extends ViewModel> extends BaseScreenFragment<VM> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  private final Object componentLock = new Object();
  /**
   * Set on the first inject call so later onAttach calls leave the fields already injected
   * untouched.
   */
  private boolean injected = false;
  private ContextWrapper componentContext;
  private boolean hasBaseContext;
  /**
   * Volatile so the double-checked lock in getComponentManager hands other threads a completely
   * built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasBaseContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((SettingFragmentInjector) generatedComponent()).inject((SettingFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }


  @Override
  public Context getContext() {
    // Before attach the base context is null, so null is returned unless the fix-disabled flag was
    // recorded as true.
    if (super.getContext() == null && !hasBaseContext) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Creates the component manager for this fragment.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // Retaining the fragment across activities trips this check, because the existing wrapper must
    // belong to the same activity.
    dagger.hilt.internal.Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureComponentContext();
    // Injection follows wrapping so the component is built against the wrapped context.
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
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
}
