/*
 * Abstract type joining Hilt's ViewModel-factory entry point with the ViewModelComponent and
 * GeneratedComponent markers.
 */
package app.di;

public abstract class BaseContainer implements dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
    dagger.hilt.android.components.ViewModelComponent, dagger.hilt.internal.GeneratedComponent {
}
