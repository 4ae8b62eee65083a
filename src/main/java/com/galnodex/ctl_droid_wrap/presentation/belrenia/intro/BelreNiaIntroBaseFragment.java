/*
 * Hilt injection base for the intro screen fragment. On attach it wraps the host context through
 * FragmentComponentManager, then injects the fragment's members once through the component cast to
 * BelreNiaIntroInjector. getContext and the cloned layout inflater both hand out that wrapped
 * context. The component manager is created lazily under a lock and backs generatedComponent,
 * which inject needs, so onAttach must run before any injected field is read. The default
 * ViewModel factory is wrapped so that ViewModelProvider can build ViewModels whose constructors
 * take arguments.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.intro;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseScreenFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class BelreNiaIntroBaseFragment<VM extends ViewModel> extends BaseScreenFragment<VM> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the unlocked first check in getComponentManager sees a fully published instance
     * set by another thread.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock =  new Object();
    private ContextWrapper componentContext;
    private boolean contextFromHost;
    /**
     * AndroidX Fragment calls the Activity overload of onAttach from inside the Context overload,
     * so both run during one attach; this flag makes the second inject call a no-op.
     */
    private boolean injected =  false;

    @Override
    @Nullable
    public Context getContext() {
        // After detach super.getContext() is null; the wrapper is still returned then only if the
        // flag captured in initComponentContext is set.
        if (super.getContext() == null && !this.contextFromHost) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    private void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once, together with creating the wrapper, so every later getContext call uses
            // the same answer.
            contextFromHost = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /** Injects the fragment's members once it is attached. */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((BelreNiaIntroInjector)generatedComponent()).inject((BelreNiaIntroFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModelProvider(this) in the subclass uses this factory, which can build ViewModels
        // with constructor arguments such as BelreNiaIntroViewModel; the superclass factory is
        // passed in as the delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws when the fragment is attached again to a different activity than the one its
        // stored wrapper belongs to; the first attach passes because the wrapper is still null.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        initComponentContext();
        inject();
    }

    @Override
    @CallSuper
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    /**
     * Create a LayoutInflater that uses a custom Factory for inflating Fragments whose classes
     * can be injected.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone's context wraps the base inflater, so views inflated through it see this
        // fragment's component.
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: only the first caller creates the manager, and later calls skip
        // the lock.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /** Creates the ComponentManager. Override to create custom ComponentManager objects. */
    protected FragmentComponentManager createComponentManager() {
        // Called at most once per fragment, from getComponentManager.
        return new FragmentComponentManager(this);
    }
}
