/*
 * Connects a view-binding fragment to Hilt injection by way of FragmentComponentManager. Attaching
 * builds a ContextWrapper around the host context, then injects the concrete
 * CompanyDetailsFragment once, through the component cast to CompanyDetailsCallback. The wrapped
 * context is returned by getContext and is also placed in the layout inflater, so views and
 * lookups made through them resolve this fragment's component. The ViewModel factory is wrapped
 * too, and one component manager is created lazily and shared.
 */
package com.elverel.app.ui.dashboard.company.companyDetails.details;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;
import com.elverel.app.ui.base.BaseFragment;

import app.listeners.CompanyDetailsCallback;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_CompanyDetailsFragment<VB extends ViewBinding>
    extends BaseFragment<VB> implements GeneratedComponentManager<Object> {
  /**
   * Built on first need and then reused, so every getContext call returns the same wrapper
   * instance.
   */
  public ContextWrapper componentContext;

  // When set, getContext() keeps returning the wrapper even without a host context.
  public boolean contextFlag;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_CompanyDetailsFragment(Function1<? super LayoutInflater, ? extends VB> inflater) {
    super(inflater);
  }

  public final void initContext() {
    if (componentContext == null) {
      // Wraps whatever host context exists at the first call. The flag is read from that same
      // context.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Null host plus clear flag gives null, matching a detached fragment. Otherwise the wrapper is
    // built if needed and returned.
    if (super.getContext() == null && !contextFlag) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries the wrapper, so views inflated for this fragment see its
    // component instead of only the activity's.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the lock is taken only while no manager exists, so later calls skip
    // synchronization.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // A second attach is accepted only when the existing wrapper still leads back to the same
    // activity.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectOnce();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    injectOnce();
  }

  public void injectOnce() {
    if (!injected) {
      // Flipped first so that repeated attach callbacks inject only once. The cast requires the
      // component to implement CompanyDetailsCallback.
      injected = true;
      ((CompanyDetailsCallback) this.generatedComponent()).injectCompanyDetails((CompanyDetailsFragment) this);
    }
  }
}
