/*
 * Attaches Hilt to the first enroll step fragment: on attach it wraps the host context once and
 * injects the fragment once through generatedComponent, cast to Step1Injector. That component
 * comes from a FragmentComponentManager built lazily under a lock, while getContext and the layout
 * inflater hand out wrappers tied to this fragment. The concrete subclass must be
 * EnrollStep1Fragment, since inject casts this to it.
 */
package com.galnodex.ctl_droid_wrap.presentation.preLogin.enroll;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseScreenFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class EnrollStep1FragmentBase<VM extends ViewModel> extends BaseScreenFragment<VM> implements GeneratedComponentManager<Object> {
        /**
         * Volatile so a manager assigned under the lock is seen by readers that skip the lock.
         */
        private volatile FragmentComponentManager componentManager;
    private ContextWrapper componentContext;
    private boolean disableGetContext;
    private final Object componentManagerLock = new Object();
    /**
     * Guards inject so repeated onAttach calls, from either overload, inject only once.
     */
    private boolean injected = false;

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Injects the Fragment if it hasn't injected yet
     */
    protected void inject() {
        if (!injected) {
            // The flag flips before the call, so a re-entrant inject does nothing; the cast throws
            // unless the component implements Step1Injector.
            injected = true;
            ((Step1Injector) generatedComponent()).inject((com.galnodex.ctl_droid_wrap.presentation.preLogin.enroll.EnrollStep1Fragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Before any attach the flag is still false, so this yields null; if the flag was set
        // true, a detached fragment still gets the cached wrapper.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final java.lang.Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedParentContext = componentContext;
        // A first attach passes because no wrapper exists yet; a later one must reach the same
        // activity through the stored wrapper, or the check fails with this message.
        Preconditions.checkState(
                wrappedParentContext == null
                        || FragmentComponentManager.findActivity(wrappedParentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloned with a fragment-bound wrapper so views inflated here can reach this fragment's
        // component.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Returns the component manager.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            // The second null test inside the lock stops two threads that both saw null from each
            // creating a manager.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
}
