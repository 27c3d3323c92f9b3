package app.di;

import androidx.lifecycle.b0_2;

import app.util.AppUtils;

import components.ViewModelComponentContract;

/**
 * View model scoped component holding the app and retained components. savedStateHandle starts
 * null.
 */
public final class ViewModelComponentImpl implements ViewModelComponentContract {
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public b0_2 savedStateHandle;
    public final AppComponent singletonComponent;

    /**
     * appUtils is ignored. ActivityComponentImpl passes null for it.
     */
    public ViewModelComponentImpl(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl, AppUtils appUtils) {
        this.singletonComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponentImpl;
    }
}
