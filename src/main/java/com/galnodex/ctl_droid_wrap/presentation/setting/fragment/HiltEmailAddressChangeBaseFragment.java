/*
 * Gives the e-mail change dialog its Hilt hooks: one component manager per instance, a context
 * wrapper that exposes the fragment's component, and a single call to
 * EmailAddressChangeDialogInjector.inject. The wrapper and the injected flag are shared state for
 * every attach path, so a second attach reuses the wrapper and skips injection. The fragment may
 * be reattached only to the activity it was first attached to.
 */
package com.galnodex.ctl_droid_wrap.presentation.setting.fragment;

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

abstract class HiltEmailAddressChangeBaseFragment<VM extends ViewModel> extends BaseViewModelFragment<VM>
		implements GeneratedComponentManager<Object> {
	/**
	 * Declared volatile so the double-checked initialization below publishes the manager safely to
	 * other threads.
	 */
	private volatile FragmentComponentManager componentManager;
	private ContextWrapper contextWrapper;
	private boolean contextInitialized;
	private final Object componentLock = new Object();
	private boolean injected = false;

	private void ensureContextWrapper() {
		if (this.contextWrapper == null) {
			this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			// The flag is captured once with the wrapper; getContext consults it to decide whether
			// a detached fragment still reports a context.
			this.contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	public final FragmentComponentManager getComponentManager() {
		if (this.componentManager == null) {
			synchronized (this.componentLock) {
				if (this.componentManager == null) {
					this.componentManager = this.createComponentManager();
				}
			}
		}
		return this.componentManager;
	}

	protected FragmentComponentManager createComponentManager() {
		return new FragmentComponentManager(this);
	}

	protected void injectFragment() {
		if (!this.injected) {
			this.injected = true;
			// The generated component must implement EmailAddressChangeDialogInjector and this
			// instance must be an EmailAddressChangeDialogFragment; either mismatch throws
			// ClassCastException at these assignments.
			EmailAddressChangeDialogInjector fragmentComponent = (EmailAddressChangeDialogInjector) this.generatedComponent();
			EmailAddressChangeDialogFragment dialogFragment = UnsafeCasts.unsafeCast(this);
			fragmentComponent.inject(dialogFragment);
		}
	}

	@Override
	public Context getContext() {
		// With no base context and a false flag the method returns null; in every other case it
		// ensures the wrapper and returns it, never the raw base context.
		if (super.getContext() == null && !this.contextInitialized) {
			return null;
		} else {
			this.ensureContextWrapper();
			return this.contextWrapper;
		}
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Delegates to Hilt so view models it provides are created with their injected
		// dependencies, keeping the superclass factory as fallback.
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final Object generatedComponent() {
		// Creation of the component is left to the manager; the first call here comes from
		// injectFragment during attach.
		return this.getComponentManager().generatedComponent();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Compares the activity behind an existing wrapper with the new one; a retained fragment
		// moved to a new activity fails this check.
		Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		this.ensureContextWrapper();
		this.injectFragment();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.ensureContextWrapper();
		// Redundant when the framework already routed through onAttach(Activity): the wrapper
		// exists and the injected flag is true, so both calls return at once.
		this.injectFragment();
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
		return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
	}
}
