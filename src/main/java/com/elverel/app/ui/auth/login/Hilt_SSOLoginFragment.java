/*
 * Injects SSOLoginFragment through Hilt. Attach first builds a context wrapper from the host
 * context, then inject casts the lazily created component to SsoLoginFragmentCallback and calls
 * bindSsoFragment once. The wrapper is what getContext returns and what the cloned layout inflater
 * uses, and the default view-model factory is routed through Hilt, so everything the fragment
 * creates uses one component.
 */
package com.elverel.app.ui.auth.login;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.click.SsoLoginFragmentCallback;

import com.elverel.app.ui.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import kotlin.jvm.functions.Function1;

/**
 * Base for SSOLoginFragment that builds its fragment component lazily and injects its members once,
 * on first attach.
 */
public abstract class Hilt_SSOLoginFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards only the creation of the component manager; reads of it stay lock-free.
     */
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_SSOLoginFragment(Function1<? super LayoutInflater, ? extends VB> bindingInflater) {
        super(bindingInflater);
    }

    private void initializeComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Evaluated once, beside the wrapper, because the enclosing null check skips the block
            // afterwards.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get the wrapped context instead of the plain one from
        // the parent inflater.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Second null check under the lock, so two threads that both saw null still create
                // only one manager.
                if (componentManager == null) componentManager = new FragmentComponentManager(this);
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null once detached, unless the fix is disabled.
        if (super.getContext() == null && !disableGetContextFix) return null;
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // Flag first, then bindSsoFragment, so any repeated attach returns here without
            // binding again.
            injected = true;
            ((SsoLoginFragmentCallback) generatedComponent()).bindSsoFragment((SSOLoginFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Ties the fragment to one activity: a stored wrapper whose activity differs from the new
        // one fails the check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
