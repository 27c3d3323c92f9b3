package app.di;

/**
 * Abstract and without members, it gathers the activity injector interfaces into one type for a
 * concrete subclass.
 */
public abstract class BaseActivity implements app.ui.clicks.AuthActivityInjector,
    app.ui.clicks.CustomActivityInjector, app.ui.clicks.DeepLinkingActivityInjector,
    app.ui.clicks.MainActivityInjector, app.ui.clicks.SplashActivityInjector,
    fc.a_2.a_3, dagger.hilt.android.internal.managers.f_2.a_2, hc.a_2 {
}
