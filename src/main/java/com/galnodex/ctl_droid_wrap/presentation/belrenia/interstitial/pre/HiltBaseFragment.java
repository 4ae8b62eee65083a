/*
 * Gives BelreNiaInterstitial1Fragment its Hilt wiring. On attach it wraps the fragment's context
 * and then injects members through a lazily built component. getContext and the layout inflater
 * both hand out the wrapped context. The default ViewModel factory is Hilt's fragment factory
 * layered over the inherited one.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.interstitial.pre;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseScreenFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;

// Hilt base for BelreNiaInterstitial1Fragment: wraps its context and injects it once on attach.
abstract class HiltBaseFragment<VM extends ViewModel> extends BaseScreenFragment<VM> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    private ContextWrapper contextWrapper;
    private boolean hiltAvailable;

    /**
     * The volatile field and componentLock give double-checked creation in getComponentManager, so
     * concurrent callers share one manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // getContext reads this flag to decide whether to return null before the fragment is
            // attached.
            hiltAvailable = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectOnce();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Once a wrapper exists, a later attach must come from the same activity. The first attach
        // passes because the wrapper is still null.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContext();
        injectOnce();
    }

    /**
     * Do our Hilt injections exactly once.
     */
    protected void injectOnce() {
        if (!injected) {
            // The flag is set before injecting, so when both onAttach overloads run, only the
            // first one injects.
            injected = true;
            // The generated component is cast to this injector and the fragment to
            // BelreNiaInterstitial1Fragment, so only that fragment type can use this base.
            BelreNiaInterstitial1MembersInjector injector = (BelreNiaInterstitial1MembersInjector) generatedComponent();
            injector.inject((BelreNiaInterstitial1Fragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !hiltAvailable) {
            // Before attach, super returns null, and null is returned here rather than building a
            // wrapper around it.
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

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this cloned inflater see the Hilt-wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
