/*
 * Hilt base for TroubleShootingTipsFragment. Attaching wraps the host context once, then casts the
 * generated component to TroubleShootingTipsFragmentInjector and injects this fragment a single
 * time. The component manager behind generatedComponent is created lazily under
 * componentManagerLock. getContext and onGetLayoutInflater expose the component-aware wrapper, and
 * view-model creation goes through Hilt's fragment factory wrapped around the default one.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.troubleshooting;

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
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

abstract class HiltTroubleShootingTipsFragment<VM extends ViewModel> extends BaseScreenFragment<VM>
        implements GeneratedComponentManager<Object> {

    private ContextWrapper componentContext;
    /**
     * volatile because getComponentManager reads it outside the lock before deciding to create it.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Recorded with the wrapper; when true, getContext returns the wrapper even once the fragment
     * has lost its base context.
     */
    private boolean disableGetContextFix;
    /**
     * Guards injectOnce; it is flipped before injection, so an exception from inject is not
     * retried on a later attach.
     */
    private boolean injected = false;

    private void initContextWrapper() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Subclasses overriding this must call super, or members are never injected.
     */
    @CallSuper
    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((TroubleShootingTipsFragmentInjector) this.generatedComponent())
                    .inject((TroubleShootingTipsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Nullable
    @Override
    public Context getContext() {
        // Returns null before the first attach, when the base context is null and the flag is
        // still false.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        } else {
            initContextWrapper();
            return componentContext;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory superFactory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getFragmentFactory(this, superFactory);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The wrapper is never rebuilt, so attaching to a different activity than the one it wraps
        // throws IllegalStateException.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initContextWrapper();
        injectOnce();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the unlocked check skips the lock once the manager exists, and
        // the locked check stops two threads from creating two managers.
        if (componentManager == null) {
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
}
