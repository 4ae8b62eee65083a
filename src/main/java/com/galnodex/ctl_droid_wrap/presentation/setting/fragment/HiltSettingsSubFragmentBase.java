/*
 * Hilt base for the nickname change dialog. Calls flow from either onAttach overload through
 * ensureContextWrapper and injectFragment into getComponentManager, which builds the manager on
 * first use. The manager's component then injects the fragment through
 * NickNameChangeDialogInjector. State shared by these paths (wrapper, flag, manager, injected) is
 * written once and then only read, so later attaches and getContext calls reuse it.
 */
package com.galnodex.ctl_droid_wrap.presentation.setting.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.base.BaseViewModelFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

abstract class HiltSettingsSubFragmentBase<VM extends ViewModel> extends BaseViewModelFragment<VM> implements GeneratedComponentManager<Object> {
    private volatile FragmentComponentManager componentManager;
    private ContextWrapper contextWrapper;
    private boolean contextInitialized;
    /**
     * Lock object for the one-time creation of componentManager; no other state is guarded by it.
     */
    private final Object componentLock = new Object();
    private boolean injected = false;

    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Reads super.getContext() rather than getContext(), because this class's override
            // would call back into this method.
            this.contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    // createComponentManager is protected, so a subclass can supply a different
                    // manager; it is invoked at most once per instance because of the double
                    // check.
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            // A component that does not implement NickNameChangeDialogInjector, or a subclass that
            // is not NickNameChangeDialogFragment, makes these lines throw ClassCastException.
            NickNameChangeDialogInjector fragmentComponent = (NickNameChangeDialogInjector) this.generatedComponent();
            NickNameChangeDialogFragment dialogFragment = UnsafeCasts.unsafeCast(this);
            fragmentComponent.inject(dialogFragment);
        }
    }

    @Override
    public Context getContext() {
        // Example: after detach with the flag false, super.getContext() is null and null is
        // returned; with the flag true, the earlier wrapper is returned instead.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        } else {
            this.ensureContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If the wrapper came from an earlier attach, the activity it wraps must be the one now
        // passed in; otherwise the state check fails.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        this.injectFragment();
    }

    @Override
    public void onAttach(Context context) {
        // Base attach work runs first; the wrapper and injection follow, and both are skipped if
        // an earlier callback already did them.
        super.onAttach(context);
        this.ensureContextWrapper();
        this.injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Clones the base inflater with a fragment-bound wrapper around its context, so layouts
        // inflated for this fragment resolve Hilt bindings through it.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }
}
