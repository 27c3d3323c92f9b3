/*
 * Hooks a BaseFragment into Hilt so AlertFilterContainerFragment gets its members injected through
 * FeedFragmentInjector. On attach, the host context is wrapped once, then inject pulls the lazily
 * built component from generatedComponent. getContext and onGetLayoutInflater hand out wrapped
 * contexts so code and inflated views resolve against that component. The wrapper, manager and
 * injected flag are never reset.
 */
package com.elverel.app.ui.dashboard.alert.filter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import com.elverel.app.ui.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import kotlin.jvm.functions.Function1;

import dashboard.FeedFragmentInjector;

public abstract class Hilt_AlertFilterContainerFragment<VB extends ViewBinding> extends BaseFragment<VB>
    implements GeneratedComponentManager<Object> {
  /** Wraps the host context for this fragment; created on first use. */
  public ContextWrapper componentContext;

  /** Lets getContext() hand out the wrapper even when the base context is null. */
  public boolean disableGetContextFix;

  /**
   * Built on first use by generatedComponent; volatile so threads that skip the lock see a
   * complete manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before injection runs, so repeated attaches inject once and a failed injection is not
   * retried.
   */
  public boolean injected = false;

  public Hilt_AlertFilterContainerFragment(Function1<? super LayoutInflater, ? extends VB> bindingInflater) {
    super(bindingInflater);
  }

  @Override
  public Context getContext() {
    // After detach the base context is null, so null is returned unless the flag is set, which
    // hands back the earlier host's wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  /**
   * Throws IllegalStateException when an existing wrapper belongs to a different activity than
   * this one, so a fragment kept across a new host fails fast.
   */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Double-checked locking: only the first caller constructs the manager.
   */
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  /**
   * The casts require this to be an AlertFilterContainerFragment and the component to implement
   * FeedFragmentInjector, else ClassCastException.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((FeedFragmentInjector) generatedComponent()).injectAlertFilterContainerFragment((AlertFilterContainerFragment) this);
    }
  }
}
