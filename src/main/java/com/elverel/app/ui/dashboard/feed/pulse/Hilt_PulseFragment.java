/*
 * Binds a view-binding fragment to a Hilt fragment component. The first attach wraps the host
 * context, and the wrapper backs getContext() and the inflater clone in onGetLayoutInflater().
 * That attach also passes the fragment to the component, with a flag limiting this to one call.
 * The component manager is created lazily under componentLock, and default view models are
 * resolved through Hilt's fragment factory.
 */
package com.elverel.app.ui.dashboard.feed.pulse;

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

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import pulse.callback.PulseFragmentCallback;

import dagger.hilt.internal.Preconditions;

import kotlin.jvm.functions.Function1;

/**
 * Only PulseFragment survives the cast in inject().
 */
public abstract class Hilt_PulseFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager<Object> {
  /**
   * Volatile so double-checked creation in generatedComponent() publishes the manager safely.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Set before injection, so a repeated attach or a failed injection does not inject again.
   */
  public boolean injected = false;
  public final Object componentLock = new Object();

  public final void initContextWrapper() {
    if (componentContext == null) {
      // Runs only while componentContext is null, so the first host context is the one kept.
      Context delegate = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(delegate, this);
      hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views built from this inflater see the component-aware context.
    return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // The second null test inside the lock prevents creating two managers.
    if(componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
  // Lets getContext() return the wrapper even when there is no host context.
  public boolean hasBaseContext;

  public ContextWrapper componentContext;

    public Hilt_PulseFragment(Function1<? super LayoutInflater, ? extends VB> bindingInflater) {
        super(bindingInflater);
    }

    @Override
    public Context getContext() {
        // No host and hasBaseContext false, the state before any attach, gives null.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this , super.getDefaultViewModelProviderFactory());
    }


  // Injects the fragment's members through the generated component, only once.
  public void inject() {
    if (!injected) {
      // The component must implement PulseFragmentCallback, or this cast throws.
      injected = true;
      ((PulseFragmentCallback) generatedComponent()).onPulseFragment((PulseFragment) this);
    }
  }

  /** @noinspection deprecation */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Throws IllegalStateException if an earlier attach left a wrapper for another activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // When both overloads run for one attach, the injected flag makes this call a no-op.
        inject();
    }
}
