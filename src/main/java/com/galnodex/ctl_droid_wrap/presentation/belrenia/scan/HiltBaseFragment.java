/*
 * Supplies Hilt injection for the scan fragment. On attach it wraps the host context in a
 * component context and injects the fragment once through the component from a lazily created
 * FragmentComponentManager. getContext and onGetLayoutInflater hand out that wrapper, so views
 * inflated with that inflater see the fragment's component, and getDefaultViewModelProviderFactory
 * returns Hilt's fragment factory. The injected flag stops a second injection when both onAttach
 * overloads run for one attach.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.scan;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseScreenFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Overriding base fragment to give hilt access to this class
 */
 abstract class HiltBaseFragment<VM extends ViewModel> extends BaseScreenFragment<VM> implements GeneratedComponentManager<Object> {

    private boolean injected = false;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private ContextWrapper componentContext;
    private boolean disableContextFix;

    /**
     * Built once, on the first call that finds no wrapper. disableContextFix is read from the same
     * host context.
     */
    private void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The component is cast to ScanFragmentInjector and this to BelreNiaScanFragment, so this base
     * only supports that fragment.
     */
    protected void injectFragment() {
        if (!injected) {
            injected = true;
            ((ScanFragmentInjector) generatedComponent()).injectFragment((BelreNiaScanFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Before attach there is no host context, and this returns null unless the context fix is
        // disabled. Otherwise the wrapper is built on demand and returned in place of the host
        // context.
        if (super.getContext() == null && !disableContextFix) {
            return null;
        }
        initComponentContext();
        return componentContext;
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

        ContextWrapper wrapper = componentContext;
        // Throws when an existing wrapper belongs to a different activity, which happens if the
        // same fragment instance is attached to a new activity.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );
        initComponentContext();

        injectFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        initComponentContext();

        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a component wrapper, so views it inflates get the fragment's
        // Hilt context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Returns the {@link FragmentComponentManager}, creating it on first use.
     */
    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking on the volatile field means concurrent first callers share one
        // manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }


    /**
     * Subclasses can override this to supply a different manager; getComponentManager calls it
     * once.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
}
