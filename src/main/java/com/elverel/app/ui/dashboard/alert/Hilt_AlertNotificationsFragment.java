/*
 * Adds Hilt injection to the alert notifications fragment through BaseFragment. Attaching sets up
 * a single host-context wrapper, then has the lazily built component inject the instance via
 * AlertNotificationsFragmentInjector. The wrapper is what getContext returns, and the inflater is
 * cloned into a Hilt wrapper of its own. ViewModels come from Hilt's fragment factory wrapped
 * around the inherited one. Both onAttach overloads share the same idempotent setup, so attaching
 * twice does not repeat it.
 */
package com.elverel.app.ui.dashboard.alert;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import alert.ui.AlertNotificationsFragmentInjector;

import com.elverel.app.ui.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import kotlin.jvm.functions.Function1;

public abstract class Hilt_AlertNotificationsFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    /**
     * Guards inject so that the component's injection runs only once per instance.
     */
    public boolean injected;

    public final void initializeComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The returned inflater is a clone bound to a Hilt wrapper, so the superclass inflater
        // itself is left as it was.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Double-checked locking: the second null test under the lock ensures exactly one
                // manager even if two threads pass the first test together.
                if (componentManager == null) componentManager = new FragmentComponentManager(this);
            }
        }
        return componentManager.generatedComponent();
    }

    public Hilt_AlertNotificationsFragment(Function1<? super LayoutInflater, ? extends VB> function1) {
        super(function1);
        // The lock is created in the constructor because generatedComponent may synchronize on it
        // from the first later call.
        componentManagerLock = new Object();
        injected = false;
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) return null;
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() { return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory()); }

    public void inject() {
        if (!injected) {
            // The flag flips before the injection call, so a nested call made while injecting does
            // nothing.
            injected = true;
            ((AlertNotificationsFragmentInjector)generatedComponent()).injectAlertNotificationsFragment((AlertNotificationsFragment)this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper from an earlier attach must belong to this same activity, or checkState throws
        // IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }
}
