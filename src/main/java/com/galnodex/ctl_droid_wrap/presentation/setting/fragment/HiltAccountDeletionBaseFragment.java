/*
 * Supplies Hilt wiring for the account-deletion dialog: a lazily created component manager, a
 * context wrapper bound to this fragment, and member injection that runs once. Both onAttach
 * overloads call super first, then build the wrapper, then inject. That order means the component
 * is first requested only once the fragment has a host. The null check on the wrapper and the
 * injected flag make repeated attach callbacks no-ops, while the activity check stops the fragment
 * being reattached to a different activity.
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

abstract class HiltAccountDeletionBaseFragment<VM extends ViewModel> extends BaseViewModelFragment<VM>
		implements GeneratedComponentManager<Object> {
	private ContextWrapper contextWrapper;
	private boolean contextInitialized;
	/**
	 * Volatile so the unlocked first read in getComponentManager sees either null or a fully built
	 * manager; writes happen only under componentLock.
	 */
	private volatile FragmentComponentManager componentManager;
	private final Object componentLock = new Object();
	/**
	 * Set before the injection call and never cleared, so one instance is injected at most once
	 * even across detach and reattach.
	 */
	private boolean injected = false;

	private void ensureContextWrapper() {
		if (this.contextWrapper == null) {
			this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			// Holds the fix-flag result; when true, getContext keeps handing out this wrapper even
			// after the base context is gone.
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
			// Fails with ClassCastException if the component lacks
			// AccountDeletionFragmentComponent; the next line fails likewise if the concrete
			// subclass is not AccountDeletionDialogFragment.
			AccountDeletionFragmentComponent fragmentComponent = (AccountDeletionFragmentComponent) this.generatedComponent();
			AccountDeletionDialogFragment dialogFragment = UnsafeCasts.unsafeCast(this);
			fragmentComponent.injectAccountDeletionFragment(dialogFragment);
		}
	}

	@Override
	public Context getContext() {
		// After detach the base context is null, and null is returned unless the flag was recorded
		// as true. The else branch with a null base context is only reachable after the wrapper
		// exists, because the flag is set right after it is built.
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
		// A wrapper left over from an earlier attach must resolve to the same activity; otherwise
		// this fails before anything is re-injected.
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
		return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
	}
}
