/*
 * Gives the assign-device fragment its Hilt wiring. The FragmentComponentManager is created lazily
 * behind double-checked locking and is the source of the component that performs injection.
 * Injection runs once, on the first onAttach. After that, the fragment's context and layout
 * inflater are swapped for Hilt context wrappers, so views and lookups made through them can reach
 * the fragment's component. The default ViewModel factory is also wrapped, so Hilt-provided view
 * models are created by Hilt.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.manageassigndevice;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.base.BaseViewModelFragment;

/**
 * Hilt
 **/
abstract class ManageAssignDeviceHiltFragment<VM extends ViewModel> extends BaseViewModelFragment<VM> implements GeneratedComponentManager<Object> {
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private ContextWrapper contextWrapper;
    private boolean contextChecked;
    private boolean injected = false;

    protected void inject() {
        // The flag is set before injecting, so a second onAttach (both overloads can fire) does
        // not inject twice.
        if (!injected) {
            injected = true;
            ManageAssignDeviceFragmentInjector fragmentInjector = (ManageAssignDeviceFragmentInjector) generatedComponent();
            fragmentInjector.injectFragment((ManageAssignDeviceFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A retained fragment re-attached to a different activity would keep a wrapper bound to
        // the old one, so a mismatch fails fast here.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }


    /* Hilt Methods */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater into the wrapper context makes views inflated by this fragment
        // resolve to the fragment's component rather than the activity's.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        // Before attach, or after detach while contextChecked is false, this returns null like a
        // plain fragment instead of building a wrapper around a null context.
        if (super.getContext() == null && !contextChecked) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is layered over the base class's factory, which remains the fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            // super.getContext() is used because the overridden getContext would recurse back into
            // this method.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // When the flag reports the fix disabled, contextChecked is true and getContext keeps
            // returning the wrapper even after the base context becomes null.
            contextChecked = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        // The volatile field plus the second null check under componentLock ensures only one
        // manager is ever created, even with concurrent callers.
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
        // Protected so a subclass can substitute its own manager.
        return new FragmentComponentManager(this);
    }
}
