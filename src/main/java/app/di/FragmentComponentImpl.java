package app.di;

import androidx.fragment.app.Fragment;

import app.util.AppUtils;

import components.FragmentComponentContract;

/**
 * Links a fragment to its app, retained and activity components. The fragment field starts null.
 */
public final class FragmentComponentImpl implements FragmentComponentContract {
    public final ActivityComponentImpl activityComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public Fragment fragment;
    public final AppComponent singletonComponent;

    /**
     * appUtils is ignored, and no fragment is stored by this constructor.
     */
    public FragmentComponentImpl(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityComponentImpl activityComponentImpl, AppUtils appUtils) {
        this.singletonComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponentImpl;
        this.activityComponent = activityComponentImpl;
    }
}
