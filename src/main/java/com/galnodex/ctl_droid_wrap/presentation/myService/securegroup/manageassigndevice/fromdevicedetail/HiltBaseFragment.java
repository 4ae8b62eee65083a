package com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.manageassigndevice.fromdevicedetail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.assigndevice.DeviceDetailSelectionListener;
import base.BaseViewModelFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Hilt-style base that wraps the fragment's context and injects the fragment once when it is
 * attached.
 */
abstract class HiltBaseFragment<VM extends ViewModel> extends BaseViewModelFragment<VM> implements de.b_2 {
    // Lock needed for double-checked lock in getComponentManager()
    private final Object componentLock = new Object();
    private ContextWrapper contextWrapper;
    private boolean hasParentContext;
    /**
     * volatile makes the double-checked creation below visible across threads.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean injected = false;

    HiltBaseFragment() {
        super();
    }

    /**
     * The wrapper is built only once, from the first context that is attached.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.b(super.getContext(), this);
            hasParentContext = xd.a_2.a(super.getContext());
        }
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

    /**
     * Injects this fragment once through the generated component.
     */
    protected void inject() {
        // The flag stops a second onAttach overload from injecting again.
        if (!injected) {
            injected = true;
            DeviceDetailSelectionListener selectionListener = ((DeviceDetailSelectionListener) l());
            ManageAssignDeviceFromDeviceDetailFragment fragment =
                    (ManageAssignDeviceFromDeviceDetailFragment) de.d_2.a(this);
            selectionListener.onDeviceSelected(fragment);
        }

    }

    @Override
    public Context getContext() {
        // Returns null while detached, unless a parent context was found when the wrapper was
        // built.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ae.a_2.b(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object l() {
        return getComponentManager().l();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Throw an exception if another Context is attached already.
        de.c_2.c(
                contextWrapper == null || FragmentComponentManager.d(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );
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
        // The inflater is cloned so that views inflated by this fragment get the component-aware
        // context.
        return layoutInflaterInner.cloneInContext(
                FragmentComponentManager.c(layoutInflaterInner, this));
    }
}
