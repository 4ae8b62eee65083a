/*
 * Sets up Hilt for the password-change dialog. It builds the component manager lazily under a
 * lock, wraps the host context with a fragment-bound wrapper on first attach, and passes the
 * fragment once to PasswordChangeDialogInjector.inject. Each onAttach overload calls super first
 * and only then creates the wrapper and injects, so these steps follow the base lifecycle work.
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

abstract class HiltOtherSettingsBaseFragment<VM extends ViewModel> extends BaseViewModelFragment<VM>
		implements GeneratedComponentManager<Object> {
	private volatile FragmentComponentManager componentManager;
	private ContextWrapper contextWrapper;
	private boolean contextInitialized;
	/**
	 * Dedicated monitor for the manager's lazy creation; it is final so every thread locks the
	 * same object.
	 */
	private final Object componentLock = new Object();
	private boolean injected = false;

	private void ensureContextWrapper() {
		if (this.contextWrapper == null) {
			this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			// Computed only while building the wrapper, so its value stays fixed for the life of
			// the instance.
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
			// Casts the component to PasswordChangeDialogInjector and this instance to
			// PasswordChangeDialogFragment; a wrong type at either step throws ClassCastException
			// and leaves injected already true.
			PasswordChangeDialogInjector fragmentComponent = (PasswordChangeDialogInjector) this.generatedComponent();
			PasswordChangeDialogFragment dialogFragment = UnsafeCasts.unsafeCast(this);
			fragmentComponent.inject(dialogFragment);
		}
	}

	@Override
	public Context getContext() {
		// The null return is taken only when detached and the recorded flag is false; otherwise
		// the cached or newly built wrapper is returned.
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
		// The manager from getComponentManager owns the component, so repeated calls reach the
		// same manager instance.
		return this.getComponentManager().generatedComponent();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// On a first attach the wrapper is null and the check passes; a later attach passes only
		// if the wrapper resolves to the same activity.
		Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		this.ensureContextWrapper();
		this.injectFragment();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.ensureContextWrapper();
		this.injectFragment();
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
		// The inflater is cloned rather than changed, with a wrapper built around the inflater's
		// own context instead of the cached contextWrapper.
		return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
	}
}
