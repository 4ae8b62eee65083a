/*
 * Base for fragments that wires Hilt injection by hand: it wraps the fragment's context so lookups
 * reach the fragment component, creates that component lazily, routes default ViewModel creation
 * through Hilt's factory, and injects fields once on first attach. Each onAttach overload builds
 * the context wrapper and then calls injectOnce, which gets a FragmentInjectionListener from the
 * generated component, so fields are set before onCreate. Layout inflaters are cloned with the
 * same kind of wrapper.
 */
package ui.intercept;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseViewModelFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

abstract class HiltBaseFragment<VM extends ViewModel> extends BaseViewModelFragment<VM> implements GeneratedComponentManager {

    /**
     * Created once on first attach and kept for the fragment's life.
     */
    private ContextWrapper contextWrapper;
    /**
     * Set from the Hilt flag; when true, getContext returns the wrapper even after the fragment is
     * detached.
     */
    private boolean contextReady;

    /**
     * volatile so the double-checked locking in getComponentManager publishes a fully built
     * manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    /**
     * Guards against injecting again when both onAttach overloads run or the fragment is attached
     * again.
     */
    private boolean injected = false;

    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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

    @Override
    public Context getContext() {
        // Returns null while detached unless the context-fix flag allows the stored wrapper to be
        // returned.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models requested with this fragment as owner can be
        // built by Hilt.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    // Runs the generated member injection only once per instance
    protected void injectOnce() {
        if (!injected) {
            injected = true;
            // Both casts assume the generated component implements FragmentInjectionListener and
            // that the subclass is a BrightspeedInterceptFragment; any other subclass fails here.
            FragmentInjectionListener entryPoint = (FragmentInjectionListener) generatedComponent();
            entryPoint.inject((BrightspeedInterceptFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Fails when a wrapper already exists for a different activity, since the wrapper is never
        // rebuilt.
        dagger.hilt.internal.Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        injectOnce();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Injection runs after the wrapper exists, because generatedComponent needs the attached
        // fragment's component.
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated from this fragment get the wrapped context, so they can reach the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
