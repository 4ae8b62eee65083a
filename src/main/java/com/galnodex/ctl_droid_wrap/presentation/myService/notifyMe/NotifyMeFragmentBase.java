/*
 * Adds Dagger Hilt field injection and a Hilt-aware context to the fragment. On attach it lazily
 * builds a context wrapper. It then injects NotifyMeFragment once, through the
 * NotifyMeFragmentComponent taken from a lazily created FragmentComponentManager. getContext and
 * onGetLayoutInflater hand out that wrapper, and the default ViewModel factory is wrapped by
 * Hilt's fragment factory.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.notifyMe;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseViewModelFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

abstract class NotifyMeFragmentBase<VM extends ViewModel > extends BaseViewModelFragment<VM> implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * volatile together with lock gives double-checked creation in componentManager(), so
     * concurrent callers share one manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object lock = new Object();
    /**
     * Read from Hilt's FragmentGetContextFix flag; when false, getContext returns null once the
     * underlying context is null.
     */
    private boolean injectionEnabled;
    private boolean injected = false;

    private ContextWrapper contextWrapper;

    /**
     * Builds the wrapper only once per instance; later attaches reuse it, and onAttach(Activity)
     * checks that it belongs to the same activity.
     */
    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectionEnabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {

        if (componentManager == null) {
            synchronized (lock) {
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
        // The injected flag keeps a second onAttach call from injecting again.
        if (!injected) {
            injected = true;
            NotifyMeFragmentComponent component = (NotifyMeFragmentComponent) generatedComponent();

            component.injectFragment((NotifyMeFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !injectionEnabled) {
            return null;
        }

        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // checkState throws if the fragment is attached to a different activity than the one the
        // wrapper was made for.
        boolean sameContext = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        dagger.hilt.internal.Preconditions.checkState(sameContext,

                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

        // Views inflated by this fragment receive a context that wraps the fragment, not only the
        // activity.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
