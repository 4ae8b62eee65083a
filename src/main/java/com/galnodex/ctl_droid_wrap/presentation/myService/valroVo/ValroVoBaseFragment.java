/*
 * Connects ModemInfoDialogFragment to Hilt: it lazily builds one FragmentComponentManager, wraps
 * the fragment's context and layout inflater with it, and injects fields once when the fragment
 * attaches. Injection casts the component to ModemInfoDialogInjector and this to
 * ModemInfoDialogFragment, so any other subclass would fail with a ClassCastException. View models
 * come from Hilt's fragment factory layered over the default one.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.valroVo;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.base.BaseViewModelFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

abstract class ValroVoBaseFragment<VM extends ViewModel> extends BaseViewModelFragment<VM> implements GeneratedComponentManager<Object> {

    /**
     * volatile so that the double-checked lazy creation in componentManager hands other threads a
     * fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private ContextWrapper contextWrapper;
    /**
     * Set from the getContext-fix flag; when true, getContext keeps returning the wrapper even
     * after the platform context is gone.
     */
    private boolean contextInitialized;
    private final Object componentLock;
    /**
     * Guards inject, so the two onAttach overloads together inject at most once.
     */
    private boolean injected;

    ValroVoBaseFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    /**
     * Creates the wrapper only on the first call; later attaches reuse it, which the check in
     * onAttach(Activity) relies on.
     */
    private void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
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

    // Injects the fields of the fragment once through the generated component
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((ModemInfoDialogInjector) this.generatedComponent()).injectModemInfoDialogFragment((ModemInfoDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null only while detached with the fix flag false; otherwise it returns the
        // wrapper, creating it if needed.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        }
        this.initContext();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt-provided view models resolve through this wrapper, and other view models fall
        // through to the default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = this.contextWrapper;
        // A fragment reattached to a different activity would keep a wrapper tied to the old one,
        // so the state check fails at once.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        this.inject();
    }

    @Override
    public void onAttach(@NonNull final Context onAttach) {
        super.onAttach(onAttach);
        this.initContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this fragment get a context that carries this fragment's component
        // manager.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
