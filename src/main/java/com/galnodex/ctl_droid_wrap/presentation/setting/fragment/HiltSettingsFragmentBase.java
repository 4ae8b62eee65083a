/*
 * Adds Hilt support to the first-name/last-name change dialog. A lazily locked component manager
 * supplies the generated component, and a wrapped context is created on first attach. Injection is
 * a single call to onFirstNameLastNameRequested on the component, cast to
 * FirstNameLastNameChangeDialogListener. Attach callbacks may arrive more than once; the wrapper
 * null check and the injected flag turn repeats into no-ops.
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

abstract class HiltSettingsFragmentBase<VM extends ViewModel> extends BaseViewModelFragment<VM>
		implements GeneratedComponentManager<Object> {
	private ContextWrapper contextWrapper;
	private boolean contextInitialized;
	private volatile FragmentComponentManager componentManager;
	private final Object componentLock = new Object();
	/**
	 * True from the moment injection starts; a failure inside the call still leaves it true, so
	 * injection is not retried.
	 */
	private boolean injected = false;

	private void ensureContextWrapper() {
		if (this.contextWrapper == null) {
			this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			this.contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	protected void injectFragment() {
		if (!this.injected) {
			// Both casts are checked at run time: the component must be a
			// FirstNameLastNameChangeDialogListener and this a
			// FirstNameLastNameChangeDialogFragment, else ClassCastException.
			this.injected = true;
			((FirstNameLastNameChangeDialogListener) this.generatedComponent()).onFirstNameLastNameRequested((FirstNameLastNameChangeDialogFragment) UnsafeCasts.unsafeCast(this));
		}
	}

	@Override
	public Context getContext() {
		// A detached fragment yields null unless the stored flag is true; when the branch is
		// skipped, the wrapper is built from the current base context or reused.
		if (super.getContext() == null && !this.contextInitialized) {
			return null;
		} else {
			this.ensureContextWrapper();
			return this.contextWrapper;
		}
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final Object generatedComponent() {
		return this.getComponentManager().generatedComponent();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Stops the fragment from being attached to a second activity while it still holds a
		// wrapper bound to the first.
		Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		this.ensureContextWrapper();
		this.injectFragment();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.ensureContextWrapper();
		// Runs after super.onAttach, which may already have done this work through
		// onAttach(Activity); the guards make the repeat cost nothing.
		this.injectFragment();
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
		return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
	}

	public final FragmentComponentManager getComponentManager() {
		if (this.componentManager == null) {
			// The lock is taken only while the manager is still null; after that every call
			// returns through the unlocked volatile read.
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
}
