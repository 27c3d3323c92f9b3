/*
 * Connects a view-binding fragment to Hilt dependency injection through FragmentComponentManager.
 * Attaching wraps the host context, then injects the concrete CompanyHighlightsFragment once,
 * through the component cast to HighlightsFragmentCallback. getContext and the cloned layout
 * inflater both expose component-aware wrappers, so lookups through them reach this fragment's
 * component. The default ViewModel factory is wrapped too, and one lazily created component
 * manager is shared by every caller.
 */
package com.elverel.app.ui.dashboard.company.companyDetails.highlights;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;
import com.elverel.app.ui.base.BaseFragment;

import highlights.HighlightsFragmentCallback;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_CompanyHighlightsFragment
    <VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager<Object> {
  /**
   * Created once by initContext and reused afterwards, so repeated getContext calls return one
   * wrapper.
   */
  public ContextWrapper componentContext;

  // When set, getContext() keeps returning the wrapper even without a host context.
  public boolean contextFlag;

  /**
   * Volatile for the double-checked creation in generatedComponent.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Never reset, so reattaching this instance does not inject a second time.
   */
  public boolean injected = false;

  public Hilt_CompanyHighlightsFragment(Function1<? super LayoutInflater, ? extends VB> inflater) {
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
    // No host and a clear flag means null is returned, as for a detached fragment.
    if (super.getContext() == null && !contextFlag) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the clone see the fragment-level wrapper, so they resolve against
    // this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // Built inside the lock, after a second null check, so two threads racing here still
          // share one manager.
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
    // Existing wrapper must belong to this activity. Moving the instance to another activity fails
    // this state check.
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
      // Marked before the inject call, so a repeat attach will not inject again.
      injected = true;
      ((HighlightsFragmentCallback) this.generatedComponent()).onHighlightsFragment((CompanyHighlightsFragment) this);
    }
  }
}
