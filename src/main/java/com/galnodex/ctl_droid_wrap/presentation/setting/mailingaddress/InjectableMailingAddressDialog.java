/*
 * Wires Hilt injection into the mailing-address dialog. The first onAttach wraps the host context,
 * and injectMembers then hands this instance, as a MailingAddressCRISDialogFragment, to the
 * component cast to MailingAddressDialogInjector. getContext and onGetLayoutInflater return Hilt
 * context wrappers tied to this fragment. The default ViewModel factory is routed through Hilt's
 * fragment factory. The component manager is built once under a lock, and the injected flag limits
 * injection to one run per instance.
 */
package com.galnodex.ctl_droid_wrap.presentation.setting.mailingaddress;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.base.BaseViewModelFragment;

/**
 * Base class that sets up dependency injection for {@link MailingAddressCRISDialogFragment}.
 *
 * <p>Calls to {@link #injectMembers()} inject the members of {@link MailingAddressCRISDialogFragment}.
 * @param <VM> The {@link ViewModel} that this fragment uses.
 */
abstract class InjectableMailingAddressDialog<VM extends ViewModel> extends BaseViewModelFragment<VM> implements GeneratedComponentManager<Object> {
  /**
   * Built lazily by getComponentManager; volatile so the unlocked null check there sees an
   * instance fully published by another thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object lock = new Object();

  /**
   * Set before the injector call, so a repeated onAttach through either overload skips injection,
   * and an injection that throws is not retried.
   */
  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the superclass factory to Hilt's fragment factory as the delegate it builds on.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private ContextWrapper contextWrapper;

  private boolean contextFixDisabled;

  private void initContextWrapper() {
    // The wrapper is created only on the first attach and reused afterwards, which is why
    // onAttach(Activity) checks that it still resolves to the same activity.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before any attach the flag is false, so this returns null. After detach it returns the
    // earlier wrapper only if initContextWrapper read the fix as disabled.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Fails when a wrapper from an earlier attach belongs to a different activity, because reusing
    // it would keep the old activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    initContextWrapper();
    injectMembers();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectMembers();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater so views inflated for this fragment see the Hilt wrapper instead of the
    // plain activity context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        if(componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Inject the Fragment when the Fragment is first attached to Context.
   */
  protected void injectMembers() {
    if (!injected) {
      injected = true;
      ((MailingAddressDialogInjector) generatedComponent()).injectDialog(((MailingAddressCRISDialogFragment) UnsafeCasts.unsafeCast(this)));
    }
  }
}
