package app.di;

import app.util.AppUtils;

/**
 * Keeps only the app component. The appUtils argument is ignored. AppComponent hands it out as the
 * builder of the activity-retained component.
 */
public final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    public final AppComponent singletonComponent;

    public ServiceComponentBuilder(AppComponent appComponent, AppUtils appUtils) {
        this.singletonComponent = appComponent;
    }

    @Override
    public ActivityRetainedComponentImpl build() {
        return new ActivityRetainedComponentImpl(singletonComponent, null);
    }
}
