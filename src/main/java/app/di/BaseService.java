package app.di;

/**
 * Extends ApplicationInjector, so a concrete subclass must supply inject(xiQHiltApplication).
 */
public abstract class BaseService implements ApplicationInjector,
    dc.a_2.a_3, dagger.hilt.android.internal.managers.c_2.a_2, hc.a_2 {
}
