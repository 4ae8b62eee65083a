/*
 * Base class that ties BillingDetailPrePaidFragment to a Hilt fragment component. On the first
 * onAttach it wraps the host context once, then injects members through the component, cast to
 * BillDetailPrePaidFragmentInjector. After that, getContext, the layout inflater and the default
 * ViewModel factory all go through that component. The component manager is built lazily and
 * shared by every caller.
 */
package com.galnodex.ctl_droid_wrap.presentation.billing.bill_details_prepaid;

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

abstract class BillDetailPrePaidHiltFragment<VM extends ViewModel> extends BaseViewModelFragment<VM> implements GeneratedComponentManager<Object> {
    /**
     * Created once by initContextWrapper and never cleared, so a later attach has to target the
     * same activity.
     */
    private ContextWrapper contextWrapper;

    /**
     * True when the context fix flag reports disabled; getContext then keeps returning the wrapper
     * even after the base context becomes null.
     */
    private boolean contextChecked;

    /**
     * Set before injection runs. The framework's onAttach(Context) also calls onAttach(Activity)
     * for an activity host, so both overloads reach injectOnce, and this flag stops a second
     * injection.
     */
    private boolean injected = false;

    @Override
    @CallSuper
    @Nullable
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

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the volatile read skips the lock once the manager is set, and
        // the recheck under the lock stops two threads from each building one.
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

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = contextWrapper;
        // The wrapper is kept across detach, so reattaching to another activity would leave it
        // pointing at the old one; checkState fails fast with IllegalStateException instead.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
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
        // Views inflated through this inflater get a context wrapped around it, so they can reach
        // this fragment's component.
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
            injected = true;
            BillDetailPrePaidFragmentInjector fragmentInjector = (BillDetailPrePaidFragmentInjector) generatedComponent();
            fragmentInjector.injectFragment((BillingDetailPrePaidFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
