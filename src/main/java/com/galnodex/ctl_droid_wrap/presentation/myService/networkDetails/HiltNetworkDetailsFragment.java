/*
 * Gives the network details fragment Hilt injection: on attach it wraps the host context, lazily
 * builds one FragmentComponentManager, and injects the fragment once through the generated
 * component cast to NetworkDetailsInjector. getContext, the layout inflater and the default
 * ViewModel factory are all routed through Hilt wrappers, so views and view models created by the
 * fragment see injected bindings. The injected flag and the single context wrapper make repeated
 * attaches cheap, and onAttach(Activity) rejects reattaching to a different activity.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.networkDetails;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.base.BaseViewModelFragment;

/**
 * Hilt base class of {@link NetworkDetailsFragment}.
 */
abstract class HiltNetworkDetailsFragment<VM extends ViewModel> extends BaseViewModelFragment<VM> implements GeneratedComponentManager<Object> {

    private ContextWrapper contextWrapper;
    /**
     * Volatile so the double-checked locking in componentManager publishes a fully built manager
     * to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;
    private boolean hasInjectContext;

    /**
     * Builds the wrapper only on the first call, so later attaches reuse the first context; the
     * flag records whether the get-context fix is turned off for that context.
     */
    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasInjectContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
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
     * The flag is set before injecting, so a re-entrant or second attach never injects twice.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            // generatedComponent() returns the generated component, which implements NetworkDetailsInjector.
            NetworkDetailsInjector injector = (NetworkDetailsInjector) generatedComponent();
            NetworkDetailsFragment uncheckedFragment = (NetworkDetailsFragment) UnsafeCasts.unsafeCast(this);
            injector.injectFragment(uncheckedFragment);
        }
    }

    @Override
    public Context getContext() {
        // Returns null while the fragment is detached, as the platform does, unless the
        // get-context fix is disabled, in which case the earlier wrapper is returned.
        if (super.getContext() == null && !hasInjectContext) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
                .getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if the fragment was already attached and the wrapper's activity differs from the
        // new one.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
    }
}
