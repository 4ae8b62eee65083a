/*
 * Hilt plumbing for AuthFragment: it lazily builds one FragmentComponentManager, wraps the
 * fragment's context and layout inflater so they resolve through that component, and injects the
 * fragment once, on its first attach. Both onAttach overloads call setupContext before injectOnce,
 * so the context wrapper exists before injection asks the component for dependencies. The default
 * ViewModel factory is routed through Hilt so that view models obtained from this fragment can be
 * injected.
 */
package com.galnodex.ctl_droid_wrap.presentation.preLogin.auth;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseScreenFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Base fragment that sets up Hilt injection for {@link AuthFragment}.
 */
abstract class AuthFragmentBase<VM extends ViewModel> extends
        BaseScreenFragment<VM> implements GeneratedComponentManager<Object> {
    /**
     * Created on first need and then reused; getContext returns it in place of the base context.
     */
    private ContextWrapper contextWrapper;

    /**
     * Holds the FragmentGetContextFix result read when the wrapper is made; getContext checks it
     * when the base context is gone.
     */
    private boolean injectable;

    /**
     * volatile so the unsynchronized first null check in getComponentManager sees a fully
     * published manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Set before the inject call, so a second onAttach on the same instance does not inject again.
     */
    private boolean injectionDone = false;

    /**
     * Wraps the base context once and records whether it is injectable.
     */
    private void setupContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void injectOnce() {
        if (!injectionDone) {
            injectionDone = true;
            ((AuthFragmentInjector) this.generatedComponent()).inject((AuthFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // With no base context this returns null unless injectable is true; otherwise the wrapper
        // is created if needed and returned, never the raw base context.
        if (super.getContext() == null && !injectable) {
            return null;
        }

        setupContext();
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

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A fragment re-attached to a different activity would keep a wrapper bound to the old
        // one, so this fails fast instead; a first attach has no wrapper yet and passes.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        setupContext();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setupContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a Hilt context wrapper so views inflated by this fragment can
        // reach its component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    /**
     * Double-checked locking: the lock is taken only while the manager is null, and the inner
     * check stops two threads that both saw null from building two managers.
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

    /**
     * Creates the component manager.
     */
    protected FragmentComponentManager createComponentManager() {
        // Overridable hook; getComponentManager calls it at most once per fragment.
        return new FragmentComponentManager(this);
    }


}
