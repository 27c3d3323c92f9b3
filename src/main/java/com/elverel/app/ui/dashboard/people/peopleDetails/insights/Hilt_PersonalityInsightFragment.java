/*
 * Hilt base for the personality insight fragment: it owns a lazily built FragmentComponentManager,
 * a cached context wrapper and an injected flag, and uses them so that context lookups, layout
 * inflation and default ViewModel creation all go through the fragment's component. The expected
 * order is attach, which creates the wrapper, then injectOnce, which hands the
 * PersonalityInsightFragment subclass to PersonalityInsightCallback once.
 */
package com.elverel.app.ui.dashboard.people.peopleDetails.insights;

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

import app.dashboard.social.PersonalityInsightCallback;

import kotlin.jvm.functions.Function1;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_PersonalityInsightFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Read without the lock on the fast path, so it must be volatile for the double-checked
     * creation below to publish a complete object.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Second check under the lock: a thread that waited here finds the manager another
                // thread just created and reuses it.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public Hilt_PersonalityInsightFragment(Function1<? super LayoutInflater, ? extends VB> bindingInflater) {
        super(bindingInflater);
    }

    @Override
    public Context getContext() {
        // Returning null here keeps the usual Fragment rule that getContext is null when not
        // attached, instead of handing back a stale wrapper.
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
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // Reattaching to a different activity fails fast, because the cached wrapper would still
        // point at the old activity.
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
        // Setting the flag before injecting means a repeated attach does nothing; only the
        // PersonalityInsightFragment subclass can pass the cast below.
        if (!injected) {
            injected = true;
            ((PersonalityInsightCallback) generatedComponent())
                    .onPersonalityInsightFragment((PersonalityInsightFragment) this);
        }
    }
}
