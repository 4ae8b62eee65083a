/*
 * Hilt plumbing for the settings screen fragment, built on BaseScreenFragment instead of the
 * view-model fragment base. The component manager is created once under a lock, the wrapped
 * context is built on first attach or first getContext, and injection hands the fragment to
 * SettingsFragmentComponent.inject. The order in each onAttach (super, wrapper, inject) keeps
 * component creation after the fragment has a host.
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
import app.base.BaseScreenFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Base for BeltaRoSettingsFragment. It has the same attach, context and single-injection
 * lifecycle as the other Hilt bases here.
 */
abstract class HiltBeltaRoSettingsBaseFragment<VM extends ViewModel> extends BaseScreenFragment<VM>
		implements GeneratedComponentManager<Object> {
	private ContextWrapper contextWrapper;
	private boolean contextInitialized;
	/**
	 * Read without the lock on the fast path; volatile makes that read see a completely
	 * constructed manager.
	 */
	private volatile FragmentComponentManager componentManager;
	private final Object componentLock = new Object();
	/**
	 * Guards against the second attach callback: the framework's onAttach(Context) can itself call
	 * onAttach(Activity), and both overloads here call injectFragment.
	 */
	private boolean injected = false;

	private void ensureContextWrapper() {
		if (this.contextWrapper == null) {
			this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			// Both calls read the current base context; because this runs only while the wrapper
			// is null, later attaches never overwrite the stored flag.
			this.contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	protected void injectFragment() {
		if (!this.injected) {
			this.injected = true;
			// Requires the generated component to implement SettingsFragmentComponent, or a
			// ClassCastException is thrown here.
			SettingsFragmentComponent fragmentComponent = (SettingsFragmentComponent) this.generatedComponent();
			// The cast assumes the concrete subclass is BeltaRoSettingsFragment.
			BeltaRoSettingsFragment dialogFragment = UnsafeCasts.unsafeCast(this);
			fragmentComponent.inject(dialogFragment);
		}
	}

	@Override
	public Context getContext() {
		// Returns null once detached, except when the recorded flag is true; in that case the
		// previously built wrapper is returned.
		if (super.getContext() == null && !this.contextInitialized) {
			return null;
		} else {
			this.ensureContextWrapper();
			return this.contextWrapper;
		}
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Wraps the superclass factory so Hilt can build its view models and fall back to the
		// delegate for the rest.
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final Object generatedComponent() {
		return this.getComponentManager().generatedComponent();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Passes on the first attach because the wrapper is still null; a later attach must come
		// from the activity the wrapper already resolves to.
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
		// Wraps the inflater's own context, so views inflated by this fragment get a context tied
		// to its component rather than to the activity alone.
		return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
	}

	public final FragmentComponentManager getComponentManager() {
		if (this.componentManager == null) {
			// Second null check inside the lock stops two threads that both saw null from each
			// building a manager.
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
