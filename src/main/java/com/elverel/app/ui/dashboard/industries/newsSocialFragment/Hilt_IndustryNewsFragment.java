/*
 * Gives a view-binding fragment Hilt injection. On attach it wraps the host context and creates
 * the fragment component on first use. It then calls inject on IndustryNewsFragmentInjector with
 * the concrete IndustryNewsFragment, once per instance. The wrapper, component manager and
 * injected flag are shared per-instance state. The attach callbacks, getContext, the layout
 * inflater and the default view-model factory all read that state.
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

import welvivo.IndustryNewsFragmentInjector;

public abstract class Hilt_IndustryNewsFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager<Object> {

  public ContextWrapper contextWrapper;
  public volatile FragmentComponentManager componentManager;
  /**
   * Guards the one-time creation of the component manager; it is final so every thread locks on
   * the same object.
   */
  public final Object componentManagerLock = new Object();
  public boolean injected = false;

  public Hilt_IndustryNewsFragment(Function1<? super LayoutInflater, ? extends VB> f) {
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
      // Created only while no wrapper exists, so repeated attach callbacks reuse the first one.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
  public boolean disableGetContextFix;
  @Override public Context getContext() {
    // Returns null before attach when the fix is in effect; once initContext has run with the fix
    // disabled, the wrapper is returned instead.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Inflated views get a context that can reach this fragment's component, not only the
    // activity's.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override public void onAttach(Activity activity) {
    super.onAttach(activity);
      ContextWrapper wrapper = contextWrapper;
      // Throws IllegalStateException if an existing wrapper belongs to another activity, which
      // signals a fragment instance reused across hosts.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) ==
              activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initContext();
      inject();
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // Repeating initContext and inject here is harmless because both return early once done.
    initContext();
    inject();
  }

  public void inject() {
    if (!injected) {
      // Marked before the component call, so later attach callbacks skip injection even if this
      // one is still running.
      injected = true;
      ((IndustryNewsFragmentInjector) generatedComponent()).inject(((IndustryNewsFragment) this));
    }
  }

    @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
