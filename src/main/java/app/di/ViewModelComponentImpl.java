/*
 * Builder for a view-model-scoped component. savedStateHandle(...) must be called before build(),
 * which combines the handle with the app and activity-retained components. The AppUtils argument
 * is not kept.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import app.util.AppUtils;


public final class ViewModelComponentImpl implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public SavedStateHandle savedStateHandle;
    public final AppComponent singletonComponent;

    public ViewModelComponentImpl(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl, AppUtils appUtils) {
        this.singletonComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponentImpl;
    }

    @Override
    public ViewModelComponentImpl savedStateHandle(SavedStateHandle handle) {
        // Each call replaces the previous handle, so a reused builder builds with the most recent
        // one. A null handle is rejected with a NullPointerException.
        this.savedStateHandle = dagger.internal.Preconditions.checkNotNull(handle);
        return this;
    }

    @Override
    public ViewModelComponent build() {
        dagger.internal.Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        return new ViewModelComponent(singletonComponent, activityRetainedComponent, savedStateHandle, null);
    }
}
