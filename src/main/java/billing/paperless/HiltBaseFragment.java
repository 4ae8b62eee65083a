/*
 * Injects a view-model fragment through Hilt and gives it a Hilt-aware context. On each onAttach
 * it builds the context wrapper once, records the get-context flag and calls inject, which hands
 * this fragment to the component's onBillingReady entry a single time. The component manager is
 * created lazily under a lock and backs generatedComponent. getContext and the layout inflater
 * both hand out wrappers bound to this fragment, and the default view-model factory is routed
 * through Hilt's fragment factory around the base class's one.
 */
package billing.paperless;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.base.BaseViewModelFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

abstract class HiltBaseFragment<VM extends ViewModel> extends BaseViewModelFragment<VM> implements GeneratedComponentManager<Object> {

    /**
     * Built once by initBaseContext from the first host context and kept afterwards;
     * onAttach(Activity) checks each later activity against it.
     */
    private ContextWrapper baseContext;
    /**
     * Flag read at first init; when true, getContext still returns the wrapper after the host
     * context is gone.
     */
    private boolean componentAvailable;
    /**
     * Volatile so a thread that sees it non-null also sees the finished manager; creation runs
     * under componentLock.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set before the injection call, so a second attach or a re-entrant call never injects twice.
     */
    private boolean injected = false;

    private void initBaseContext() {
        if (baseContext == null) {
            baseContext = FragmentComponentManager.createContextWrapper(
                    super.getContext(),
                    this
            );
            componentAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(
                    super.getContext()
            );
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

    protected void inject() {
        if (!injected) {
            injected = true;
            ((PaperlessBillingCallback) generatedComponent()).onBillingReady((PaperlessBillingFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !componentAvailable) {
            return null;
        } else {
            initBaseContext();
            return baseContext;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory superFactory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getFragmentFactory(this, superFactory);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = baseContext;
        // A second attach to a different activity would leave the wrapper tied to the old one, so
        // that case fails here.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        initBaseContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initBaseContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone's context is a wrapper bound to this fragment, so inflated views resolve to
        // its component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
