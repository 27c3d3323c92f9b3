package app.di;

import android.app.Activity;

import app.util.AppUtils;

import components.ActivityComponentBuilderContract;

/**
 * Holds the app-wide and retained components for building per-activity components. The activity
 * field starts null.
 */
public final class ActivityComponentBuilder implements ActivityComponentBuilderContract {
    public Activity activity;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public final AppComponent singletonComponent;

    /**
     * appUtils is ignored, and the activity is not stored by this constructor.
     */
    public ActivityComponentBuilder(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl, AppUtils appUtils) {
        this.singletonComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponentImpl;
    }
}
