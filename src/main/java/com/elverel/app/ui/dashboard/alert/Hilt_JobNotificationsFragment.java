/*
 * Adds Hilt injection to the job notifications fragment on top of BaseFragment. On its first
 * attach it creates a wrapper around the host context and injects the instance through
 * JobNotificationsFragmentInjector, whose component is made lazily and only once. getContext then
 * returns the wrapper, the inflater is cloned into a Hilt wrapper, and ViewModels go through
 * Hilt's fragment factory. Repeated attach calls reuse the wrapper and skip injection.
 */
package com.elverel.app.ui.dashboard.alert;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import alert.ui.JobNotificationsFragmentInjector;

import com.elverel.app.ui.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import kotlin.jvm.functions.Function1;

public abstract class Hilt_JobNotificationsFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    /**
     * Volatile so a manager assigned inside the lock is seen complete by threads that read it
     * without locking.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    public boolean injected;

    public final void initializeComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Computed once with the wrapper; later attaches do not read the flag again.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this clone get a context that reaches the fragment's Hilt
        // component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The inner null check matters: without it, two threads waiting on the lock would
                // each build a manager.
                if (componentManager == null) componentManager = new FragmentComponentManager(this);
            }
        }
        return componentManager.generatedComponent();
    }

    public Hilt_JobNotificationsFragment(Function1<? super LayoutInflater, ? extends VB> function1) {
        super(function1);
        componentManagerLock = new Object();
        injected = false;
    }

    @Override
    public Context getContext() {
        // Returns null when there is no host context unless the fix is disabled, in which case the
        // cached wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) return null;
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() { return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory()); }

    /**
     * Injection happens at most once per instance, since injected is never reset.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((JobNotificationsFragmentInjector)generatedComponent()).injectJobNotificationsFragment((JobNotificationsFragment)this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Guards against reuse with another activity: a mismatched cached wrapper makes checkState
        // throw IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Runs after the wrapper is set, so getContext already returns it while injection is in
        // progress.
        inject();
    }
}
