/*
 * Base class that ties BrightSpeedDayOnePlusFragment to a Hilt fragment component on top of
 * BaseScreenFragment. On the first attach it wraps the host context, then injects members through
 * the component cast to BrightSpeedDayOnePlusFragmentInjector. So a subclass that calls
 * super.onAttach first sees its injected fields afterwards. The component also supplies the
 * wrapped context, the layout inflater and the default ViewModel factory.
 */
package com.galnodex.ctl_droid_wrap.presentation.brightspeed.dayoneplus;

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

import app.base.BaseScreenFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

abstract class BrightSpeedDayOnePlusHiltFragment<VM extends ViewModel> extends BaseScreenFragment<VM> implements GeneratedComponentManager<Object> {
    /**
     * Built on the first attach and kept for the fragment's life, so it always points at the first
     * host.
     */
    private ContextWrapper contextWrapper;
    /**
     * Read by getContext: true keeps returning the wrapper after detach, and false returns null
     * once the base context is null.
     */
    private boolean contextChecked;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Single-injection guard: both onAttach overloads call injectOnce, and the framework invokes
     * both for an activity host.
     */
    private boolean injected = false;

    @Override
    public Context getContext() {
        if (super.getContext() == null && !contextChecked) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            // The lock is taken only while componentManager is still null; the recheck inside
            // keeps creation to one instance.
            synchronized (componentManagerLock) {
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

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = contextWrapper;
        // Fails with IllegalStateException when a wrapper exists whose activity differs from the
        // new one.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectOnce();
    }

    @Override
    @CallSuper
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }

    @Override
    @CallSuper
    @NonNull
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater cloned = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater's context gives inflated views access to this fragment's
        // component.
        return cloned.cloneInContext(FragmentComponentManager.createContextWrapper(cloned, this));
    }

    @CallSuper
    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void injectOnce() {
        if (!injected) {
            // The flag is set before the injector is called, so it stays true even if injection
            // throws.
            injected = true;
            BrightSpeedDayOnePlusFragmentInjector fragmentInjector = (BrightSpeedDayOnePlusFragmentInjector) generatedComponent();
            // Throws ClassCastException unless this object is a BrightSpeedDayOnePlusFragment.
            fragmentInjector.injectFragment((BrightSpeedDayOnePlusFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
