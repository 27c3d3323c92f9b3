/*
 * Connects a view-binding fragment to Hilt injection through FragmentComponentManager. Both
 * onAttach overloads create a component-aware ContextWrapper, then inject the concrete
 * SecFillingFragment a single time, through the component cast to SpotlightFragmentListener.
 * getContext returns that wrapper, and the layout inflater is cloned around a wrapper as well, so
 * lookups reach this fragment's component. The default ViewModel factory is wrapped, and the
 * component manager is created lazily and shared by all callers.
 */
package com.elverel.app.ui.dashboard.company.companyDetails.financials;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;
import com.elverel.app.ui.base.BaseFragment;

import companyspotlight.SpotlightFragmentListener;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SecFillingFragment<VB extends ViewBinding>
    extends BaseFragment<VB> implements GeneratedComponentManager<Object> {
  /**
   * Stays null until initContext runs. Once set, it is never replaced for this instance.
   */
  public ContextWrapper componentContext;

  // When set, getContext() keeps returning the wrapper even without a host context.
  public boolean contextFlag;

  /**
   * Read without the lock, so it is volatile to publish a fully constructed manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_SecFillingFragment(Function1<? super LayoutInflater, ? extends VB> inflater) {
    super(inflater);
  }

  public final void initContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read from the same host context that was just wrapped, and only once, together with the
      // wrapper.
      contextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Example: once detached, super.getContext() is null, so with the flag clear this returns
    // null.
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
    // Wraps the framework's default factory so that ViewModels can be created for this fragment
    // through the component.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // Rejects reuse across activities. A wrapper made for one activity cannot be attached to
    // another.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectOnce();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The context must be wrapped before injection, because the component is obtained while this
    // fragment is attached.
    initContext();
    injectOnce();
  }

  public void injectOnce() {
    if (!injected) {
      // Guard set first, so injection happens at most once per instance. The component must
      // implement SpotlightFragmentListener.
      injected = true;
      ((SpotlightFragmentListener) this.generatedComponent()).injectSecFillingFragment((SecFillingFragment) this);
    }
  }
}
