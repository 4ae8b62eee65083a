/*
 * Creates a Hilt fragment component lazily, wraps the fragment's context and layout inflater with
 * it, and injects the fragment once it is attached. getComponentManager builds the manager under a
 * lock, and generatedComponent reads the component from it. injectIfNeeded casts that component to
 * AccountSelectionInjector to inject the subclass. Both onAttach overloads build the context
 * wrapper before injecting.
 */
package app.accounts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseViewModelFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Base of {@link AccountSelectionDialogFragment} that holds its component and injects it on attach.
 */
abstract class HiltFragment<VM extends ViewModel> extends BaseViewModelFragment<VM> implements GeneratedComponentManager {
    private final Object componentLock = new Object();
    /**
     * Volatile, so a thread that sees the field as non-null outside the lock also sees the fully
     * built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private ContextWrapper contextWrapper;
    private boolean contextChecked;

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
     * Set before the injection call, so the two onAttach overloads and any later attach inject at
     * most once.
     */
    private boolean injected = false;
    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((AccountSelectionInjector) generatedComponent()).injectFragment((AccountSelectionDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Builds the wrapper once from the base context, and records at that moment whether the
     * getContext fix is disabled.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    @Override
    public Context getContext() {
        // Before the first attach the base context is null and contextChecked is false, so this
        // returns null. Once contextChecked is true, the wrapper is returned even when the base
        // context is null.
        if (super.getContext() == null && !contextChecked) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory raw = super.getDefaultViewModelProviderFactory();
        // Hilt's fragment factory is given the base factory, so view models not handled by Hilt
        // still get a factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, raw);
    }


    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A wrapper from an earlier attach must wrap this same activity, or the check fails with
        // the given message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this fragment get a context wrapped around the fragment's
        // component.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }
}
