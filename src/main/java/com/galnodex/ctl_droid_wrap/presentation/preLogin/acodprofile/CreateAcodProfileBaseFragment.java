/*
 * Gives the Acod profile fragment its Hilt wiring: a lazily built FragmentComponentManager, a
 * context wrapper tied to that component, and a one-time injection on attach. Either onAttach
 * overload builds the wrapper and then calls injectOnce. injectOnce casts the component to
 * CreateAcodProfileFragmentInjector and fills the fragment's fields. getContext and
 * onGetLayoutInflater hand out the wrapped context, and view models come from a factory that wraps
 * the default one.
 */
package com.galnodex.ctl_droid_wrap.presentation.preLogin.acodprofile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.base.BaseScreenFragment;

abstract class CreateAcodProfileBaseFragment<VM extends ViewModel> extends BaseScreenFragment<VM> implements GeneratedComponentManagerHolder {

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();
    private ContextWrapper componentContext;
    /**
     * Read from the host context on first init; when true, getContext keeps returning the wrapper
     * even after the fragment loses its context.
     */
    private boolean disableGetContext;

    /**
     * Guards injectOnce, because one attach reaches both onAttach overloads (the Context version
     * calls the Activity version); without it fields would be injected twice.
     */
    private boolean injected = false;

    private void initComponentContext() {
        // Built only on the first call, so later attaches reuse the same wrapper and component.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void injectOnce() {
        if (!injected) {
            injected = true;

            CreateAcodProfileFragmentInjector injector = (CreateAcodProfileFragmentInjector) generatedComponent();

            CreateAcodProfileFragment fragment = UnsafeCasts.unsafeCast(this);
            injector.injectFragment(fragment);
        }
    }

    @Override
    public Context getContext() {
        // Before the first attach, disableGetContext is still false, so a fragment with no base
        // context reports null as the platform does.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Rejects reattaching to a different activity, since the existing wrapper is bound to the
        // first activity and would keep being handed out.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater over a FragmentComponentManager wrapper, so views inflated for this
        // fragment get a context tied to its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the lock stops two threads from each creating one.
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
}
