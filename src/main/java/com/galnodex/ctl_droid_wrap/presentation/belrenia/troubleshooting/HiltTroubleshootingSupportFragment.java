/*
 * Hilt injection base for TroubleShootingThirdPartyModemFragment. Attaching runs
 * initContextWrapper, which wraps the host context on the first call only. It then runs
 * injectOnce, which pulls the generated component from the lazily built FragmentComponentManager,
 * casts it to TroubleShootingThirdPartyModemFragmentInjector and injects this fragment a single
 * time. getContext returns the wrapper and the layout inflater is cloned with it, so views and
 * lookups resolve against this fragment's component.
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

abstract class HiltTroubleshootingSupportFragment<VM extends ViewModel> extends BaseScreenFragment<VM> implements GeneratedComponentManager<Object> {
    /**
     * Guards only the lazy creation of componentManager.
     */
    private final Object componentManagerLock = new Object();
    /**
     * When true, getContext returns the existing wrapper even after the base context becomes null.
     */
    private boolean disableGetContextFix;
    private boolean injected = false;
    /**
     * volatile so a manager published inside the lock is seen fully built by the unlocked check.
     */
    private volatile FragmentComponentManager componentManager;
    private ContextWrapper componentContext;

    private void initContextWrapper(){
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @CallSuper
    protected void injectOnce() {
        // The flag is set before the call, so a failing inject is not attempted again on
        // re-attach.
        if (!injected) {
            injected = true;
            TroubleShootingThirdPartyModemFragmentInjector injector = ((TroubleShootingThirdPartyModemFragmentInjector)this.generatedComponent());
            injector.injectThirdPartyFragment((TroubleShootingThirdPartyModemFragment) UnsafeCasts.unsafeCast(this));
        }
    }
    @Nullable
    @Override
    public Context getContext() {
        // Returns null before any attach, since the base context is null and the flag is still
        // false then.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            this.initContextWrapper();
            return this.componentContext;
        }
    }

    @NonNull
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory(){
        ViewModelProvider.Factory superFactory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getFragmentFactory(this, superFactory);
    }

    /**
     * final, so subclasses cannot bypass the manager; the component is created on the first call.
     */
    @Override
    public final Object generatedComponent(){
        return this.getComponentManager().generatedComponent();
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Throws IllegalStateException when a wrapper from an earlier attach belongs to another
        // activity, because that wrapper is never rebuilt.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        this.injectOnce();
    }

    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        this.injectOnce();
    }

    @NonNull
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized(this.componentManagerLock) {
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
