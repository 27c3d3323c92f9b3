/*
 * Gives SearchResultsFragment Hilt injection on top of BaseFragment with a view binding. The first
 * attach builds a context wrapper from the host context. It then obtains the component from a
 * FragmentComponentManager created once under a lock, and passes the fragment to
 * SearchResultsListener. The wrapper is then returned from getContext and used by the cloned
 * layout inflater, and the default view-model factory goes through the fragment's component. The
 * injected flag keeps injection to a single run per instance.
 */
package com.elverel.app.ui.dashboard.search;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elverel.app.ui.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import app.ui.search.SearchResultsListener;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function1;

public abstract class Hilt_SearchResultsFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public boolean disableContextCheck;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void initContextWrapper() {
        if (componentContext == null) {
            // This depends on super.onAttach having run, so that super.getContext() is non-null.
            // Once componentContext is set, later calls leave both fields untouched.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableContextCheck = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The wrapper given to the cloned inflater ties views inflated for this fragment to its
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The manager is built lazily with double-checked locking. The field is volatile so that a
        // manager published by one thread is fully seen by others.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public Hilt_SearchResultsFragment(Function1<? super LayoutInflater, ? extends VB> bindingInflater) {
        super(bindingInflater);
    }

    @Override
    public Context getContext() {
        // A detached fragment reports null unless the context-check fix is disabled, in which case
        // the wrapper from the last attach comes back.
        if (super.getContext() == null && !disableContextCheck) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void injectIfNeeded() {
        // The flag flips before injection so that a second attach path does nothing. The cast to
        // SearchResultsFragment limits injection to that class.
        if (!injected) {
            injected = true;
            ((SearchResultsListener) generatedComponent()).handleSearchResults(((SearchResultsFragment) this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // This rejects reattachment to a different activity while an earlier wrapper still exists,
        // which would leave the fragment holding the wrong host.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }
}
