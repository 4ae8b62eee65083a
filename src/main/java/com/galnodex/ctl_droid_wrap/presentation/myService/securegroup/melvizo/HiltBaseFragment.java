/*
 * Supplies Hilt injection for AccessScheduleDialogFragment. It wraps the fragment's context and
 * lazily creates a FragmentComponentManager. On attach it casts the generated component to
 * AccessScheduleInjector and injects the fragment, at most once. It also routes default ViewModel
 * creation through Hilt's fragment factory and clones layout inflaters with the wrapped context.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.melvizo;

import app.base.BaseViewModelFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.melvizo.AccessScheduleInjector;

abstract class HiltBaseFragment<VM extends ViewModel> extends BaseViewModelFragment<VM> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * volatile together with componentLock gives double-checked lazy creation in
     * getComponentManager, so concurrent first calls build only one manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private ContextWrapper contextWrapper;
    private boolean hiltEnabled;
    /**
     * Guards injectOnce, because both onAttach overloads can run for the same attach.
     */
    private boolean injectionDone = false;

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // hiltEnabled stores the result of isFragmentGetContextFixDisabled; getContext
            // consults it.
            hiltEnabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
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

    protected void injectOnce() {
        if (!injectionDone) {
            injectionDone = true;

            // The cast to AccessScheduleDialogFragment assumes that class is the subclass in use.
            AccessScheduleInjector bindable = (AccessScheduleInjector) generatedComponent();
            bindable.injectAccessScheduleViewModel((AccessScheduleDialogFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Before attach super.getContext() is null. In that case null is returned when the flag is
        // false; otherwise a wrapper is created.
        if (super.getContext() == null && !hiltEnabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Fails when the fragment is reattached to a different activity from the one its existing
        // wrapper was built for.
        dagger.hilt.internal.Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is given the wrapped context, so views inflated for this fragment see that
        // context.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
