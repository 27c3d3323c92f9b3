/*
 * Adds Hilt injection to a view-binding fragment. Attaching wraps the host context and triggers a
 * one-time injection through IndustriesFragmentComponent. The component is created the first time
 * generatedComponent is called and is then shared. The same context wrapper backs getContext, and
 * a component-aware wrapper backs the layout inflater. The default view-model factory is routed
 * through Hilt so injected view models resolve against this fragment.
 */
package com.elverel.app.ui.dashboard.industries;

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

import industries.IndustriesFragmentComponent;

import kotlin.jvm.functions.Function1;

public abstract class Hilt_IndustriesFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    /**
     * Held only while the manager is first created in generatedComponent; later calls read the
     * volatile field without locking.
     */
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_IndustriesFragment(Function1<? super LayoutInflater, ? extends VB> f) {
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
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The fix flag is read from the same raw context at the same moment, so it is settled
            // at first initialisation and never refreshed.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    public boolean disableGetContextFix;
    @Override public Context getContext() {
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
        // Passes on the first attach, when there is no wrapper yet, or when the existing wrapper
        // still resolves to the same activity; otherwise it throws with the retained-fragment
        // message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // Both steps are idempotent, so calling them from both attach overloads in one attach runs
        // each only once.
        inject();
    }

    /**
     * Casts the shared component to IndustriesFragmentComponent and passes this as
     * IndustriesFragment; both casts fail with ClassCastException if the component or the subclass
     * is of another type.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((IndustriesFragmentComponent) generatedComponent()).injectIndustriesFragment(((IndustriesFragment) this));
        }
    }

    @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
