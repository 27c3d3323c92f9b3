package app.di;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

/**
 * Keeps only the app component. The appUtils argument is ignored.
 */
public final class ServiceComponentBuilder implements ActivityRetainedComponentBuilder {
    public final AppComponent singletonComponent;

    public ServiceComponentBuilder(AppComponent appComponent, Object appUtils) {
        this.singletonComponent = appComponent;
    }

    // The activity-retained component (ActivityRetainedComponentImpl) enters the build with the
    // screens (issue 6); until then no activity asks for it.
    @Override
    public ActivityRetainedComponent build() {
        throw new UnsupportedOperationException("ActivityRetainedComponentImpl is not in the build yet");
    }
}
