/*
 * Sets up dependency injection for the payment history fragment. On attach it wraps the host
 * context through FragmentComponentManager and runs injection once, through the generated
 * component cast to PaymentHistoryComponent. getContext and onGetLayoutInflater hand out that
 * wrapped context, so inflated views and callers see the component-aware context. The component
 * manager is created lazily with double-checked locking. The default view model factory is wrapped
 * through Hilt's DefaultViewModelFactories. The order is onAttach, then ensureContext, then
 * inject; the subclass must be a PaymentHistoryFragment for the cast in inject.
 */
package billing.paymenthistory;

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

abstract class HiltFragmentBase<VM extends ViewModel> extends BaseScreenFragment<VM> implements GeneratedComponentManager<Object> {

    private ContextWrapper contextWrapper;
    /**
     * When true, getContext keeps returning the wrapper even after the fragment's own context is
     * null.
     */
    private boolean contextAttached;
    /**
     * volatile so the double-checked read in getComponentManager sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Both onAttach overloads call inject, so this flag makes any repeat call a no-op.
     */
    private boolean injected = false;

    /**
     * Builds the wrapper only once, from the first non-wrapped context.
     */
    private void ensureContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAttached = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            // The generated component must implement PaymentHistoryComponent, or this cast throws
            // ClassCastException.
            PaymentHistoryComponent generatedComponent = (PaymentHistoryComponent) generatedComponent();
            Object target = UnsafeCasts.unsafeCast(this);
            generatedComponent.inject((PaymentHistoryFragment) target);
        }
    }

    @Override
    public Context getContext() {
        // Before attach, or after detach with the flag false, this returns null instead of
        // building a wrapper around a null context.
        if (super.getContext() == null && !this.contextAttached) {
            return null;
        }
        ensureContext();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The fragment's normal factory is passed as the delegate for view models the injection
        // setup does not cover.
        ViewModelProvider.Factory delegateFactory = super.getDefaultViewModelProviderFactory();
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, delegateFactory);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = false;
        ContextWrapper wrapper = this.contextWrapper;
        // On the first attach the wrapper is null; later attaches must reach the same activity, or
        // checkState throws.
        if (wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity) {
            sameActivity = true;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        LayoutInflater cloned = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a context wrapper that refers back to this
        // fragment.
        return cloned.cloneInContext(FragmentComponentManager.createContextWrapper(cloned, this));
    }

    public final FragmentComponentManager getComponentManager() {
        // The second null check inside the lock stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Protected so a subclass can supply a different manager; it is called at most once, under
     * componentLock.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
}
