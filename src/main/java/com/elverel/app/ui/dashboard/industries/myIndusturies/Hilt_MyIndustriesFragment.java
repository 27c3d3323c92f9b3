/*
 * Makes a view-binding fragment injectable by Hilt. On attach it builds a Hilt context wrapper
 * around the host context, lazily creates a fragment component, and injects the concrete
 * MyIndustriesFragment through MyIndustriesFragmentComponent once. The instance keeps the wrapper,
 * the component manager and the injected flag. The attach callbacks, getContext, the inflater
 * override and the view-model factory override all reuse them, so injection and view lookups
 * resolve against one component.
 */
package com.elverel.app.ui.dashboard.industries.myIndusturies;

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

import myindustries.MyIndustriesFragmentComponent;

public abstract class Hilt_MyIndustriesFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager<Object> {

    /**
     * Null until the first initContext call; afterwards it is returned by getContext in place of
     * the raw host context.
     */
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_MyIndustriesFragment(Function1<? super LayoutInflater, ? extends VB> f) {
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
        // Reached only after the manager is set, either by this thread or, as the volatile field
        // guarantees, by another.
        return componentManager.generatedComponent();
    }

    public final void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    public boolean disableGetContextFix;
    @Override public Context getContext() {
        // With no host context and the fix flag not disabled, callers get null rather than a
        // wrapper over a missing context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater onto a component-aware wrapper lets the views it inflates reach
        // this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Rejects a second attach to a different activity by throwing IllegalStateException; a
        // null wrapper means this is the first attach, so the check passes.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    public void inject() {
        if (!injected) {
            // Flag set before injecting, so a nested or repeated attach callback does not inject
            // twice.
            injected = true;
            ((MyIndustriesFragmentComponent) generatedComponent()).injectMyIndustriesFragment(((MyIndustriesFragment) this));
        }
    }

    @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default one so that view models requested without an
        // explicit factory can be injected.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
