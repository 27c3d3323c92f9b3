/*
 * Serves one activity in three ways: it supplies the Hilt view-model factory setup, fills fields
 * on the activity types it knows, and opens fragment builders that share its app and
 * activity-retained components. The Activity passed to the constructor is not stored, so nothing
 * here depends on which instance built the component. Each getHiltInternalFactoryFactory call
 * builds a fresh key set and a fresh view-model builder.
 */
package app.di;

import android.app.Activity;
import android.app.Application;

import app.util.AppUtils;

import com.elverel.app.ui.AuthActivity;
import com.elverel.app.ui.CustomActivity;
import com.elverel.app.ui.DeepLinkingActivity;
import com.elverel.app.ui.MainActivity;
import com.elverel.app.ui.SplashActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public final class ActivityComponentImpl extends BaseActivity {
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    /**
     * Passed to each fragment builder so that fragment injectors reach back to this exact activity
     * component.
     */
    public final ActivityComponentImpl self = this;
    public final AppComponent singletonComponent;

    public ActivityComponentImpl(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl, Activity activity) {
        this.singletonComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponentImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // The Application is found through the app module's context. The check on the next line
        // turns a null result into a NullPointerException with the standard @Provides message.
        Application application = dagger.hilt.android.internal.Contexts.getApplication(app.network.interceptors.ProvideContextFactory.provideContext(this.singletonComponent.getAppModule()));
        Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
        // The capacity of 13 matches the thirteen class names added below, so the list never
        // resizes while it fills.
        ArrayList<String> viewModelKeys = new ArrayList<>(13);
        viewModelKeys.add("com.elverel.app.ui.accountSettings.AccountSettingsViewModel");
        viewModelKeys.add("com.elverel.app.ui.dashboard.alert.AlertViewModel");
        viewModelKeys.add("com.elverel.app.ui.detail.ArticleDetailsViewModel");
        viewModelKeys.add("com.elverel.app.ui.dashboard.company.CompanyViewModel");
        viewModelKeys.add("com.elverel.app.ui.dashboard.feed.FeedViewModel");
        viewModelKeys.add("com.elverel.app.ui.auth.forgot.ForgotPasswordViewModel");
        viewModelKeys.add("com.elverel.app.ui.dashboard.industries.IndustriesViewModel");
        viewModelKeys.add("com.elverel.app.ui.auth.login.LoginViewModel");
        viewModelKeys.add("com.elverel.app.ui.MainViewModel");
        viewModelKeys.add("com.elverel.app.ui.dashboard.people.PeopleViewModel");
        viewModelKeys.add("com.elverel.app.ui.dashboard.search.SearchViewModel");
        viewModelKeys.add("com.elverel.app.ui.auth.signup.SignUpViewModel");
        viewModelKeys.add("com.elverel.app.ui.onboarding.XIQOnBoardingViewModel");
        // Class names of the view models this factory can create
        Set<String> viewModelKeySet = viewModelKeys.isEmpty() ? Collections.emptySet()
                : viewModelKeys.size() == 1 ? Collections.singleton(viewModelKeys.get(0))
                : Collections.unmodifiableSet(new HashSet<>(viewModelKeys));
        // With thirteen names, the set above always takes the unmodifiable HashSet branch. The
        // view-model builder gets a null AppUtils and the same two parent components that this
        // activity component holds.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, viewModelKeySet, new ViewModelComponentImpl(this.singletonComponent, this.activityRetainedComponent, null));
    }

    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
        // The splash screen receives both its DAO and its session store. The store is fetched from
        // the app component's provider on every injection.
        splashActivity.userDao = this.singletonComponent.getFavoriteDao();
        splashActivity.sessionStore = this.singletonComponent.preferencesProvider.get();
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
        this.singletonComponent.getFavoriteDao();
    }

    @Override
    public void injectDeepLinkingActivity(DeepLinkingActivity deepLinkingActivity) {
    }

    @Override
    public void injectCustomActivity(CustomActivity customActivity) {
    }

    @Override
    public void injectAuthActivity(AuthActivity authActivity) {
    }

    @Override
    public FragmentComponentImpl fragmentComponentBuilder() {
        // Returns a new fragment builder on every call. The trailing null fills the AppUtils
        // parameter, which the builder does not keep.
        return new FragmentComponentImpl(this.singletonComponent, this.activityRetainedComponent, this.self, null);
    }
}
