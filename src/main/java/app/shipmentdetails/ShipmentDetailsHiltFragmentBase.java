/*
 * Base class for the shipment details fragment that binds it to a Hilt fragment component and
 * fills its fields. Attaching first creates a context wrapper and then runs a one-time injection.
 * That injection calls generatedComponent, which creates the component manager on first use, casts
 * the component to ShipmentDetailsInjector and passes this fragment in as
 * ShipmentDetailsFragmentKt, so the concrete subclass has to be that class. The fragment's
 * context, its inflater and its default view model factory all go through the component.
 */
package app.shipmentdetails;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.presentation.shipmentdetails.ShipmentDetailsFragmentKt;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.base.BaseScreenFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class ShipmentDetailsHiltFragmentBase<VM extends ViewModel>
		extends BaseScreenFragment<VM>
		implements GeneratedComponentManager {
	private volatile FragmentComponentManager componentManager;
	private final Object componentLock = new Object();
	private ContextWrapper contextWrapper;
	/**
	 * Taken from the flag when the wrapper is created; when true, the wrapper stays available from
	 * getContext after detach.
	 */
	private boolean hasBaseContext;
	/**
	 * Set before injecting, so a second onAttach overload call during the same attach does
	 * nothing.
	 */
	private boolean injected = false;

	private void ensureContextWrapper() {
		if (contextWrapper == null) {
			contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	protected void injectOnce() {
		if (!injected) {
			injected = true;
			((ShipmentDetailsInjector) generatedComponent())
					.injectShipmentDetails((ShipmentDetailsFragmentKt) UnsafeCasts.unsafeCast(this));
		}
	}

	@Override
	public Context getContext() {
		// A fragment that has never been attached returns null here, because hasBaseContext is
		// still false.
		if (super.getContext() == null && !hasBaseContext) {
			return null;
		}

		ensureContextWrapper();
		return contextWrapper;
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(
				this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final Object generatedComponent() {
		return getComponentManager().generatedComponent();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		ContextWrapper wrapper = contextWrapper;
		// Throws IllegalStateException if a kept instance is attached again to another activity.
		Preconditions.checkState(
				wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
				"onAttach called multiple times with different Context! "
						+ "Hilt Fragments should not be retained."
		);

		ensureContextWrapper();
		injectOnce();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

		ensureContextWrapper();
		injectOnce();
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Layouts inflated here get a context wrapper linked to this fragment's component.
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	public final FragmentComponentManager getComponentManager() {
		// The volatile field plus the second check inside the lock make sure only one manager is
		// ever created.
		if (componentManager == null) {
			synchronized (componentLock) {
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
}
