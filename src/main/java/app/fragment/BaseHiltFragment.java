/*
 * Provides Hilt field injection and component-scoped contexts for MailingAddressFragment. On
 * attach it builds a context wrapper once, then injects fields once through the component that
 * getComponentManager creates lazily. getContext, the layout inflater and the default view-model
 * factory are all routed through Hilt so that views and view models resolve from this fragment's
 * component.
 */
package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseScreenFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * A fragment that injects itself using default field injection.
 *
 * @param <VM> View model type
 */
abstract class BaseHiltFragment<VM extends ViewModel> extends BaseScreenFragment<VM> implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Created once, on first attach or first non-null getContext, and kept after detach.
     */
    private ContextWrapper componentContext;

    /**
     * Captured together with the wrapper; it lets getContext keep returning the wrapper after the
     * base context becomes null.
     */
    private boolean useFallbackContext;
    private final Object componentLock = new Object();
    /**
     * Volatile so that the double-checked locking in getComponentManager publishes a fully
     * constructed manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Both onAttach overloads call inject, and both can run for one attach; this flag makes the
     * second call a no-op.
     */
    private boolean injected = false;

    /**
     * Only the first call creates the wrapper, so it stays bound to the first base context; the
     * check in onAttach(Activity) relies on this.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager
                    .createContextWrapper(super.getContext(), this);
            useFallbackContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            // The component returned by generatedComponent() is cast to the injector and fills this fragment's
            // fields.
            MailingAddressFragmentInjector injector = (MailingAddressFragmentInjector) generatedComponent();
            injector.injectMailingAddressFragment((MailingAddressFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null once detached, unless FragmentGetContextFix.isFragmentGetContextFixDisabled
        // reported at creation that the fallback context may still be used.
        if (super.getContext() == null && !useFallbackContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models are created through
        // DefaultViewModelFactories.getFragmentFactory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Final, so every injection path uses the single manager returned by getComponentManager.
     */
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // The first attach passes because no wrapper exists yet; a later attach to a different
        // activity than the wrapper's fails.
        dagger.hilt.internal.Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );
        // Runs after super.onAttach so super.getContext() is non-null when the wrapper is built,
        // and before inject so the component can use it.
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with a wrapped context makes views inflated by this fragment see the fragment
        // component.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Returns the component manager for this.
     */
    public final FragmentComponentManager getComponentManager() {
        // Unlocked first check keeps later calls cheap; the second check inside the lock stops two
        // threads from each creating a manager.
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
     * Creates a new component manager each time it's called.
     */
    protected FragmentComponentManager createComponentManager() {
        // getComponentManager calls this at most once per fragment instance.
        return new FragmentComponentManager(this);
    }
}
