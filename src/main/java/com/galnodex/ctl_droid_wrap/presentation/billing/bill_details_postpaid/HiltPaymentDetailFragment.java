/*
 * Base class that connects the payment-detail fragment to Hilt dependency injection before any
 * subclass code runs. On attach it creates a context wrapper bound to the fragment's component,
 * then injects the fragment once through PaymentDetailFragmentComponent. The component manager is
 * created lazily and backs generatedComponent(). The wrapper also backs getContext() and layout
 * inflation. Hilt's fragment factory wraps the default view-model factory, so view models
 * requested from this fragment can be injected.
 */
package com.galnodex.ctl_droid_wrap.presentation.billing.bill_details_postpaid;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseViewModelFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

abstract class HiltPaymentDetailFragment<VM extends ViewModel> extends BaseViewModelFragment<VM> implements GeneratedComponentManager<Object> {
  /**
   * Guards inject() so the fragment is injected once even when both onAttach overloads run.
   */
  private boolean injected = false;
  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // The wrapper is created once and never reset, so attaching to a different activity would keep
    // the old one; this check throws instead.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @NonNull
  @Override
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater uses a Hilt context wrapper, so views inflated by the subclass resolve
    // against this fragment's component.
    return layoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(
            layoutInflater, this));
  }

  @Override
  public Context getContext() {
    // When the platform context is gone, this returns null, unless isHiltContext (set from
    // isFragmentGetContextFixDisabled) keeps handing out the cached wrapper.
    if(super.getContext() == null && !isHiltContext){
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  private void initContextWrapper() {
    // Does work only on the first call; super.getContext() is non-null here because super.onAttach
    // ran just before.
    if(contextWrapper == null){
      contextWrapper = (FragmentComponentManager.createContextWrapper(super.getContext(),this));
      isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected FragmentComponentManager createComponentManager(){
    return new FragmentComponentManager(this);
  }

  private final Object lock = new Object();
  /**
   * volatile lets the unsynchronized first null check in componentManager() see a fully built
   * manager published by another thread.
   */
  private volatile FragmentComponentManager componentManager;
  private ContextWrapper contextWrapper;
  private boolean isHiltContext;
  public final FragmentComponentManager componentManager(){
    if(componentManager == null){
      synchronized (lock){
        if(componentManager == null){
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((PaymentDetailFragmentComponent)generatedComponent()).injectPaymentDetailFragment((PaymentDetailPostPaidFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent(){
    return componentManager().generatedComponent();
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passing the default factory as the delegate lets ViewModelProvider(this) in subclasses
    // create Hilt-injected view models.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

}
