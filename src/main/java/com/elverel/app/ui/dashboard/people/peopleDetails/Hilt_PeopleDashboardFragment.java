/*
 * Gives the people dashboard fragment its Hilt wiring: generatedComponent lazily creates one
 * FragmentComponentManager per instance, initComponentContext caches a context wrapper tied to
 * that manager, and getContext, onGetLayoutInflater and the default ViewModel factory all route
 * through it. Attach runs wrapper setup first and then a single injection through
 * PersonalityInsightVisitor into the PeopleDashboardFragment subclass.
 */
package com.elverel.app.ui.dashboard.people.peopleDetails;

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

import personality.PersonalityInsightVisitor;

import kotlin.jvm.functions.Function1;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_PeopleDashboardFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Guards injectOnce and stays true for the life of the instance, so reattaching the same
     * fragment never injects a second time.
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
        // The wrapper and the fix flag are computed once, from the host context present at that
        // moment, and reused on every later call.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public Hilt_PeopleDashboardFragment(Function1<? super LayoutInflater, ? extends VB> bindingInflater) {
        super(bindingInflater);
    }

    @Override
    public Context getContext() {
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
        // The wrapper is built around the base inflater rather than the fragment's context, and
        // cloning leaves the base inflater itself unchanged.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is consulted for ViewModels, with the superclass factory passed along as
        // its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // A first attach has no wrapper and always passes; a repeat attach must come from the same
        // activity the cached wrapper resolves to.
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        if (!injected) {
            // Casting this to PeopleDashboardFragment ties the class to that one subclass;
            // injection is skipped on every attach after the first.
            injected = true;
            ((PersonalityInsightVisitor) generatedComponent())
                    .injectPeopleDashboardFragment((PeopleDashboardFragment) this);
        }
    }
}
