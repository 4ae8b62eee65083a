/*
 * Base fragment that wires its subclass into Hilt dependency injection. A FragmentComponentManager
 * is built lazily and held for the fragment's lifetime. Each onAttach overload first calls the
 * superclass, then builds the Hilt context wrapper, then injects once. Injection has to finish
 * inside onAttach, because subclasses read injected fields from onCreate onward. getContext and
 * the layout inflater are routed through the wrapper, so views and lookups see the component-aware
 * context rather than the raw host context.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.manageassigndevice.fromdevicedetail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.assigndevice.DeviceDetailSelectionListener;
import app.base.BaseViewModelFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

abstract class HiltBaseFragment<VM extends ViewModel> extends BaseViewModelFragment<VM> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    // Lock needed for double-checked lock in getComponentManager()
    private final Object componentLock = new Object();
    private ContextWrapper contextWrapper;
    private boolean hasParentContext;
    private volatile FragmentComponentManager componentManager;
    private boolean injected = false;

    HiltBaseFragment() {
        super();
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked lock: the volatile field lets later calls skip synchronization, and the
     * second null check inside the lock stops two threads from each building a manager.
     */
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

    /**
     * Injects this fragment once through the generated component.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            DeviceDetailSelectionListener selectionListener = ((DeviceDetailSelectionListener) generatedComponent());
            ManageAssignDeviceFromDeviceDetailFragment fragment =
                    (ManageAssignDeviceFromDeviceDetailFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
            selectionListener.onDeviceSelected(fragment);
        }

    }

    @Override
    public Context getContext() {
        // Before the first attach, hasParentContext is still false, so a fragment with no host
        // context gets null here instead of a wrapper around nothing.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Throw an exception if another Context is attached already.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );
        // Runs after the state check, so a second attach to the same activity reuses the existing
        // wrapper.
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterInner = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned over a wrapper around the parent inflater, so views inflated by
        // subclasses get the injected context too.
        return layoutInflaterInner.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflaterInner, this));
    }
}
