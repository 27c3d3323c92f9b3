/*
 * Gives a fragment Hilt's context wrapper and component so its fields can be injected, here
 * through PeopleNotesVisitor.injectCareerFragment on the concrete CareerFragment. The sequence is:
 * attach, build the wrapper from the base context, then inject once. Later getContext calls reuse
 * that same wrapper. The component is built lazily on first request.
 */
package com.elverel.app.ui.dashboard.people.peopleDetails.personalDetails;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import personnotes.PeopleNotesVisitor;

import com.elverel.app.ui.base.BaseFragment;

public abstract class Hilt_CareerFragment<VB extends androidx.viewbinding.ViewBinding> extends BaseFragment<VB> implements dagger.hilt.internal.GeneratedComponentManager {

    public ContextWrapper contextWrapper;

    // When set, getContext() returns the wrapper even if the base context is gone
    public boolean wrapWithoutBaseContext;

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Only inject() reads or sets this flag; once true it stays true for this fragment object.
     */
    public boolean injected = false;

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            // The wrapper ties the base context to this fragment so Hilt can reach the fragment's
            // component through it.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.wrapWithoutBaseContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // This wrapper is built from the inflater, separate from contextWrapper, so inflation does
        // not depend on initContextWrapper having run.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Delegates to the manager, which creates and holds the fragment-level component.
        return this.componentManager.generatedComponent();
    }

    public Hilt_CareerFragment(kotlin.jvm.functions.Function1<? super LayoutInflater, ? extends VB> bindingInflater) {
        super(bindingInflater);
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        if (super.getContext() == null && !this.wrapWithoutBaseContext) {
            return null;
        }
        // Reached when a base context exists or the flag is set; the wrapper is built here if
        // onAttach has not built it yet.
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            // The first call flips the flag and injects; each later call, such as the second
            // onAttach overload, skips straight past.
            this.injected = true;
            ((PeopleNotesVisitor) generatedComponent()).injectCareerFragment((CareerFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Example: a retained fragment first attached to activity A and then to B finds A through
        // its old wrapper, and checkState throws.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }
}
