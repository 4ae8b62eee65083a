/*
 * Adds dependency injection to a fragment through a FragmentComponentManager. On attach,
 * initContext wraps the host context once, and inject casts the component to OutageDetailsInjector
 * to fill the fragment's members. Both steps are guarded, so repeated calls do nothing. The
 * manager is created lazily and then shared. getContext hands out the wrapped context, inflated
 * views get the same wrapper through a cloned inflater, and view models default to an
 * injection-aware factory.
 */
package com.galnodex.ctl_droid_wrap.presentation.home.alerts.fragments.OutageDetails;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

abstract class OutageDetailsHiltFragment<VM extends ViewModel> extends BaseFragment<VM> implements GeneratedComponentManager<Object> {

    private ContextWrapper componentContext;
    /**
     * Volatile so that the unlocked null check in componentManager() never sees a half-built
     * manager published by another thread.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Both onAttach overloads call initContext and inject, so this flag and the null check in
     * initContext keep each step to a single run.
     */
    private boolean injected = false;
    private boolean disableGetContextFix;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    private void initContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Cache whether the getContext() fix is disabled; read in getContext().
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void inject() {
        if (!injected) {
            // Guard against inject() being called more than once.
            injected = true;
            ((OutageDetailsInjector) generatedComponent())
                    .inject((OutageDetailsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @SuppressWarnings("fragment-get-context")
    @Nullable
    public Context getContext() {
        // With the fix on, a detached fragment returns null like a plain fragment. With it off, a
        // wrapper that was already built keeps being returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models obtained without an explicit factory are
        // created through the injection-aware one.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @NonNull
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Returns the {@link FragmentComponentManager}, creating it on first use.
     */
    public final FragmentComponentManager componentManager() {
        // Double-checked locking. The outer check skips the lock once the manager is set, and the
        // inner check stops two threads that both saw null from creating two managers.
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
     * Creates the {@link FragmentComponentManager} for this fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        // Reached at most once per fragment, through componentManager(), and overridable to supply
        // a different manager.
        return new FragmentComponentManager(this);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with this inflater see the wrapped context, so they can reach the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @SuppressWarnings("deprecation")
    @CallSuper
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // Rejects reattachment to a different activity than the one the cached wrapper was built
        // for, because the wrapper and the injected members stay bound to the first one.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContext();
        inject();
    }
}
