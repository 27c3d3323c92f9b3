/*
 * Supplies a lazily created Hilt activity component and runs one-time field injection of
 * CustomActivity through it. The constructor adds a CustomActivityContextListener, which sets
 * injected and then casts generatedComponent() to CustomActivityInjector to inject. View-model
 * creation goes through Hilt's factory, which wraps the factory inherited from the superclass.
 */
package app.ui.clicks;

import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseBindingActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class CustomActivityBase<VB extends androidx.viewbinding.ViewBinding> extends BaseBindingActivity<VB> implements
        dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Volatile so the unlocked null check in generatedComponent() sees a fully built manager. The lock object below
     * guards its creation.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    /**
     * Set by the context listener before it injects, so later context-available callbacks leave
     * the activity alone.
     */
    public boolean injected = false;

    public CustomActivityBase(
            kotlin.jvm.functions.Function1<? super LayoutInflater, ? extends VB> bindingInflater
    ) {
        super(bindingInflater);
        // Added while no context exists yet, so the listener fires when the context first becomes
        // available.
        addOnContextAvailableListener(new CustomActivityContextListener(this));
    }

    // Lazily creates the component manager using double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            Object object = this.componentManagerLock;
            synchronized (object) {
                // Rechecked under the lock so that concurrent first callers create a single
                // manager between them.
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        // Each call after the first returns the existing manager's component.
        return this.componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt serves the view models it knows about, and the inherited factory handles the rest.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
                this,super.getDefaultViewModelProviderFactory()
        );
    }
}
