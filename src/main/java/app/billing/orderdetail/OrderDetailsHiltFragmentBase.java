/*
 * Hilt-style base that injects OrderDetailsFragmentKt's dependencies. On attach it wraps the
 * fragment's context, lazily builds a FragmentComponentManager, and injects once through
 * OrderDetailsFragmentInjector. getContext returns the wrapper, the layout inflater is cloned with
 * a wrapped context, and the default ViewModel factory is routed through
 * DefaultViewModelFactories.
 */
package app.billing.orderdetail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseScreenFragment;

import com.galnodex.ctl_droid_wrap.presentation.orderdetail.OrderDetailsFragmentKt;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class OrderDetailsHiltFragmentBase<VM extends ViewModel> extends BaseScreenFragment<VM>
    implements GeneratedComponentManager {

  /**
   * Volatile so the double-checked locking in getComponentManager publishes a fully built manager
   * across threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private ContextWrapper contextWrapper;

  /**
   * Keeps injection to a single run even though both onAttach overloads call injectFragment.
   */
  private boolean injected = false;

  private boolean hasBaseContext;

  /**
   * Only the first call builds the wrapper and records the context-fix flag; later calls leave
   * both as they are.
   */
  private void initComponentManager() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void injectFragment() {
    if (!injected) {
      // Set before injecting, so a re-entrant call skips. The cast throws ClassCastException
      // unless the subclass is an OrderDetailsFragmentKt.
      injected = true;
      ((OrderDetailsFragmentInjector) generatedComponent()).inject((OrderDetailsFragmentKt) UnsafeCasts.unsafeCast(this));
    }
  }


  @Override
  public Context getContext() {
    // Gives null before attach unless hasBaseContext is set; otherwise it returns the wrapper,
    // creating it first if needed.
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
    // Throws IllegalStateException if the fragment is re-attached to an activity other than the
    // one its wrapper was built from.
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
   * The lock is taken only while the manager is still null, so concurrent first calls create at
   * most one instance.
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
   * Overridable hook that getComponentManager calls once to build the manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

}
