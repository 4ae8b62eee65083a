/*
 * Gives a view-model fragment Hilt injection without an annotation. A lazily built
 * FragmentComponentManager supplies the component, and inject() casts it to FragmentInjector to
 * fill a BiometricPromptDialog. On attach the fragment wraps its context and runs injection once.
 * getContext, the layout inflater and the default view-model factory all go through Hilt wrappers,
 * so code using them sees the fragment's component.
 */
package com.galnodex.ctl_droid_wrap.utils.biometrics;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import d6.FragmentInjector;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import app.base.BaseViewModelFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;

abstract class BaseHiltFragment<VM extends ViewModel> extends BaseViewModelFragment<VM>
        implements GeneratedComponentManager<Object> {

    /**
     * Volatile so the double-checked read in getComponentManager sees a fully built manager;
     * componentLock guards its creation.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean hasHiltContext;
    private ContextWrapper baseContext;
    private boolean injectionDone = Boolean.FALSE;

    /**
     * Builds the Hilt context wrapper once, on first use after attach; hasHiltContext records the
     * getContext fix flag read from the same parent context.
     */
    private void ensureContext() {
        if (baseContext == null) {
            baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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

    /**
     * The flag turns repeat calls into no-ops, for example when both onAttach overloads run. The
     * cast to BiometricPromptDialog is checked, so a subclass of any other type fails here with
     * ClassCastException.
     */
    protected void inject() {
        if (!injectionDone) {
            injectionDone = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            injector.injectDialog((BiometricPromptDialog) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null only while the parent context is null and the flag set in ensureContext is
        // false; otherwise the wrapped context is built on demand.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        ensureContext();
        return baseContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return
                DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = baseContext;
        // A fragment attached again to a different activity than the one its wrapper came from
        // fails here with IllegalStateException.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a Hilt wrapper so views inflated for this fragment get a
        // context tied to its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
