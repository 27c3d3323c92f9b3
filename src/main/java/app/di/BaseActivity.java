/*
 * Abstract type with no body that gathers five activity injector interfaces, Hilt's activity entry
 * points, ActivityComponent and GeneratedComponent, so one implementing object serves all of them.
 */
package app.di;

public abstract class BaseActivity implements app.ui.clicks.AuthActivityInjector,
    app.ui.clicks.CustomActivityInjector, app.ui.clicks.DeepLinkingActivityInjector,
    app.ui.clicks.MainActivityInjector, app.ui.clicks.SplashActivityInjector,
    dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
    dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    dagger.hilt.android.components.ActivityComponent, dagger.hilt.internal.GeneratedComponent {
}
