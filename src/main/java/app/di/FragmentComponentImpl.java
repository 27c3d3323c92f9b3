/*
 * Builds a fragment-scoped injector. Set the Fragment with fragment(...), then call build(), which
 * passes it along with the app, activity-retained and activity components this builder was created
 * with. The AppUtils argument is not stored.
 */
package app.di;

import androidx.fragment.app.Fragment;

import app.util.AppUtils;


public final class FragmentComponentImpl implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    public final ActivityComponentImpl activityComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public Fragment fragment;
    public final AppComponent singletonComponent;

    public FragmentComponentImpl(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityComponentImpl activityComponentImpl, AppUtils appUtils) {
        this.singletonComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponentImpl;
        this.activityComponent = activityComponentImpl;
    }

    @Override
    public FragmentComponentImpl fragment(Fragment fragment) {
        this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
        return this;
    }

    @Override
    public FragmentInjectorImpl build() {
        // Throws IllegalStateException when fragment(...) was never called, because checkNotNull
        // in fragment(...) is the only path that sets the field.
        dagger.internal.Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        return new FragmentInjectorImpl(singletonComponent, activityRetainedComponent, activityComponent, fragment);
    }
}
