/*
 * Holds state that outlives a single activity: one ActivityRetainedLifecycle, created on first
 * request and returned for every later request. It also hands out builders for activity components
 * that share this instance. Each activityComponentBuilder call returns a new builder.
 */
package app.di;

import app.util.AppUtils;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityRetainedComponentImpl extends BaseFragment2 {
    public Provider activityRetainedComponentProvider;
    public final AppComponent singletonComponent;
    public final ActivityRetainedComponentImpl self = this;

    public ActivityRetainedComponentImpl(AppComponent appComponent, AppUtils appUtils) {
        this.singletonComponent = appComponent;
        Factory lifecycleProvider = new RetainedLifecycleProvider<>(appComponent, this, 0);
        // Wrap once so the lifecycle is created lazily and shared
        this.activityRetainedComponentProvider = DoubleCheck.provider(lifecycleProvider);
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder(this.singletonComponent, this.self, null);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // DoubleCheck keeps the first result, so repeated calls return the same lifecycle object.
        // The cast is needed because the provider field is raw.
        return (ActivityRetainedLifecycle) this.activityRetainedComponentProvider.get();
    }

    public static final class RetainedLifecycleProvider<T> implements Factory<T> {
        public RetainedLifecycleProvider(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl, int i) {
        }

        @Override
        public T get() {
            // Ignores its constructor arguments and makes a new lifecycle on every call. Only the
            // DoubleCheck wrapper in the constructor makes the lifecycle single.
            return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
        }
    }
}
