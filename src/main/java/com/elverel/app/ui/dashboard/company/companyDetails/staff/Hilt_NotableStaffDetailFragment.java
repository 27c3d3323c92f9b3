/*
 * Brings the notable staff detail fragment into Hilt dependency injection through a
 * FragmentComponentManager. On attach, the base context is wrapped once into componentContext, and
 * injectFragment hands the fragment to the lazily created component via SocialFeedListener.
 * getContext and the layout inflater return that wrapper, and the default ViewModel factory is
 * layered over the component.
 */
package com.elverel.app.ui.dashboard.company.companyDetails.staff;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import com.elverel.app.ui.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import socialfeed.SocialFeedListener;

import kotlin.jvm.functions.Function1;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_NotableStaffDetailFragment<VB extends ViewBinding> extends BaseFragment<VB>
    implements GeneratedComponentManager<Object> {
  public ContextWrapper componentContext;

  /**
   * True only when FragmentGetContextFix reports the fix disabled for the base context. It is
   * assigned together with componentContext and never reset here.
   */
  public boolean hasHiltContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Restricts injectFragment to one effective run for each instance.
   */
  public boolean injected = false;

  @Override
  public Context getContext() {
    // Null is returned only while there is no base context and the flag is false, as before the
    // first attach. The flag turns true only after the wrapper exists, so the wrapper can outlive
    // detach.
    if (super.getContext() == null && !hasHiltContext) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  public final void ensureComponentContext() {
    // Created on the first call only and then kept, which is why onAttach(Activity) checks that
    // the wrapper's activity still matches.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater's wrapper ties inflated views to this fragment's context rather than
    // only to the activity's.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Component manager is created lazily with double-checked locking.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    // Since componentManager is volatile, the unsynchronized check sees either null or a complete
    // manager, and all calls share its component.
    return componentManager.generatedComponent();
  }

  public Hilt_NotableStaffDetailFragment(Function1<? super LayoutInflater, ? extends VB> bindingInflater) {
    super(bindingInflater);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Puts Hilt's fragment factory in front of the superclass default for ViewModels requested
    // without an explicit factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // A wrapper surviving from an earlier attach must map to this activity, or checkState throws,
    // because the cached context would still name the previous host.
    Preconditions.checkState(contextWrapper == null
          || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectFragment();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    // Both overloads invoke injectFragment; because of the injected flag, only the first
    // invocation injects.
    injectFragment();
  }

  public void injectFragment() {
    if (!injected) {
      // Marked before calling the component, so a nested attach during injection returns at once.
      injected = true;
      SocialFeedListener callback = (SocialFeedListener) generatedComponent();
      // Throws ClassCastException unless this instance is a NotableStaffDetailFragment, the type
      // that injectNotableStaffDetailFragment takes.
      NotableStaffDetailFragment fragment = (NotableStaffDetailFragment) this;
      callback.injectNotableStaffDetailFragment(fragment);
    }
  }
}
