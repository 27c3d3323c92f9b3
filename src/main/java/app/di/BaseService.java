package app.di;

/**
 * Extends ApplicationInjector, so a concrete subclass must supply inject(xiQHiltApplication).
 */
public abstract class BaseService implements ApplicationInjector,
    dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    dagger.hilt.android.internal.managers.ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint,
    dagger.hilt.android.components.SingletonComponent, dagger.hilt.internal.GeneratedComponent {
}
