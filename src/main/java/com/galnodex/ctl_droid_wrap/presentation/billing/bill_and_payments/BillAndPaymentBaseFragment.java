/*
 * Attaches Hilt dependency injection to a fragment: it wraps the fragment's context and layout
 * inflater in Hilt context wrappers, lazily builds one FragmentComponentManager per instance, and
 * routes default view model creation through Hilt's fragment factory. On attach, through either
 * overload, it prepares the wrapped context and then injects members once. Injection casts the
 * component to BillAndPaymentDialogInjector and the fragment itself to BillAndPaymentDialog, so a
 * subclass other than BillAndPaymentDialog would fail that cast.
 */
package com.galnodex.ctl_droid_wrap.presentation.billing.bill_and_payments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.base.BaseViewModelFragment;

abstract class BillAndPaymentBaseFragment<VM extends ViewModel>	extends BaseViewModelFragment<VM> implements GeneratedComponentManager<Object> {

	// ContextWrapper is created in initContext() and cached here so getContext() can return it.
	private ContextWrapper contextWrapper;

	/**
	 * Holds the result of the get-context-fix check; when true, getContext keeps returning the
	 * cached wrapper even after the base context becomes null.
	 */
	private boolean injected;
	private final Object lock = new Object();

	/**
	 * Builds the wrapper only once; later calls keep the first wrapper and flag.
	 */
	private void initContext() {
		if (contextWrapper == null) {
			contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}


	@Nullable
	@Override
	public Context getContext() {
		if (super.getContext() == null && !injected) {
			return null;
		}
		initContext();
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

	/**
	 * Double-checked locking: the volatile field makes the unlocked first check safe, and the lock
	 * ensures only one manager is created if two threads race.
	 */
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

	private volatile FragmentComponentManager componentManager;

	protected FragmentComponentManager createComponentManager() {
		return new FragmentComponentManager(this);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// A later attach must resolve to the same activity as the cached context.
		Context context = contextWrapper;
		Preconditions.checkState(
				context == null || FragmentComponentManager.findActivity(context) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments"
						+ " should not be retained.");
		initContext();
		inject();
	}

	// Injects the dialog's members once, on the first attach.
	protected void inject() {
		// Both onAttach overloads call inject, so this flag limits injection to one run per
		// instance.
		if(!injectedFlag) {
			injectedFlag = true;
			((BillAndPaymentDialogInjector) generatedComponent()).injectDialog((BillAndPaymentDialog) UnsafeCasts.unsafeCast(this));
		}
	}

	boolean injectedFlag = false;

	@CallSuper
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		initContext();
		inject();
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Clones the inflater with a Hilt wrapper so views inflated through it see the fragment's
		// wrapped context.
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}


}
