/*
 * Base class for a map screen fragment that connects it to a Hilt fragment component and injects
 * it. On attach, the fragment builds a context wrapper and then injects once. generatedComponent
 * lazily creates the component manager, the component is cast to MapFragmentInjector, and this
 * fragment is passed in cast to MapFragmentKt, so the concrete subclass must be that type.
 * getContext and the layout inflater both hand out wrappers tied to this component, and the
 * default view model factory is routed through Hilt.
 */
package app.map;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.presentation.map.MapFragmentKt;

import app.base.BaseScreenFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltMapFragmentBase<VM extends ViewModel>
		extends BaseScreenFragment<VM>
		implements GeneratedComponentManager {
	private volatile FragmentComponentManager componentManager;
	private final Object componentLock = new Object();
	private ContextWrapper contextWrapper;
	/**
	 * Read from the flag when the wrapper is built; when true, getContext keeps returning the
	 * wrapper after the fragment detaches.
	 */
	private boolean hasBaseContext;
	/**
	 * Both onAttach overloads can run for a single attach, and this flag lets only the first one
	 * inject.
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
			((MapFragmentInjector) generatedComponent())
					.injectMapFragment(
							(MapFragmentKt) UnsafeCasts.unsafeCast(this));
		}
	}

	@Override
	public Context getContext() {
		// Until the first attach, hasBaseContext is still false, so a fragment that was never
		// attached gets null here.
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
		// Reattaching a retained instance to a different activity throws IllegalStateException.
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
		// Views inflated through this inflater receive a context wrapper bound to this fragment's
		// component.
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	public final FragmentComponentManager getComponentManager() {
		// Double-checked locking; the volatile field makes sure other threads only see a fully
		// built manager.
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
