package app.di;

import app.util.AppUtils;

import components.ServiceComponentBuilderContract;

/**
 * Keeps only the app component. The appUtils argument is ignored.
 */
public final class ServiceComponentBuilder implements ServiceComponentBuilderContract {
    public final AppComponent singletonComponent;

    public ServiceComponentBuilder(AppComponent appComponent, AppUtils appUtils) {
        this.singletonComponent = appComponent;
    }
}
