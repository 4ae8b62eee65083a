/*
 * Connects a view-model fragment to a Hilt component. It builds a FragmentComponentManager lazily,
 * wraps the fragment's context with it, and injects the fragment once on attach through
 * IntroFragmentInjector. getContext, both onAttach overloads and onGetLayoutInflater share
 * componentContext, which is created on first use and then reused. The default view-model factory
 * is routed through Hilt's fragment factory.
 */
package app.intro;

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

import app.base.BaseViewModelFragment;

abstract class HiltBaseFragment<VM extends ViewModel> extends BaseViewModelFragment<VM>
implements GeneratedComponentManager {
    /**
     * Built once by initializeComponentContext. onAttach(Activity) compares its activity against
     * any later attach.
     */
    private ContextWrapper componentContext;

    /**
     * Read from the base context at first initialization. When true, getContext keeps returning
     * the wrapper after the fragment is detached.
     */
    private boolean disableGetContextFix;

    private final Object componentManagerLock = new Object();

    /**
     * volatile so that the double-checked lock in getComponentManager publishes a fully built
     * manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;

    private boolean injected = false;

    /**
     * Only the first call with a null wrapper does work. Later calls keep the first wrapper and
     * flag.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        // The unlocked read skips the lock once the manager is set. The locked re-check stops two
        // racing threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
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

    // Injects this fragment through the generated component, only once.
    protected void inject() {
        if (!injected) {
            // Both onAttach overloads call this method. The flag is set before injecting, so a
            // second call does nothing.
            injected = true;
            ((IntroFragmentInjector) generatedComponent()).inject((IntroAnimationFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // While detached, super.getContext() is null. Unless the fix is disabled, null is returned
        // instead of the old wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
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
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Throws if a later attach uses a different activity than the one the existing wrapper was
        // built from. The wrapper and the injected fields belong to the first activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        LayoutInflater cloned = super.onGetLayoutInflater(savedInstanceState);
        // Returns a clone bound to a component-aware wrapper, so views inflated for this fragment
        // see the component. The inflater from super is left as is.
        return cloned.cloneInContext(FragmentComponentManager.createContextWrapper(cloned, this));
    }
}
