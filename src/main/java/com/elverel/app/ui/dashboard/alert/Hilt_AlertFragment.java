/*
 * Adds Hilt injection to the alert fragment through BaseFragment. Attaching creates one wrapper
 * around the host context and then injects the instance via AlertFragmentInjector. The component
 * behind that is built lazily under a lock. Callers of getContext receive the wrapper rather than
 * the raw host context, and inflated views get a Hilt-wrapped inflater. The default ViewModel
 * factory is routed through Hilt's fragment factory.
 */
package com.elverel.app.ui.dashboard.alert;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import alert.ui.AlertFragmentInjector;

import androidx.viewbinding.ViewBinding;

import com.elverel.app.ui.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import kotlin.jvm.functions.Function1;

public abstract class Hilt_AlertFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager<Object> {
    /**
     * Built once from the host context, on the first attach or getContext call, and reused
     * afterwards; it is still null before attach.
     */
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    public boolean injected;

    public final void initializeComponentContext() {
        if (contextWrapper == null) {
            // Uses super.getContext() because this class's getContext calls back into this method
            // and would recurse.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The clone carries a Hilt wrapper around the inflater, so views inflated for this
        // fragment see a context that reaches its component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) componentManager = new FragmentComponentManager(this);
            }
        }
        // Each call after the first reuses the same manager, so all lookups share one component.
        return componentManager.generatedComponent();
    }

    public Hilt_AlertFragment(Function1<? super LayoutInflater, ? extends VB> function1) {
        super(function1);
        componentManagerLock = new Object();
        injected = false;
    }

    @Override
    public Context getContext() {
        // Before attach, super.getContext() is null and this returns null unless the fix is
        // disabled.
        if (super.getContext() == null && !disableGetContextFix) return null;
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() { return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory()); }

    public void inject() {
        if (!injected) {
            injected = true;
            ((AlertFragmentInjector)generatedComponent()).injectAlertFragment((AlertFragment)this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails with IllegalStateException if this instance was attached before to another
        // activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // When both overloads run for one attach, the second pass finds the wrapper set and
        // injected true and does nothing.
        inject();
    }
}
