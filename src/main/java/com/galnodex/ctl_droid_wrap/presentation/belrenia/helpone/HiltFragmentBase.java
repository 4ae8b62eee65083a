/*
 * Supplies injection plumbing for the help-one fragment. Attaching wraps the host context once,
 * lazily creates one FragmentComponentManager and injects fields a single time. getContext and the
 * cloned layout inflater expose the wrapped context, and ViewModel creation defaults to Hilt's
 * fragment factory. The component manager is the only state guarded for threads, published through
 * a volatile field under a lock.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.helpone;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import app.base.BaseScreenFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

abstract class HiltFragmentBase<VM extends ViewModel> extends BaseScreenFragment<VM> implements GeneratedComponentManager<Object> {
    private final Object componentLock = new Object();
    /**
     * Flipped before injecting, so any later onAttach, even after detach and reattach, does not
     * inject again.
     */
    private boolean injected = false;

    private ContextWrapper componentContext;

    /**
     * If set, getContext returns the cached wrapper even once super.getContext() is null.
     */
    private boolean contextAvailable;

    private volatile FragmentComponentManager componentManager;

    /**
     * Only the first call builds anything; afterward the wrapper and flag stay fixed, even for a
     * new host context.
     */
    private void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Requires the component to implement HelpOneFragmentInjector and this instance to be a
     * BelreNiaHelpOneFragment, or the cast throws ClassCastException.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            // Member injection runs only once per instance
            ((HelpOneFragmentInjector) generatedComponent())
                    .injectHelpOneFragment((BelreNiaHelpOneFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails fast when the fragment is attached again to a different activity
        boolean isSameActivity = componentContext == null
                || FragmentComponentManager.findActivity(componentContext) == activity;
        dagger.hilt.internal.Preconditions.checkState(isSameActivity, "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");
        initComponentContext();
        injectIfNeeded();
    }

    /**
     * This overload skips the host comparison done in the Activity overload, then runs the same
     * wrapping and injection steps.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectIfNeeded();
    }

    /**
     * The clone carries a wrapper bound to this fragment, so views inflated with it see that
     * wrapper as their context.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        // Example: when detached with the flag false, this returns null; when detached with it
        // true, it returns the existing wrapper.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        // Create a context if the local context(componentContext) is yet to be set
        initComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * The outer null check avoids locking after creation, and the inner one keeps two racing
     * threads from building two managers.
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
}
