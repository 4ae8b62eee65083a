/*
 * Base for a Hilt-injected screen fragment. On attach it wraps the context in a component context
 * wrapper and injects the fragment once through the FragmentInjector view of the generated
 * component. The component manager is created lazily. The same wrapper backs getContext and every
 * cloned layout inflater, and the default view model factory is routed through Hilt's fragment
 * factories.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.interstitial.post;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseScreenFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/** Base fragment used by Hilt.  */
abstract class HiltInjectedFragment<VM extends ViewModel>
        extends BaseScreenFragment<VM> implements GeneratedComponentManager<Object> {

    private ContextWrapper contextWrapper;
    /**
     * When true, getContext returns the kept wrapper even while super.getContext() is null.
     */
    private boolean contextInjected;

    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Both onAttach overloads call injectOnce, and both can run for one attach; this flag limits
     * injection to a single call.
     */
    private boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // The wrapper built on first attach is kept, so attaching to a different activity fails
        // here.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        ensureContext();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get the component context wrapper instead of the
        // plain context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the volatile field and the lock make concurrent first calls
        // share one manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public Context getContext() {
        // Before attach this returns null unless contextInjected is set; when it is set, the kept
        // wrapper is returned even after super.getContext() becomes null.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The casts require this fragment to be a BelreNiaInterstitial2Fragment and the generated
     * component to implement FragmentInjector; otherwise a ClassCastException is thrown.
     */
    protected void injectOnce() {
        if(!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment((BelreNiaInterstitial2Fragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited default factory so Hilt's fragment view model factories can supply
        // view models.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
