/*
 * Provides dependency injection for WelcomeFragment. On attach it builds a context wrapper, then
 * once asks the component from the lazily created FragmentComponentManager to inject the fragment
 * through WelcomeFragmentInjector. getContext and onGetLayoutInflater hand out Hilt wrappers of
 * the base context and inflater. The default ViewModel factory is replaced by one from
 * DefaultViewModelFactories. The component manager is shared state created under a lock, and
 * injection depends on attach having run first.
 */
package com.galnodex.ctl_droid_wrap.presentation.preLogin.welcome;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseScreenFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;

abstract class HiltBaseFragment<VM extends ViewModel> extends BaseScreenFragment<VM> implements GeneratedComponentManager<Object> {

    private ContextWrapper contextWrapper;
    private boolean needsContextWrapper;

    private final Object componentLock = new Object();
    private volatile FragmentComponentManager componentManager;

    private boolean injected = false;

    /**
     * Creates the wrapper only once. needsContextWrapper, read from the Hilt context flag, decides
     * whether getContext keeps returning the wrapper after the base context is gone.
     */
    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            needsContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void injectIfNeeded() {
        // injected is set before injecting so that injection happens only once across both
        // onAttach overloads. AndroidX's onAttach(Context) calls onAttach(Activity) when the host
        // is an activity, and that call injects first.
        if (!injected) {
            injected = true;
            ((WelcomeFragmentInjector) generatedComponent()).injectWelcomeFragment((WelcomeFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // With no base context and the flag not requiring the wrapper, null is returned, just as
        // the plain fragment would.
        if (super.getContext() == null && !needsContextWrapper) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @CallSuper
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException if the fragment is attached again to a different activity,
        // because the existing wrapper and injected members belong to the first one.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );

        initContextWrapper();
        injectIfNeeded();
    }

    @CallSuper
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final var baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return baseLayoutInflater
                .cloneInContext(
                        FragmentComponentManager.createContextWrapper(baseLayoutInflater, this)
                );
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the volatile field lets readers skip the lock once it is set,
        // and the second null check inside the lock keeps two threads from creating two managers.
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
