/*
 * Base fragment that gives FavoriteFragment its Hilt injection and context handling. The first
 * attach creates a context wrapper tied to this fragment, then injects once through the component
 * cast to FavoriteFragmentListener and its onFavoriteRequested method. The component manager is
 * built on first use and shared by every later call. getContext, the layout inflater and the
 * default ViewModel factory all go through Hilt instead of the plain fragment versions, so views
 * and view models see the wrapped context.
 */
package com.elverel.app.ui.favorite;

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
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.favorite.FavoriteFragmentListener;

import dagger.hilt.internal.GeneratedComponentManager;



import kotlin.jvm.functions.Function1;

public abstract class Hilt_FavoriteFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_FavoriteFragment(Function1<? super LayoutInflater, ? extends VB> bindingInflater) {
        super(bindingInflater);
    }

    /**
     * The manager is created at most once even under concurrent calls: volatile plus the re-check
     * inside the lock means a second thread waiting on componentLock finds it already built.
     */
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Holds only while the wrapper is null or belongs to the same activity, so reusing this
        // fragment under a new activity fails here.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    public ContextWrapper contextWrapper;
    /**
     * Computed once from the context present when the wrapper is made, and decides whether
     * getContext may return the wrapper once the host context is gone.
     */
    public boolean contextReady;

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Example: detached with contextReady false gives null; with contextReady true the stored
        // wrapper comes back, because initContextWrapper does nothing once a wrapper exists.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void injectIfNeeded() {
        if (this.injected) {
            return;
        }
        // Marking injected first makes later onAttach calls skip injection; a subclass other than
        // FavoriteFragment fails the cast.
        this.injected = true;
        ((FavoriteFragmentListener) generatedComponent()).onFavoriteRequested((FavoriteFragment) this);
    }
}
