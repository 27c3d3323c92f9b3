/*
 * Ties AlertTriggerFragment, a BaseFragment subclass, into Hilt injection via
 * SearchFragmentInjector. Attaching builds a context wrapper once and then calls inject, which
 * fetches the component that generatedComponent creates on demand. Contexts returned by getContext
 * and the inflater are wrapped so lookups reach the same component. None of the shared state
 * (wrapper, manager, injected flag) is cleared on detach.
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

import dashboard.SearchFragmentInjector;

public abstract class Hilt_AlertTriggerFragment<VB extends ViewBinding> extends BaseFragment<VB>
    implements GeneratedComponentManager<Object> {
  /** Wraps the host context for this fragment; created on first use. */
  public ContextWrapper componentContext;

  /** Lets getContext() hand out the wrapper even when the base context is null. */
  public boolean disableGetContextFix;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_AlertTriggerFragment(Function1<? super LayoutInflater, ? extends VB> bindingInflater) {
    super(bindingInflater);
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  /**
   * Only the first call builds the wrapper and reads the flag, both from the host context current
   * then; later hosts never replace it.
   */
  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Either overload may run during one attach; the injected flag keeps injection to a single call.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // Compares the activity under the existing wrapper with the one passed in; a mismatch throws
    // IllegalStateException, a null wrapper passes.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this clone get a context wrapped around this fragment, letting them
    // reach its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * The lock is taken only while componentManager is still null.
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
   * Sets the flag before calling the injector, so a second attach or a throw during injection
   * leads to no further attempt; this must be an AlertTriggerFragment.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((SearchFragmentInjector) generatedComponent()).injectAlertTriggerFragment((AlertTriggerFragment) this);
    }
  }
}
