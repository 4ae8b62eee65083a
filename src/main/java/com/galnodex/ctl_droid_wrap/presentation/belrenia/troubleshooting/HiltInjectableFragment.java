/*
 * Gives a fragment Hilt member injection: on attach it wraps the host context, lazily builds one
 * FragmentComponentManager, and asks the generated component, cast to
 * TroubleShootingTipTwoFragmentInjector, to inject this instance once. getContext and
 * onGetLayoutInflater hand out Hilt context wrappers, and Hilt's fragment factory wraps the
 * default view model factory. injectOnce casts this to TroubleShootingTipTwoFragment, so that
 * class is the only subclass that can be injected.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.troubleshooting;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.base.BaseScreenFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Base fragment that injects {@link TroubleShootingTipTwoFragment} with Hilt.
 * @param <VM> VM is the generic that extends the {@link ViewModel} class to work with
 */
abstract class HiltInjectableFragment<VM extends ViewModel> extends BaseScreenFragment<VM> implements GeneratedComponentManager<Object> {
    /**
     * Built on first need from the base context and stays null until the fragment has one.
     */
    private ContextWrapper contextWrapper;
    /**
     * Holds whether the get-context fix flag is disabled; it is read together with creating the
     * wrapper.
     */
    private boolean checkedContext;
    /**
     * Volatile so the unlocked null check in componentManager sees a fully built manager set by
     * another thread.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Guards injectOnce so injection runs once even when both onAttach overloads fire.
     */
    private boolean injected = false;

    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            checkedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((TroubleShootingTipTwoFragmentInjector) generatedComponent()).injectTipTwoFragment((TroubleShootingTipTwoFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // With no base context this returns null unless initContext found the fix disabled;
        // checkedContext starts false, so an unattached fragment yields null.
        if (super.getContext() == null && !checkedContext) {
            return null;
        }

        initContext();

        return contextWrapper;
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
        ContextWrapper wrapper = contextWrapper;
        // Throws IllegalStateException if a wrapper already exists for a different activity,
        // meaning this instance was attached again to a new host.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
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
        // Clones the inflater with a Hilt wrapper so views it inflates see this fragment's
        // component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            // Double-checked locking: at most one manager is created even when the first calls run
            // concurrently.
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
