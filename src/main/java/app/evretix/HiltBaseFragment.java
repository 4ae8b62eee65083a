/*
 * Base fragment that connects a view-model fragment to Hilt. On attach it wraps the host context
 * and injects the fragment's members once through the lazily built component manager. That manager
 * is created under double-checked locking on componentLock. getContext, the layout inflater and
 * the default view-model factory all route through Hilt's fragment wrappers, so views and view
 * models see the injected graph.
 */
package app.evretix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.base.BaseViewModelFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

abstract class HiltBaseFragment<VM extends ViewModel>
    extends BaseViewModelFragment<VM> implements GeneratedComponentManager {
  /**
   * Created once and reused. onAttach with an Activity checks that later attachments reach the
   * same activity.
   */
  private ContextWrapper contextWrapper;
  /**
   * Flag read from the host context. When true, getContext returns the wrapper even after
   * detachment instead of null.
   */
  private boolean contextAvailable;
  /**
   * Volatile so the unlocked first check in getComponentManager sees a fully built manager
   * published by another thread.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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

  /** Creates the component manager; subclasses may override it. */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /** Injects this fragment's members only once. */
  protected void injectIfNeeded() {
    if (!injected) {
      // Set before injecting, so the overloaded onAttach calls never inject twice.
      injected = true;
      ((EditNetworkFragmentInjector) generatedComponent()).inject((EditNetworkFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  /** @return The wrapped context, or {@code null} when no context is attached and the flag is not set. */
  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextAvailable) {
      return null;
    }
    initContextWrapper();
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
    // Fails when a retained fragment is re-attached to a different activity than the one its
    // wrapper was built from.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initContextWrapper();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater onto a Hilt context wrapper so views inflated by this fragment can be
    // injected too.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
