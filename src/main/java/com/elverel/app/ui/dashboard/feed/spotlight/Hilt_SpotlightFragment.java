/*
 * Connects a view-binding fragment to Hilt. When attached, it wraps the host context, creates a
 * fragment component lazily, and passes the concrete SpotlightFragment to injectSpotlightFragment
 * on the SpotlightFragmentComponent. The context wrapper, the component manager and the injected
 * flag live on the instance. The attach callbacks, getContext, the inflater hook and the
 * view-model factory hook all use them, so every path sees the same component.
 */
package com.elverel.app.ui.dashboard.feed.spotlight;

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
import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.jvm.functions.Function1;

import app.spotlight.SpotlightFragmentComponent;

public abstract class Hilt_SpotlightFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Stays true for the life of the instance, so injection runs on the first attach only and
     * never on a later reattach.
     */
    public boolean injected = false;

    public Hilt_SpotlightFragment(Function1<? super LayoutInflater, ? extends VB> f) {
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
            // Built once from the raw superclass context; while a wrapper exists initContext does
            // nothing, so the first host's wrapper is kept.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    public boolean disableGetContextFix;
    @Override public Context getContext() {
        // Returns null while detached unless the fix flag is disabled; the flag stays false until
        // initContext first runs.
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
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        // initContext and inject both guard against repeats, so if both attach overloads fire for
        // one attach the work happens only once.
        initContext();
        inject();
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((SpotlightFragmentComponent) generatedComponent()).injectSpotlightFragment(((SpotlightFragment) this));
        }
    }

    @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory with Hilt's fragment factory so view models made through
        // the default factory can receive injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
