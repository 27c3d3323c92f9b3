package com.elverel.app.ui.dashboard.alert.filter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import c2.a_2;

import com.elverel.app.ui.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import hc.b_2;

import telemetry.d0_2;

import app.function.l_2;

import alertfilterinjectors.AlertFilterContainerFragmentInjector;

public abstract class Hilt_AlertFilterContainerFragment<VB extends a_2> extends BaseFragment<VB>
    implements b_2 {
  /** Wraps the host context for this fragment; created on first use. */
  public ContextWrapper componentContext;

  /** Lets getContext() hand out the wrapper even when the base context is null. */
  public boolean disableGetContextFix;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_AlertFilterContainerFragment(l_2<? super LayoutInflater, ? extends VB> bindingInflater) {
    super(bindingInflater);
  }

  @Override
  public Context getContext() {
    // Before attachment this yields null unless an earlier attachment set the flag.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      // Decided once, from the first base context; later attachments keep both this value and the
      // wrapper.
      disableGetContextFix = dc.a_2.a(super.getContext());
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before initializeComponentContext(), so the check compares against an earlier
    // attachment's activity; null on first attach passes.
    ContextWrapper wrappedActivity = componentContext;
    d0_2.p(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A fresh wrapper per call ties the context of inflated views to this fragment.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public final Object t() {
    // Double-checked locking on the volatile field creates at most one FragmentComponentManager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.t();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return fc.a_2.b(this,
        super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // Set before injecting, so the two onAttach overloads inject only once and a failed
      // injection is not retried.
      injected = true;
      ((AlertFilterContainerFragmentInjector) t()).inject((AlertFilterContainerFragment) this);
    }
  }
}
