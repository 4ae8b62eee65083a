/*
 * Connects the embargo fragment to an injection component. The component manager is created
 * lazily, at most once. On attach, the fragment gets a wrapped context and is injected once.
 * getContext returns that wrapper, or null before attach. After detach it keeps returning the
 * wrapper only when the context-fix flag check set contextAvailable. Inflaters are cloned over a
 * wrapper so views inflated by the fragment see its component. The default view model factory is
 * routed through the Hilt fragment factory.
 */
package com.galnodex.ctl_droid_wrap.presentation.home.activities;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseScreenFragment;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

abstract class HiltEmbargoFragmentBase<VM extends ViewModel>
    extends BaseScreenFragment<VM> implements GeneratedComponentManager<Object> {
  /**
   * Built once from the first host context and reused on later calls, including after detach when
   * contextAvailable is true.
   */
  private ContextWrapper componentContext;
  /**
   * True when the context-fix check is disabled for the host. Then getContext keeps returning the
   * wrapper even after super.getContext() becomes null.
   */
  private boolean contextAvailable;
  private volatile FragmentComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Both onAttach overloads call inject, so this flag limits injection to one run per instance.
   */
  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      // The null check keeps the first wrapper. A second attach does not replace it, which is why
      // onAttach(Activity) checks that the activity matches.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void inject() {
    if (!injected) {
      // Set before the component call, so a reentrant inject during injection does nothing.
      injected = true;
      ((EmbargoAccountFragmentInjector) generatedComponent()).injectEmbargoAccountFragment((EmbargoAccountFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Before the first attach, both conditions hold and the method returns null instead of
    // building a wrapper from a null base context.
    if (super.getContext() == null && !contextAvailable) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  @NonNull
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrapper = componentContext;
    // On re-attach, the cached wrapper must resolve to the same activity. A fragment kept across
    // activity recreation fails this check with IllegalStateException.
    Preconditions.checkState(wrapper == null
        || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained."
    );
    initializeComponentContext();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @CallSuper
  @androidx.annotation.NonNull
  @Override
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);

    // Hands back a clone bound to a component-aware wrapper rather than the base inflater. Views
    // inflated by this fragment then resolve dependencies through its component.
    return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, /* fragment= */ this));
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking. The volatile field makes the first, unlocked read see a fully built
    // manager. The locked re-check stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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
}
