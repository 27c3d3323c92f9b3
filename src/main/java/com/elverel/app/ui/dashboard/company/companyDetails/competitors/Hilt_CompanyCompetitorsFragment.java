/*
 * Connects a view-binding fragment to Hilt dependency injection through FragmentComponentManager.
 * On attach it wraps the host context in a component-aware ContextWrapper, then injects the
 * concrete CompanyCompetitorsFragment once, through the component cast to CompanyNewsCallback.
 * getContext and onGetLayoutInflater hand out wrapped contexts so that lookups through them reach
 * this fragment's component. The default ViewModel factory is wrapped in the same way, and every
 * caller shares one component manager that is created lazily under a lock.
 */
package com.elverel.app.ui.dashboard.company.companyDetails.competitors;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;
import com.elverel.app.ui.base.BaseFragment;

import companynews.CompanyNewsCallback;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_CompanyCompetitorsFragment
    <VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager<Object> {
  /**
   * Null until the first initContext call. After that it is kept for the life of the instance, so
   * a later host context is never rewrapped.
   */
  public ContextWrapper componentContext;

  // When set, getContext() keeps returning the wrapper even without a host context.
  public boolean contextFlag;

  /**
   * Volatile so that the unlocked null check in generatedComponent sees a manager fully built by
   * another thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Never reset, so attaching the same instance again skips injection.
   */
  public boolean injected = false;

  public Hilt_CompanyCompetitorsFragment(Function1<? super LayoutInflater, ? extends VB> inflater) {
    super(inflater);
  }

  public final void initContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With the flag clear and no host, for example after detach, callers get null rather than the
    // old wrapper.
    if (super.getContext() == null && !contextFlag) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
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
    // If a wrapper already exists, it must wrap this same activity. Attaching to a different
    // activity fails here with the state error.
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
      // Set before the inject call, so a second onAttach on this instance does not inject again.
      injected = true;
      ((CompanyNewsCallback) this.generatedComponent()).injectCompanyCompetitorsFragment((CompanyCompetitorsFragment) this);
    }
  }
}
