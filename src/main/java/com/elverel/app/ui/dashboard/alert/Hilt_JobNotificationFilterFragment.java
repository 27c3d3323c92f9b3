/*
 * Adds Hilt injection to the job notification filter fragment on top of BaseFragment. On attach it
 * wraps the host context once and then lets the lazily created component inject the instance via
 * JobNotificationFilterFragmentInjector. Afterwards getContext returns that wrapper, layout
 * inflation uses a Hilt-wrapped inflater, and ViewModels are built by Hilt's fragment factory.
 * Setup is guarded by a null check and an injected flag, so a second onAttach leaves the existing
 * state untouched.
 */
package com.elverel.app.ui.dashboard.alert;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import alert.ui.JobNotificationFilterFragmentInjector;

import com.elverel.app.ui.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import kotlin.jvm.functions.Function1;

public abstract class Hilt_JobNotificationFilterFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * Read alongside the wrapper; when true, getContext keeps returning the cached wrapper after
     * the host context is gone instead of null.
     */
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    public boolean injected;

    public final void initializeComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Reads the raw context via super so this class's own getContext, which calls back
            // here, is not re-entered.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Locks only while the manager is still null; once it is set, later calls return
                // without synchronizing.
                if (componentManager == null) componentManager = new FragmentComponentManager(this);
            }
        }
        return componentManager.generatedComponent();
    }

    public Hilt_JobNotificationFilterFragment(Function1<? super LayoutInflater, ? extends VB> function1) {
        super(function1);
        componentManagerLock = new Object();
        injected = false;
    }

    @Override
    public Context getContext() {
        // A null host context normally yields null here, matching a fragment that is not attached.
        if (super.getContext() == null && !disableGetContextFix) return null;
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() { return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory()); }

    public void inject() {
        // Checking the flag first keeps a second attach from injecting fields again.
        if (!injected) {
            injected = true;
            ((JobNotificationFilterFragmentInjector)generatedComponent()).injectJobNotificationFilterFragment((JobNotificationFilterFragment)this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Throws IllegalStateException when the cached wrapper's activity differs from the one now
        // attaching.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Same setup as the Activity overload; both steps are no-ops when they already ran for
        // this instance.
        inject();
    }
}
