/*
 * Hilt-style base that injects BillFragment's dependencies. On attach it wraps the fragment's
 * context, lazily builds a FragmentComponentManager, and injects once through
 * BillFragmentInjector. It also serves the wrapped context from getContext, clones the layout
 * inflater with a wrapper, and routes the default ViewModel factory through
 * DefaultViewModelFactories.
 */
package app.billing.bills;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseScreenFragment;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

abstract class BillHiltFragmentBase<VM extends ViewModel> extends BaseScreenFragment<VM>
    implements GeneratedComponentManager {

  /**
   * Volatile so the double-checked locking in getComponentManager publishes a fully built manager
   * to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private ContextWrapper contextWrapper;

  /**
   * Guards against double injection, since both onAttach overloads call injectFragment.
   */
  private boolean injected = false;

  private boolean hasBaseContext;

  /**
   * Only the first call creates the wrapper and records the context-fix flag; later calls keep
   * both unchanged.
   */
  private void initComponentManager() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void injectFragment() {
    if (!injected) {
      // The flag is set before injecting, so a re-entrant call sees true and skips. The cast
      // throws ClassCastException if the subclass is not a BillFragment.
      injected = true;
      ((BillFragmentInjector) generatedComponent()).inject((BillFragment) UnsafeCasts.unsafeCast(this));
    }
  }


  @Override
  public Context getContext() {
    // Returns null before attach (super context null) unless hasBaseContext is set; otherwise it
    // returns the wrapper, creating it first if needed.
    if (super.getContext() == null && !hasBaseContext) {
      return null;
    }
    initComponentManager();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories
        .getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }


  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws IllegalStateException when the fragment is attached again to a different activity
    // than the one its wrapper was built for.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initComponentManager();
    injectFragment();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentManager();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  /**
   * Double-checked locking: the lock is taken only while the manager is still null, so at most one
   * manager is created.
   */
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
   * Overridable hook called once from getComponentManager to build the manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

}
