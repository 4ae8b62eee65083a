/*
 * Base class that attaches BrightSpeedDayOnePlusPageFragment to a Hilt fragment component.
 * Attaching wraps the host context once, checks that a re-attach targets the same activity, and
 * injects members through the component cast to BrightSpeedDayOnePlusPageFragmentInjector. The
 * same component then backs getContext, the layout inflater and ViewModel creation. Its manager is
 * built lazily under a lock.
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

import app.base.BaseViewModelFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

abstract class BrightSpeedDayOnePlusBaseFragment<VM extends ViewModel> extends BaseViewModelFragment<VM> implements GeneratedComponentManager<Object> {
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Guards injectOnce: the framework's onAttach(Context) calls onAttach(Activity) when an
     * activity hosts the fragment, so injection would otherwise run twice.
     */
    private boolean injected = false;
    private ContextWrapper contextWrapper;
    /**
     * Set once from the context fix flag. While false, a null base context makes getContext return
     * null; while true, the stale wrapper is still returned.
     */
    private boolean contextChecked;

    @Override
    @Nullable
    public Context getContext() {
        if (super.getContext() == null && !contextChecked) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    private void initContextWrapper() {
        // Runs only the first time; later calls keep the first wrapper, which is why
        // onAttach(Activity) checks the activity.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        // A volatile fast path plus a locked recheck means only one manager is ever created, even
        // when the first calls are concurrent.
        if (this.componentManager == null) {
            synchronized(this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = this.contextWrapper;
        // Throws IllegalStateException if a wrapper already exists for a different activity.
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        this.injectOnce();
    }

    @Override
    @CallSuper
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        this.injectOnce();
    }

    @Override
    @CallSuper
    @NonNull
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater cloned = super.onGetLayoutInflater(savedInstanceState);
        return cloned.cloneInContext(FragmentComponentManager.createContextWrapper(cloned, this));
    }

    @CallSuper
    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory so ViewModels provided by the component can be built, with
        // the inherited factory passed as the delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            // Requires the component to implement BrightSpeedDayOnePlusPageFragmentInjector and
            // this object to be a BrightSpeedDayOnePlusPageFragment; otherwise the casts throw
            // ClassCastException.
            BrightSpeedDayOnePlusPageFragmentInjector fragmentInjector = (BrightSpeedDayOnePlusPageFragmentInjector)this.generatedComponent();
            fragmentInjector.injectPageFragment((BrightSpeedDayOnePlusPageFragment)UnsafeCasts.unsafeCast(this));
        }
    }
}
