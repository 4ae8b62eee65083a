/*
 * Base for AddAccountStep1FragmentNew that connects it to Hilt. It lazily creates one
 * FragmentComponentManager, wraps the host context around this fragment, and injects fields
 * through AddAccountStep1FragmentNewInjector once when it attaches. View models are built by
 * Hilt's fragment factory over the default one, and layout inflation is rebound to a wrapped
 * context. Because generatedComponent creates the manager on first call, injection can be the
 * first thing to use it.
 */
package com.galnodex.ctl_droid_wrap.presentation.addAccount;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseViewModelFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class UnverifiedFragmentInjector<VM extends ViewModel> extends BaseViewModelFragment<VM> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that a thread skipping the lock in componentManager still sees a fully built
     * manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object lock = new Object();
    private ContextWrapper contextWrapper;
    /**
     * Computed together with contextWrapper; when true, getContext keeps returning the wrapper
     * after the base context is gone.
     */
    private boolean hasDefaultContext;
    /**
     * Makes inject a no-op after its first call.
     */
    private boolean injected = false;

    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasDefaultContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Double-checked locking: only the first caller builds the manager under lock, and the rest
     * return it directly.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void inject() {
        if (!injected) {
            // Flag first, then injection, so a repeated attach skips it even if this injection
            // throws.
            injected = true;
            ((AddAccountStep1FragmentNewInjector) generatedComponent())
                    .inject((AddAccountStep1FragmentNew) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Before any attach, hasDefaultContext is still false, so a null base context returns null
        // rather than building a wrapper.
        if (super.getContext() == null && !hasDefaultContext) {
            return null;
        }

        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // An existing wrapper has to belong to the activity being attached
        ContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        // The wrapper is built on the first attach and then reused, so every later attach must
        // share its activity.
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This overload injects without the same-activity check made in the Activity overload.
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here get a context wrapped around the inflater and this fragment.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

}
