/*
 * Abstract type adding Hilt entry points to ApplicationInjector, so an implementing object also
 * passes the cast in BaseApplication.onCreate.
 */
package app.di;

public abstract class BaseService implements ApplicationInjector,
    dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    dagger.hilt.internal.GeneratedComponent {
}
