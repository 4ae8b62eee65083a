/*
 * Base for a screen fragment that takes part in Hilt injection. On attach, initContextWrapper
 * wraps the host context once, and injectOnce then passes this fragment, cast to
 * TroubleShootingModemTipsFragment, to the generated component's injector a single time. The
 * component comes from a FragmentComponentManager built lazily under a lock, and getContext and
 * the layout inflater expose the wrapped context. initContextWrapper must run before the wrapper
 * is read, which both onAttach overloads ensure.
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

abstract class HiltBelreNiaScanFragment<VM extends ViewModel> extends BaseScreenFragment<VM> implements GeneratedComponentManager<Object> {
    private final Object componentManagerLock = new Object();
    /**
     * Set once along with the wrapper; when true, getContext keeps returning the wrapper even
     * after the base context is gone.
     */
    private boolean disableGetContextFix;
    /**
     * Set before injecting, so neither a later attach nor a retry after a failed inject injects
     * again.
     */
    private boolean injected = false;
    /**
     * volatile so the double-checked lazy creation in getComponentManager publishes a fully built
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    private ContextWrapper componentContext;

    /**
     * Only the first call builds the wrapper, and it is never replaced, so a re-attach keeps the
     * first host's context.
     */
    private void initContextWrapper(){
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @CallSuper
    protected void injectOnce() {
        if (!injected) {
            injected = true;
            TroubleShootingModemTipsFragmentInjector injector = ((TroubleShootingModemTipsFragmentInjector)this.generatedComponent());
            injector.injectModemTipsFragment((TroubleShootingModemTipsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @Nullable
    public Context getContext() {
        // With no base context and the flag still false, as before the first attach, null is
        // returned rather than a wrapper built on a missing context.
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

    @Override
    public final Object generatedComponent(){
        return this.getComponentManager().generatedComponent();
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Throws IllegalStateException if an existing wrapper belongs to a different activity,
        // since that wrapper would otherwise stay bound to the old one.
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
        // Views inflated with this inflater see a context wrapper tied to this fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
    public final FragmentComponentManager getComponentManager() {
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
}
