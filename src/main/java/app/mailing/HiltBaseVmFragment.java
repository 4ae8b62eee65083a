/*
 * Gives a screen fragment Hilt dependency injection. A lazily created FragmentComponentManager
 * supplies the component, and the fragment's context is wrapped so it carries that component. On
 * attach, the wrapper is created once, and MailingAddressFragmentInjector injects the fragment a
 * single time. componentContext is shared by getContext, both onAttach overloads and the checks
 * that guard against reattaching to another activity.
 */
package app.mailing;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

import app.base.BaseScreenFragment;

abstract class HiltBaseVmFragment<VM extends ViewModel> extends BaseScreenFragment<VM>
implements GeneratedComponentManager {
    /**
     * Created on first attach or first getContext call, then kept for the fragment's lifetime.
     */
    private ContextWrapper componentContext;

    /**
     * Decides whether getContext still returns the wrapper after super.getContext() becomes null.
     */
    private boolean disableGetContextFix;

    private final Object componentManagerLock = new Object();

    private volatile FragmentComponentManager componentManager;

    /**
     * Guards injectOnce, which runs from both onAttach overloads.
     */
    private boolean injected = false;

    private void initializeComponentContext() {
        if (componentContext == null) {
            // Wraps the current base context. If it were null here, the wrapper would stay bound
            // to null, because it is never rebuilt.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Injects this fragment through the generated component, only once.
    protected void injectOnce() {
        if (!injected) {
            // Set before the injector call, so a second attach callback skips injection.
            injected = true;
            ((MailingAddressFragmentInjector) generatedComponent()).inject((MailingAddressFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // When detached and the fix is active, returns null rather than a wrapper around the old
        // activity.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets view models requested by this fragment be built through Hilt's factory, with the
        // base factory as fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Fails when reattached to a different activity than the existing wrapper's, since the
        // injected state belongs to the first one.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloned = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context that carries this fragment's component.
        return cloned.cloneInContext(FragmentComponentManager.createContextWrapper(cloned, this));
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the volatile read avoids the lock once set, and the inner check
        // prevents a second manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Override point for supplying a different manager. It is called once per instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
}
