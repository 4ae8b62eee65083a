/*
 * Adds Hilt-style dependency injection to a screen fragment. On attach, the host context is
 * wrapped in a component-aware ContextWrapper, and one FragmentComponentManager is built lazily.
 * Its generated component, cast to AccountDetailsInjector, then injects this instance as a
 * C2EAccountDetailsFragmentKt. getContext, onGetLayoutInflater and the default ViewModel factory
 * all go through that wrapper or component. As a result, inflated views and default ViewModels are
 * created against the same component. The injected flag limits injection to one run per instance,
 * and componentContext is created once and then reused.
 */
package app.account.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseScreenFragment;

import com.galnodex.ctl_droid_wrap.presentation.home.alerts.C2EAccountDetailsFragmentKt;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

/** Base fragment that sets up the component context and injects {@link C2EAccountDetailsFragmentKt}. */
public abstract class BaseHiltFragment<VM extends ViewModel> extends BaseScreenFragment<VM> implements GeneratedComponentManager {

    // Holds the ContextWrapper created around the base context.
    private ContextWrapper componentContext;

    // Whether getContext() returns the wrapper even when the base context is null.
    private boolean hasParentContext;

    /**
     * Builds the wrapper only on the first call, so later calls keep the first context.
     * hasParentContext is read from the base context at that same moment and never updated
     * afterwards.
     */
    private void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /** Inject this fragment if it hasn't been injected yet. */
    protected void injectIfNeeded() {
        // The flag is set before the inject call, so a later onAttach does not inject twice. If
        // the generated component does not implement AccountDetailsInjector, the cast throws
        // ClassCastException.
        if (!injected) {
            injected = true;
            ((AccountDetailsInjector) generatedComponent())
                    .inject((C2EAccountDetailsFragmentKt) UnsafeCasts.unsafeCast(this));
        }
    }

    /* Context Related Logic */

    @Override
    public Context getContext() {
        // Before any attach, super.getContext() is null and hasParentContext is false, so callers
        // get null. Once a base context exists, the wrapper is returned. With no base context, the
        // earlier wrapper is returned only if hasParentContext was set true at attach.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory superFactory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getFragmentFactory(
                this, superFactory);
    }

    /* Component Related Logic */
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // componentContext is never rebuilt, so attaching this instance to a different activity
        // than the one the wrapper was made for fails here with IllegalStateException.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseContextInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each inflated view gets a wrapper built around the inflater, so views created from this
        // fragment's layout can reach its component.
        return baseContextInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(baseContextInflater, /* fragment = */ this));
    }

    private final Object lock = new Object();
    // Guarded by lock.
    private volatile FragmentComponentManager componentManager;
    private boolean injected = false;

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the second check inside the lock stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Subclasses may override this to supply another manager. getComponentManager calls it at most
     * once per instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
}
