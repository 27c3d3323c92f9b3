/*
 * Wires a view-binding fragment into Hilt. Attaching the fragment creates a wrapper around the
 * host context and, on first need, a fragment component. It then injects the concrete
 * IndustrySocialFragment via IndustrySocialFragmentInjector, once per instance. The per-instance
 * wrapper, component manager and injected flag are reused by getContext, the inflater override and
 * the view-model factory override, so all of them resolve through one component.
 */
package com.elverel.app.ui.dashboard.industries.newsSocialFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.Preconditions;

import com.elverel.app.ui.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.jvm.functions.Function1;

import welvivo.IndustrySocialFragmentInjector;

public abstract class Hilt_IndustrySocialFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager<Object> {

  public ContextWrapper contextWrapper;
  /**
   * Volatile so that a thread reading a non-null value outside the lock also sees the fully built
   * manager.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentManagerLock = new Object();
  public boolean injected = false;

  public Hilt_IndustrySocialFragment(Function1<? super LayoutInflater, ? extends VB> f) {
      super(f);
  }

  @Override public final Object generatedComponent() {
    // Creates the component manager once, guarded by double-checked locking.
    if (componentManager == null) {
        synchronized (componentManagerLock) {
            if (componentManager == null) {
                componentManager = new FragmentComponentManager(this);
            }
        }
    }
    return componentManager.generatedComponent();
  }

  public final void initContext() {
    if (contextWrapper == null) {
      // The first context seen is wrapped and kept; later calls change nothing while the wrapper
      // is set.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
  public boolean disableGetContextFix;
  @Override public Context getContext() {
    // While detached this returns null unless the fix flag, read during initContext, says the fix
    // is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override public void onAttach(Activity activity) {
    super.onAttach(activity);
      ContextWrapper wrapper = contextWrapper;
      // Passes on the first attach or on a reattach to the same activity, and throws
      // IllegalStateException otherwise.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
              "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initContext();
      inject();
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    // Both calls guard against repeats, so running them from both attach overloads does the work
    // once.
    inject();
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((IndustrySocialFragmentInjector) generatedComponent()).inject(((IndustrySocialFragment) this));
    }
  }

    @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory with Hilt's fragment factory so default-created view models
        // can get injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
