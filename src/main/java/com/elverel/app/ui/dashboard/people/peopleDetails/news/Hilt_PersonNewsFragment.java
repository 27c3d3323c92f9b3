/*
 * Supplies Hilt injection for the person news fragment. A FragmentComponentManager, created on
 * first use under a lock, provides the component; a context wrapper built at attach replaces the
 * host context for getContext and for the layout inflater, and ViewModels default to Hilt's
 * factory. Each attach path sets up the wrapper and then injects the PersonNewsFragment subclass
 * through IndustryFragmentCallback, only on the first attach.
 */
package com.elverel.app.ui.dashboard.people.peopleDetails.news;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import com.elverel.app.ui.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.jvm.functions.Function1;

import industry.IndustryFragmentCallback;


public abstract class Hilt_PersonNewsFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * False until the first attach; injectOnce flips it and never resets it, so one instance is
     * injected once.
     */
    public boolean injected = false;
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            // Built from super.getContext() because this class's own getContext override would
            // call back into this method.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public Hilt_PersonNewsFragment(Function1<? super LayoutInflater, ? extends VB> bindingInflater) {
        super(bindingInflater);
    }

    @Override
    public Context getContext() {
        // A detached fragment yields null unless the fix flag read at the first attach says to
        // keep returning the cached wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Clones the base inflater so views are inflated with the fragment's component context
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory, so ViewModels without Hilt bindings still come from the
        // default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // Both overloads may run during one attach, so this check accepts a wrapper built for the
        // same activity and rejects only a change of activity.
        dagger.hilt.internal.Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectOnce();
    }

    public void injectOnce() {
        // Only PersonNewsFragment can satisfy the cast below; any other subclass throws
        // ClassCastException at first attach.
        if (!injected) {
            injected = true;
            ((IndustryFragmentCallback) generatedComponent())
                    .injectPersonNewsFragment((PersonNewsFragment) this);
        }
    }
}
