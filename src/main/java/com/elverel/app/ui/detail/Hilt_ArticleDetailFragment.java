/*
 * Base fragment that connects ArticleDetailFragment to Hilt dependency injection. On attach it
 * wraps the host context once, then asks the lazily built component, cast to
 * ArticleDetailCallback, to inject the fragment through onDetailFragment. getContext and the
 * layout inflater hand out that wrapped context, and the default ViewModel factory is routed
 * through Hilt's fragment factory. Each onAttach overload calls initContextWrapper before
 * injectIfNeeded so the wrapper exists before injection runs.
 */
package com.elverel.app.ui.detail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.detail.ArticleDetailCallback;

import com.elverel.app.ui.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

import kotlin.jvm.functions.Function1;

public abstract class Hilt_ArticleDetailFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_ArticleDetailFragment(Function1<? super LayoutInflater, ? extends VB> bindingInflater) {
        super(bindingInflater);
    }

    /**
     * Double-checked locking: the volatile field lets later callers skip the lock, and the second
     * null check inside it stops two threads from each building a manager.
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
        // Fails when this instance is reattached to an activity other than the one its wrapper
        // came from; a first attach passes because the wrapper is still null.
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
    public boolean contextReady;

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // After detach super.getContext() is null, so the result is null unless contextReady is
        // true, in which case the existing wrapper is returned; contextReady is only set alongside
        // a wrapper, so no wrapper is built from a null context.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void injectIfNeeded() {
        if (this.injected) {
            return;
        }
        // The flag is set before the component call, so a repeated attach never injects twice; the
        // cast throws ClassCastException if this is not an ArticleDetailFragment.
        this.injected = true;
        ((ArticleDetailCallback) generatedComponent()).onDetailFragment((ArticleDetailFragment) this);
    }
}
