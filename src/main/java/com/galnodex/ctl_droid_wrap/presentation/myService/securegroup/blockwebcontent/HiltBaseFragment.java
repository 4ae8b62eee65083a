/*
 * Adds Hilt injection to a view-model fragment. On attach, it wraps the context in a
 * component-aware wrapper once and injects the BlockContentFragment once through the generated
 * component. The component manager is created lazily under a lock. getContext returns the wrapper,
 * and the layout inflater is cloned with it. View models come from Hilt's default factory wrapped
 * around the base factory.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.blockwebcontent;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.base.BaseViewModelFragment;
import app.viewmodel.BlockContentInjector;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

abstract class HiltBaseFragment<VM extends ViewModel> extends BaseViewModelFragment<VM> implements GeneratedComponentManager<Object> {

    /**
     * Double-checked locking: volatile makes a manager built on one thread visible to others, and
     * the lock lets only one be created.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private ContextWrapper contextWrapper;
    /**
     * When set, getContext still returns the wrapper after the base context is gone.
     */
    private boolean hasHiltContext;
    private boolean injected = false;

    /**
     * Runs once; later calls keep the first wrapper.
     */
    private void initContextWrapper() {
        if (contextWrapper != null) {
            return;
        }
        contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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

    protected void injectFragment() {
        // Fragment.onAttach(Context) also calls onAttach(Activity) when there is a host activity,
        // so both overloads below run on one attach; this flag keeps injection to the first.
        if (!injected) {
            injected = true;
            ((BlockContentInjector) generatedComponent()).injectViewModel((BlockContentFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // With no base context, returns null unless the flag is set.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if the fragment is attached again to an activity other than the one its existing
        // wrapper was built from.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initContextWrapper();
        injectFragment();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    @NonNull @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get the component-bearing context.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

}
