/*
 * Adds Hilt dependency-injection plumbing for MailingAddressFragment on top of
 * BaseViewModelFragment. On attach it builds a context wrapper tied to this fragment. It then
 * injects fields once, through a lazily created FragmentComponentManager whose component is cast
 * to FragmentInjector. getContext and onGetLayoutInflater both hand out the wrapped context, so
 * views and lookups see this fragment's component. The default ViewModel factory is wrapped by
 * Hilt's factory.
 */
package app.mailingaddress;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseViewModelFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

abstract class HiltBaseFragment<VM extends ViewModel> extends BaseViewModelFragment<VM>
        implements GeneratedComponentManager {

    // ContextWrapper stuff
    private ContextWrapper contextWrapper;
    private boolean contextWrapperEnabled;

    // Component stuff
    private volatile FragmentComponentManager componentManager;
    /**
     * Guards the one-time creation of componentManager; because the field is volatile, later reads
     * can skip the lock.
     */
    private final Object lock = new Object();
    /**
     * The flag is set before injecting, so injection happens only once even if both onAttach
     * overloads run.
     */
    private boolean injected = false;

    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(),this);
            // Records whether Hilt's getContext fix is disabled. When it is, getContext keeps
            // returning the wrapper even after super.getContext() becomes null.
            contextWrapperEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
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

    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((FragmentInjector) this.generatedComponent()).inject((MailingAddressFragment) UnsafeCasts.unsafeCast(this));

        }
    }

    @Override
    public Context getContext() {
        // Before the first attach the flag is still false, so a fragment with no host context
        // returns null rather than a wrapper.
        if (super.getContext() == null && !contextWrapperEnabled) {
            return null;
        }

        initContextWrapper();

        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // Throws IllegalStateException when an existing wrapper belongs to a different activity
        // than the one now attaching.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == context,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initContextWrapper();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries the wrapped context, so views inflated through it resolve dependencies
        // from this fragment's component.
        inflater = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
        return inflater;
    }
}
