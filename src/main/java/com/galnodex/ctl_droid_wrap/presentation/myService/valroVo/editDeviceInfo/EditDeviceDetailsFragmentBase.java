/*
 * Supplies the dependency-injection wiring that the edit device fragment builds on. A single
 * FragmentComponentManager is created lazily under a double-checked lock and exposes the generated
 * component. On attach the fragment wraps its host context, then casts that component to
 * EditDeviceDetailsFragmentInjector and injects itself once, which fills fields such as the
 * analytics tracker. getContext and the layout inflater both hand out wrappers tied to this
 * fragment, so lookups made through them resolve against the generated component.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.valroVo.editDeviceInfo;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.base.BaseViewModelFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;


import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * A base class for Hilt linking of the EditDeviceDetailsFragment.
 *
 * @param <VM> the viewmodel class
 */
abstract class EditDeviceDetailsFragmentBase<VM extends ViewModel> extends BaseViewModelFragment<VM> implements GeneratedComponentManager<Object> {

    /**
     * Lock for the component manager.
     */
    private final Object componentLock = new Object();

    /**
     * Holds the component manager. Do not reference directly; use getComponentManager().
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * The context wrapper to be applied.
     */
    private ContextWrapper contextWrapper;

    /**
     * {@code true} if getContext() returns the wrapper even without a base context.
     */
    private boolean contextInjected;

    /**
     * {@code true} once injected.
     */
    private boolean injected = false;

    /**
     * Initializes the context wrapper if needed.
     */
    private void initContextWrapper() {
        // Built only once; keeping the first wrapper is what lets onAttach(Activity) detect a
        // later attach to a different activity.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Taken from the base context; when set, getContext keeps returning the wrapper after
            // the base context has become null.
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the volatile read avoids the lock once the manager exists, and
        // the second check under the lock stops two threads from both creating one.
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
     *
     * @return the newly created manager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Calls its injector.
     */
    protected void inject() {
        // So we don't accidentally re-inject.
        if (!injected) {
            // Set before injecting, so the second onAttach overload, or any later attach, does not
            // inject again.
            injected = true;
            // The generated component must implement EditDeviceDetailsFragmentInjector, otherwise
            // this cast throws ClassCastException.
            EditDeviceDetailsFragmentInjector injector = ((EditDeviceDetailsFragmentInjector) generatedComponent());
            injector.injectFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null only when detached and the flag is off; in all other cases the wrapper is
        // created if needed and returned.
        if (super.getContext() == null && !contextInjected) {
            return null;
        } else {
            initContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so view models requested through the default factory can be
        // built from the generated component.
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Fails when a wrapper from an earlier attach points at another activity, which happens
        // when the same fragment instance is attached to a new host.
        Preconditions.checkState(wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Each inflater given to this fragment is cloned around a wrapper of its own context, so
        // inflated views see this fragment's component.
        return result.cloneInContext(
                FragmentComponentManager.createContextWrapper(result, this));
    }
}
