/*
 * Wires a view-model fragment into Hilt's fragment component. On attach, the fragment wraps its
 * host context once. It then runs a one-time step that passes itself, cast to
 * CreateEditScheduleFragment, to the generated component cast to ScheduleListener. The component
 * manager is created lazily and shared by generatedComponent and that step, while getContext and
 * the layout inflater both hand out component-aware context wrappers. View models are resolved
 * through Hilt's default fragment factory layered over the superclass factory.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.melvizo.createeditschedule;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.base.BaseViewModelFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import ui.schedule.ScheduleListener;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Implements the Hilt injection logic for a {@link BaseViewModelFragment}.
 */
abstract class HiltBaseFragment<VM extends ViewModel> extends BaseViewModelFragment<VM>
        implements GeneratedComponentManager<Object> {

    // Creates and holds the Hilt component of this fragment
    private volatile FragmentComponentManager componentManager;

    // Holds the context provided by FragmentComponentManager
    private ContextWrapper contextWrapper;

    // Read from the host context when the context wrapper is created
    private boolean hiltEnabled;

    // Lock needed to create the component
    private final Object componentLock = new Object();

    // Guard to ensure the {@link #injectOnce()} method runs once
    private boolean injectionDone = false;

    /**
     * Builds the wrapper only on the first call, so later calls keep the same wrapper and flag
     * value; both are read from the superclass base context at that moment.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Stores whether the get-context fix is disabled for this host; getContext uses it to
            // choose between returning null and building a wrapper when there is no base context.
            hiltEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the unlocked read skips the lock once the manager exists, the
        // second check inside the lock stops two threads from each creating one, and the volatile
        // field makes the published manager visible to other threads.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Copied first so the check compares against the wrapper left by an earlier attach, if
        // there is one.
        @Nullable ContextWrapper wrapper = contextWrapper;
        // Re-attaching is allowed only to the same activity the existing wrapper was built from; a
        // different activity fails the state check.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Both onAttach overloads reach this call, so the guard inside injectOnce keeps the step
        // from running twice when both overloads run for one attach.
        injectOnce();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }


    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a component-aware wrapper, so views inflated through it get
        // that wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Creates the {@link FragmentComponentManager} of this fragment; called once from
     * {@link #getComponentManager()}.
     */
    @NonNull
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectOnce() {
        // Runs the step once per fragment instance, even across repeated attaches.
        if (!injectionDone) {
            injectionDone = true;
            // Inject this fragment through its generated component
            ((ScheduleListener) generatedComponent()).onScheduleChanged((CreateEditScheduleFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // With no base context and the flag false, null is returned; otherwise the wrapper is
        // built if absent and returned.
        if (super.getContext() == null && !hiltEnabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory in Hilt's fragment factory so Hilt-annotated view models
        // can be created here.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

}
