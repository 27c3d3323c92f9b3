/*
 * Hooks DiscInsightTraitFragment into Hilt: a FragmentComponentManager, made on first need,
 * supplies the component, which is cast to DiscInsightTraitComponent and injects the fragment once
 * during attach. Attach builds the context wrapper first. getContext and onGetLayoutInflater then
 * hand out contexts derived from that wrapper or from the inflater, and ViewModels come through
 * Hilt's fragment factory.
 */
package com.elverel.app.ui.dashboard.peopleDetails.insights;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function1;

import androidx.viewbinding.ViewBinding;

import com.elverel.app.ui.base.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import discinsight.DiscInsightTraitComponent;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_DiscInsightTraitFragment<VB extends ViewBinding> extends BaseFragment<VB>
    implements GeneratedComponentManager {

  /**
   * Kept for the life of the instance once set; no method here clears it.
   */
  public ContextWrapper componentContext;

  /**
   * Copied from FragmentGetContextFix when the wrapper is built, and read by getContext to decide
   * whether a detached fragment still returns a context.
   */
  public boolean hasFragmentContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Keeps inject from running twice, for example when both onAttach overloads fire in one attach.
   */
  public boolean injected = false;

  public final void initContextWrapper() {
    if (componentContext == null) {
      Context context = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(context, this);
      hasFragmentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * The second null test inside the lock stops a thread that waited on the lock from making
   * another manager.
   */
  @Override public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public Hilt_DiscInsightTraitFragment(Function1<? super LayoutInflater, ? extends VB> bindingInflater) {
    super(bindingInflater);
  }

  @Override
  public Context getContext() {
    // Both conditions must hold for null: no fragment context and the stored flag false.
    if (super.getContext() == null && !hasFragmentContext) {
      return null;
    }
    initContextWrapper();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      injected = true;
      // Members are injected only once, through the generated component.
      DiscInsightTraitComponent injector = ((DiscInsightTraitComponent) generatedComponent());
      // Needs this object to be a DiscInsightTraitFragment; otherwise the cast throws
      // ClassCastException.
      injector.injectDiscInsightTraitFragment((DiscInsightTraitFragment) this);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // On a later attach with an existing wrapper, the wrapper's activity must be the attaching
    // activity, or IllegalStateException is thrown.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }
}
