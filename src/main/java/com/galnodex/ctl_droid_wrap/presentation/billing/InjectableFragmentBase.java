/*
 * Base fragment that adds Hilt injection at attach time. On attach it wraps the context once, then
 * casts the lazily created component to BeltaRoBillingFragmentInjector and injects the concrete
 * fragment. getContext and the layout inflater both hand out that wrapped context, and view models
 * are created through Hilt's fragment factory. Subclass code in onAttach sees injected fields only
 * after calling super.
 */
package com.galnodex.ctl_droid_wrap.presentation.billing;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.base.BaseScreenFragment;

/**
 * Fragment Base Class
 *
 * @param <VM> view model type
 */
abstract class InjectableFragmentBase<VM extends ViewModel> extends BaseScreenFragment<VM> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Guards the one-time creation of componentManager.
     */
    private final Object componentLock = new Object();
    private boolean injected = false;

    private ContextWrapper contextWrapper;
    /**
     * Holds the FragmentGetContextFix flag read in initContext. When it is true, getContext keeps
     * returning the wrapper even after the fragment has lost its base context.
     */
    private boolean contextInjected;
    private volatile FragmentComponentManager componentManager;

    private void initContext() {
        // The wrapper is built only once. Later attaches reuse the first wrapper, and the Activity
        // overload of onAttach checks it against the new activity.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // The flag is set before the injector runs, so any later call, including the second
            // attach overload, skips injection.
            injected = true;
            BeltaRoBillingFragmentInjector injector =
                    ((BeltaRoBillingFragmentInjector) generatedComponent());
            // The cast assumes the only subclass is BeltaRoBillingFragment; any other subclass
            // fails here.
            BeltaRoBillingFragment injectedFragment = (BeltaRoBillingFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
            injector.injectFragment(injectedFragment);
        }
    }

    @Override
    public Context getContext() {
        // Returns null when the fragment has no base context, unless the get-context fix flag is
        // disabled, in which case the wrapper is returned.
        if (super.getContext() == null && !contextInjected) {
            return null;
        } else {
            initContext();
            return contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that ViewModelProvider(this) in subclasses can create view
        // models that Hilt provides.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = contextWrapper;
        // Fails if the fragment was attached earlier to a different activity, because the kept
        // wrapper would still point at the old one.
        dagger.hilt.internal.Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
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
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment receive a context wrapped with the fragment's component
        // instead of the plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Returns Component Manager
     */
    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the volatile field lets the fast path skip the lock once the
        // manager is set, and the second check stops two threads from each creating a manager.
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
     * Creates Component Manager
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
}
