/*
 * Gives a fragment Hilt member injection: on attach it wraps the fragment's context, lazily builds
 * one component manager, and injects the fragment once through AlertsFragmentComponent. getContext
 * and the layout inflater both hand out the wrapped context. The default view model factory is
 * routed through Hilt's factory, so view models are created through Hilt.
 */
package alerts;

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

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

abstract class BaseHiltFragment<VM extends ViewModel> extends BaseScreenFragment<VM> implements GeneratedComponentManager {
  // The cached component manager instance.
  private volatile FragmentComponentManager componentManager;

  /**
   * Guards the one-time creation of componentManager in getComponentManager.
   */
  private final Object componentLock = new Object();

  // Used to inject the Fragment once.
  private boolean injected = false;

  private ContextWrapper contextWrapper;
  private boolean disableContextFix;

  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Injects the Fragment if needed.
  protected void injectIfNeeded() {
    if (!injected) {
      // Set before inject runs, so a second onAttach call or a re-entrant call does not inject
      // again.
      injected = true;
      ((AlertsFragmentComponent) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // While detached this returns null; once the flag read in ensureContext disables the fix, the
    // cached wrapper is returned even then.
    if (super.getContext() == null && !disableContextFix) {
      return null;
    }
    ensureContext();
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
    // The wrapper is cached for the fragment's whole life, so attaching to a different activity
    // than the one it was made for fails this check.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated for this fragment get a Hilt context wrapper around the inflater, so they can
    // be injected too.
    return superLayoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(
            superLayoutInflater, this));
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // null check stops two threads from each creating a manager.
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

}
