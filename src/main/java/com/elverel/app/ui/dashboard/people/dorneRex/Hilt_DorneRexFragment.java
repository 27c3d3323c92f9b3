/*
 * Connects the fragment to Hilt. generatedComponent lazily creates the FragmentComponentManager,
 * guarded by componentLock. Both onAttach overloads call initContextWrapper and then
 * injectFragment, so the wrapper exists before injection. getContext and onGetLayoutInflater
 * expose the wrapper instead of the host context. The default view model factory comes from Hilt,
 * built on the superclass factory.
 */
package com.elverel.app.ui.dashboard.people.dorneRex;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.dornerex.ui.DorneRexFragmentCallback;

import com.elverel.app.ui.base.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import kotlin.jvm.functions.Function1;

import dagger.hilt.internal.Preconditions;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base for DorneRexFragment. It wraps the fragment's context and inflater in a fragment-scoped
 * wrapper and injects the fragment on its first attach.
 */
public abstract class Hilt_DorneRexFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager<Object> {
    /**
     * Null until the first generatedComponent call. It is volatile so the unlocked read sees a
     * complete manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the component call, so a second attach skips injecting again.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The lock is taken only while the manager is still null, and the
        // inner check keeps the manager unique.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public ContextWrapper contextWrapper;

    /**
     * Receives the library flag that disables the getContext fix. When it is true, getContext
     * keeps returning the wrapper after super.getContext becomes null.
     */
    public boolean hasInitialContext;

    public Hilt_DorneRexFragment(Function1<? super LayoutInflater, ? extends VB> bindingInflater) {
        super(bindingInflater);
    }

    @Override
    public Context getContext() {
        // No host context and the flag off returns null, matching an unattached fragment.
        if (super.getContext() == null && !hasInitialContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = contextWrapper;
        // A wrapper left from an earlier attach must resolve to the activity now passed in. If it
        // does not, the state check throws.
        Preconditions.checkState(
                wrappedContext == null
                        || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Created once, wrapping the raw host context. Later calls leave it unchanged.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasInitialContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Injects this fragment through the generated component, only once.
     */
    public void injectFragment() {
        if (!injected) {
            // this is cast to DorneRexFragment and the component to DorneRexFragmentCallback, so
            // only that subclass avoids a ClassCastException.
            injected = true;
            ((DorneRexFragmentCallback) generatedComponent()).handle((DorneRexFragment) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflation through the clone gives views the fragment wrapper as their context rather
        // than the host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is built over the superclass default. View models the component provides
        // come from the component, and the rest fall back to the default.
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

}
