package com.galnodex.ctl_droid_wrap.presentation.payment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseScreenFragment;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import payment.routes.PaymentResultListener;

/**
 * Hilt base of {@link PrePaidPaymentFragment}: wraps the fragment context in the component
 * context and injects the fragment once when it is attached.
 */
abstract class HiltDialogFragment<VM extends ViewModel> extends BaseScreenFragment<VM> implements GeneratedComponentManager<Object> {
    private ContextWrapper contextWrapper;

    private boolean hasCachedContext;

    // Generated component.
    private volatile FragmentComponentManager componentManager;

    // Used to ensure synchronized creation of componentManager.
    private final Object componentLock = new Object();

    // Makes sure the fragment is injected only once.
    private boolean injected = false;

    /**
     * The wrapper is created once, from the first non-null context seen; later calls keep it even
     * after a new attach.
     */
    private void ensureComponentManager() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasCachedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Injects the fragment through its {@link PaymentResultListener} binding.
     */
    protected void injectOnce() {
        if (!injected) {
            injected = true;
            // The component is cast to the listener binding and the host fragment is handed to it;
            // the flag is set first so a re-entrant call does not inject twice.
            PaymentResultListener test = (PaymentResultListener) generatedComponent();
            test.onPaymentResult((PrePaidPaymentFragment) UnsafeCasts.unsafeCast(this));
        }
    }


    @Override
    public Context getContext() {
        // After detach the wrapper is still returned if the first context was a cached one.
        if (super.getContext() != null || hasCachedContext) {
            ensureComponentManager();
            return contextWrapper;
        } else {
            return null;
        }
    }

    /**
     * Sets the default view model factory so that view models can be injected into the fragment.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The fragment must not be attached to a different activity than before.
        ContextWrapper wrappedContext = contextWrapper;
        // The check reads the wrapper before ensureComponentManager creates it, so a first attach
        // always passes.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned so views inflated in this fragment get the component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Returns the component manager of this fragment, creating it on first use.
     */
    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking; the volatile field makes the manager built inside the lock
        // visible to other threads.
        if (componentManager == null) {
            synchronized (componentLock) {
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
