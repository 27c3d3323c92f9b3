/*
 * Builds the thirteen ViewModels listed in its Hilt ViewModel map for one ViewModel scope. The
 * constructor creates one SwitchingProvider per ViewModel, each tagged with an id from 0 to 12.
 * getHiltViewModelMap publishes those providers under each ViewModel's fully qualified class name,
 * and a provider's get() switches on its id to construct that ViewModel. Construction pulls DAOs,
 * preferences and the API service from the AppComponent passed in and wraps them in repository
 * objects from the static helpers. Nothing is cached here: every get(), and every helper call
 * inside it, creates new repository and ViewModel instances.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;


import com.elverel.app.data.database.LocalRepo;
import com.elverel.app.repo.CompanyRepo;
import com.elverel.app.repo.IndustryAlertRepo;
import com.elverel.app.repo.PeopleRepo;
import com.elverel.app.repo.RemoteRepo;
import com.elverel.app.ui.MainViewModel;
import com.elverel.app.ui.accountSettings.AccountSettingsViewModel;
import com.elverel.app.ui.auth.forgot.ForgotPasswordViewModel;
import com.elverel.app.ui.auth.login.LoginViewModel;
import com.elverel.app.ui.auth.signup.SignUpViewModel;
import com.elverel.app.ui.dashboard.alert.AlertViewModel;
import com.elverel.app.ui.dashboard.company.CompanyViewModel;
import com.elverel.app.ui.dashboard.feed.FeedViewModel;
import com.elverel.app.ui.dashboard.industries.IndustriesViewModel;
import com.elverel.app.ui.dashboard.people.PeopleViewModel;
import com.elverel.app.ui.dashboard.search.SearchViewModel;
import com.elverel.app.ui.detail.ArticleDetailsViewModel;
import com.elverel.app.ui.onboarding.XIQOnBoardingViewModel;

import java.util.Collections;
import java.util.Map;


/**
 * Extends BaseContainer, so it supplies getHiltViewModelMap for the Hilt ViewModel-factory entry
 * point.
 */
public final class ViewModelComponent extends app.di.BaseContainer {
  /**
   * Field initializers run before the constructor body, so this self-reference is already set when
   * the constructor hands it to each SwitchingProvider.
   */
  public final ViewModelComponent viewModelComponent = this;

  /**
   * Source of every DAO, the preferences provider and the API service provider used by the static
   * repository helpers and by SwitchingProvider.get().
   */
  public final AppComponent singletonComponent;

  public final ActivityRetainedComponentImpl activityComponent;

  /**
   * One provider per ViewModel, each assigned in the constructor; because SwitchingProvider keeps
   * no instance, each get() returns a newly built ViewModel.
   */
  public javax.inject.Provider<AccountSettingsViewModel> accountSettingsViewModelProvider;

  public javax.inject.Provider<AlertViewModel> alertViewModelProvider;

  public javax.inject.Provider<ArticleDetailsViewModel> articleDetailsViewModelProvider;

  public javax.inject.Provider<CompanyViewModel> companyViewModelProvider;

  public javax.inject.Provider<FeedViewModel> feedViewModelProvider;

  public javax.inject.Provider<ForgotPasswordViewModel> forgotPasswordViewModelProvider;

  public javax.inject.Provider<IndustriesViewModel> industriesViewModelProvider;

  public javax.inject.Provider<LoginViewModel> loginViewModelProvider;

  public javax.inject.Provider<MainViewModel> mainViewModelProvider;

  public javax.inject.Provider<PeopleViewModel> peopleViewModelProvider;

  public javax.inject.Provider<SearchViewModel> searchViewModelProvider;

  public javax.inject.Provider<SignUpViewModel> signUpViewModelProvider;

  public javax.inject.Provider<XIQOnBoardingViewModel> onBoardingViewModelProvider;

  /**
   * The ids 0 to 12 handed to the providers below must match the case labels in
   * SwitchingProvider.get(); for example id 3 reaches case 3 and builds a CompanyViewModel.
   */
  public ViewModelComponent(AppComponent singletons, ActivityRetainedComponentImpl activityComponentImpl,
      SavedStateHandle savedStateHandleHolder, Object recomposeTrackerProvider) {
    this.singletonComponent = singletons;
    this.activityComponent = activityComponentImpl;
    // Adding a ViewModel takes four matching edits: a provider field, a new id here, a case in
    // SwitchingProvider.get() and an entry in getHiltViewModelMap.
    this.accountSettingsViewModelProvider = new SwitchingProvider<AccountSettingsViewModel>(singletons, activityComponentImpl, viewModelComponent, 0);
    this.alertViewModelProvider = new SwitchingProvider<AlertViewModel>(singletons, activityComponentImpl, viewModelComponent, 1);
    this.articleDetailsViewModelProvider = new SwitchingProvider<ArticleDetailsViewModel>(singletons, activityComponentImpl, viewModelComponent, 2);
    this.companyViewModelProvider = new SwitchingProvider<CompanyViewModel>(singletons, activityComponentImpl, viewModelComponent, 3);
    this.feedViewModelProvider = new SwitchingProvider<FeedViewModel>(singletons, activityComponentImpl, viewModelComponent, 4);
    this.forgotPasswordViewModelProvider = new SwitchingProvider<ForgotPasswordViewModel>(singletons, activityComponentImpl, viewModelComponent, 5);
    this.industriesViewModelProvider = new SwitchingProvider<IndustriesViewModel>(singletons, activityComponentImpl, viewModelComponent, 6);
    this.loginViewModelProvider = new SwitchingProvider<LoginViewModel>(singletons, activityComponentImpl, viewModelComponent, 7);
    this.mainViewModelProvider = new SwitchingProvider<MainViewModel>(singletons, activityComponentImpl, viewModelComponent, 8);
    this.peopleViewModelProvider = new SwitchingProvider<PeopleViewModel>(singletons, activityComponentImpl, viewModelComponent, 9);
    this.searchViewModelProvider = new SwitchingProvider<SearchViewModel>(singletons, activityComponentImpl, viewModelComponent, 10);
    this.signUpViewModelProvider = new SwitchingProvider<SignUpViewModel>(singletons, activityComponentImpl, viewModelComponent, 11);
    this.onBoardingViewModelProvider = new SwitchingProvider<XIQOnBoardingViewModel>(singletons, activityComponentImpl, viewModelComponent, 12);
  }

  // Maps each ViewModel class name to the provider that builds it
  @Override
  public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
    // A LinkedHashMap sized for the 13 entries keeps insertion order, and the raw type lets
    // SwitchingProvider values go into a map returned as Provider<ViewModel>.
    Map contributions = new java.util.LinkedHashMap<>(13);
    // Each key is the fully qualified class name of the ViewModel its provider builds, so renaming
    // or moving a ViewModel class needs the matching string changed here too.
    contributions.put("com.elverel.app.ui.accountSettings.AccountSettingsViewModel", accountSettingsViewModelProvider);
    contributions.put("com.elverel.app.ui.dashboard.alert.AlertViewModel", alertViewModelProvider);
    contributions.put("com.elverel.app.ui.detail.ArticleDetailsViewModel", articleDetailsViewModelProvider);
    contributions.put("com.elverel.app.ui.dashboard.company.CompanyViewModel", companyViewModelProvider);
    contributions.put("com.elverel.app.ui.dashboard.feed.FeedViewModel", feedViewModelProvider);
    contributions.put("com.elverel.app.ui.auth.forgot.ForgotPasswordViewModel", forgotPasswordViewModelProvider);
    contributions.put("com.elverel.app.ui.dashboard.industries.IndustriesViewModel", industriesViewModelProvider);
    contributions.put("com.elverel.app.ui.auth.login.LoginViewModel", loginViewModelProvider);
    contributions.put("com.elverel.app.ui.MainViewModel", mainViewModelProvider);
    contributions.put("com.elverel.app.ui.dashboard.people.PeopleViewModel", peopleViewModelProvider);
    contributions.put("com.elverel.app.ui.dashboard.search.SearchViewModel", searchViewModelProvider);
    contributions.put("com.elverel.app.ui.auth.signup.SignUpViewModel", signUpViewModelProvider);
    contributions.put("com.elverel.app.ui.onboarding.XIQOnBoardingViewModel", onBoardingViewModelProvider);
    // With 13 entries the map is never empty here, so callers get an unmodifiable view, and any
    // put on it throws UnsupportedOperationException.
    return contributions.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(contributions);
  }

  /**
   * Builds a new RemoteRepo on each call and sets its DAO and API service fields after
   * construction from the AppComponent; two calls within one get() yield two separate repos.
   */
  public static RemoteRepo getRemoteRepo(ViewModelComponent component) {
    RemoteRepo repo = new RemoteRepo();
    repo.userDao = component.singletonComponent.getFavoriteDao();
    repo.apiService = component.singletonComponent.apiServiceProvider.get();
    return repo;
  }

  /**
   * Each call makes a new LocalRepo over six DAOs from the AppComponent, passed in the order
   * article, people, favorite, spotlight, industry, company.
   */
  public static LocalRepo getLocalRepo(ViewModelComponent component) {
    return new LocalRepo(component.singletonComponent.getArticleDao(), component.singletonComponent.getPeopleDao(), component.singletonComponent.getFavoriteDao(), component.singletonComponent.getSpotlightDao(), component.singletonComponent.getIndustryDao(), component.singletonComponent.getCompanyDao());
  }

  /**
   * Same steps as getRemoteRepo; both return a RemoteRepo with userDao and apiService set, and
   * constructors such as FeedViewModel's receive one from each.
   */
  public static RemoteRepo getRemoteRepo2(ViewModelComponent component) {
    RemoteRepo repo = new RemoteRepo();
    repo.userDao = component.singletonComponent.getFavoriteDao();
    repo.apiService = component.singletonComponent.apiServiceProvider.get();
    return repo;
  }

  /**
   * Builds a new CompanyRepo the same way, with the favorite DAO as userDao and the API service
   * from its provider.
   */
  public static CompanyRepo getCompanyRepo(ViewModelComponent component) {
    CompanyRepo repo = new CompanyRepo();
    repo.userDao = component.singletonComponent.getFavoriteDao();
    repo.apiService = component.singletonComponent.apiServiceProvider.get();
    return repo;
  }

  /**
   * Returns a new IndustryAlertRepo with the same two fields set as the other repo helpers;
   * AlertViewModel, IndustriesViewModel and SearchViewModel receive it.
   */
  public static IndustryAlertRepo getArticleRepo(ViewModelComponent component) {
    IndustryAlertRepo repo = new IndustryAlertRepo();
    repo.userDao = component.singletonComponent.getFavoriteDao();
    repo.apiService = component.singletonComponent.apiServiceProvider.get();
    return repo;
  }

  // Builds the ViewModel selected by id on each get()
  @SuppressWarnings("unchecked")
  public static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
    /**
     * The same AppComponent object the owning ViewModelComponent holds, because that constructor
     * passes its own singletons argument to both; the cases read preferences through either
     * reference.
     */
    public final AppComponent singletonComponent;

    public final ViewModelComponent viewModelComponent;

    /**
     * Selects the case in get() and is fixed at construction.
     */
    public final int id;

    public SwitchingProvider(AppComponent singletons, ActivityRetainedComponentImpl activityComponentImpl,
        ViewModelComponent viewModelComponent, int id) {
      this.singletonComponent = singletons;
      this.viewModelComponent = viewModelComponent;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Each case constructs the ViewModel and then sets DAO or preferences fields on it; those
      // fields are assigned only after the ViewModel's constructor has returned, so that
      // constructor cannot see them set by this code.
      switch (id) {
        case 0: { // com.elverel.app.ui.accountSettings.AccountSettingsViewModel 
        AccountSettingsViewModel model = new AccountSettingsViewModel(getRemoteRepo(viewModelComponent), getLocalRepo(viewModelComponent));
        model.userDao = viewModelComponent.singletonComponent.getFavoriteDao();
        return (T) model;
        }

        case 1: { // com.elverel.app.ui.dashboard.alert.AlertViewModel 
        // For id 1, AlertViewModel receives a new IndustryAlertRepo, RemoteRepo and LocalRepo, and
        // then has its userDao, articleDao and spotlightDao set.
        AlertViewModel model = new AlertViewModel(getArticleRepo(viewModelComponent), getRemoteRepo(viewModelComponent), getLocalRepo(viewModelComponent));
        model.userDao = viewModelComponent.singletonComponent.getFavoriteDao();
        model.articleDao = viewModelComponent.singletonComponent.getArticleDao();
        model.spotlightDao = viewModelComponent.singletonComponent.getSpotlightDao();
        return (T) model;
        }

        case 2: { // com.elverel.app.ui.detail.ArticleDetailsViewModel 
        // Both arguments are separate RemoteRepo instances built the same way, the first by
        // getRemoteRepo2 and the second by getRemoteRepo.
        ArticleDetailsViewModel model = new ArticleDetailsViewModel(getRemoteRepo2(viewModelComponent), getRemoteRepo(viewModelComponent));
        model.favoriteDao = viewModelComponent.singletonComponent.getFavoriteDao();
        model.preferences = viewModelComponent.singletonComponent.preferencesProvider.get();
        return (T) model;
        }

        case 3: { // com.elverel.app.ui.dashboard.company.CompanyViewModel 
        CompanyViewModel model = new CompanyViewModel(getCompanyRepo(viewModelComponent), getLocalRepo(viewModelComponent), getRemoteRepo(viewModelComponent), singletonComponent.preferencesProvider.get());
        model.companyDao = viewModelComponent.singletonComponent.getCompanyDao();
        model.userDao = viewModelComponent.singletonComponent.getFavoriteDao();
        return (T) model;
        }

        case 4: { // com.elverel.app.ui.dashboard.feed.FeedViewModel 
        FeedViewModel model = new FeedViewModel(getRemoteRepo2(viewModelComponent), getLocalRepo(viewModelComponent), getRemoteRepo(viewModelComponent));
        model.articleDao = viewModelComponent.singletonComponent.getArticleDao();
        model.spotlightDao = viewModelComponent.singletonComponent.getSpotlightDao();
        model.userDao = viewModelComponent.singletonComponent.getFavoriteDao();
        return (T) model;
        }

        case 5: { // com.elverel.app.ui.auth.forgot.ForgotPasswordViewModel 
        ForgotPasswordViewModel model = new ForgotPasswordViewModel(getRemoteRepo(viewModelComponent));
        viewModelComponent.singletonComponent.getFavoriteDao();
        return (T) model;
        }

        case 6: { // com.elverel.app.ui.dashboard.industries.IndustriesViewModel 
        IndustriesViewModel model = new IndustriesViewModel(getArticleRepo(viewModelComponent), getLocalRepo(viewModelComponent), getRemoteRepo(viewModelComponent), singletonComponent.preferencesProvider.get());
        model.industryDao = viewModelComponent.singletonComponent.getIndustryDao();
        model.articleDao = viewModelComponent.singletonComponent.getArticleDao();
        model.userDao = viewModelComponent.singletonComponent.getFavoriteDao();
        return (T) model;
        }

        case 7: { // com.elverel.app.ui.auth.login.LoginViewModel 
        LoginViewModel model = new LoginViewModel(getRemoteRepo(viewModelComponent), getLocalRepo(viewModelComponent), singletonComponent.preferencesProvider.get());
        model.userDao = viewModelComponent.singletonComponent.getFavoriteDao();
        return (T) model;
        }

        case 8: { // com.elverel.app.ui.MainViewModel 
        // MainViewModel takes the widest set: two RemoteRepos, preferences and a LocalRepo, plus
        // six DAO fields assigned afterwards.
        MainViewModel model = new MainViewModel(getRemoteRepo(viewModelComponent), singletonComponent.preferencesProvider.get(), getLocalRepo(viewModelComponent), getRemoteRepo2(viewModelComponent));
        model.userDao = viewModelComponent.singletonComponent.getFavoriteDao();
        model.articleDao = viewModelComponent.singletonComponent.getArticleDao();
        model.spotlightDao = viewModelComponent.singletonComponent.getSpotlightDao();
        model.peopleDao = viewModelComponent.singletonComponent.getPeopleDao();
        model.industryDao = viewModelComponent.singletonComponent.getIndustryDao();
        model.companyDao = viewModelComponent.singletonComponent.getCompanyDao();
        return (T) model;
        }

        case 9: { // com.elverel.app.ui.dashboard.people.PeopleViewModel 
        // PeopleRepo has no helper, so it is built inline with the same two fields the helpers
        // set.
        PeopleRepo peopleRepo = new PeopleRepo();
        peopleRepo.userDao = viewModelComponent.singletonComponent.getFavoriteDao();
        peopleRepo.apiService = viewModelComponent.singletonComponent.apiServiceProvider.get();
        PeopleViewModel model = new PeopleViewModel(peopleRepo, getLocalRepo(viewModelComponent), getRemoteRepo(viewModelComponent), singletonComponent.preferencesProvider.get());
        model.peopleDao = viewModelComponent.singletonComponent.getPeopleDao();
        model.articleDao = viewModelComponent.singletonComponent.getArticleDao();
        model.userDao = viewModelComponent.singletonComponent.getFavoriteDao();
        return (T) model;
        }

        case 10: { // com.elverel.app.ui.dashboard.search.SearchViewModel 
        SearchViewModel model = new SearchViewModel(getRemoteRepo2(viewModelComponent), getCompanyRepo(viewModelComponent), getArticleRepo(viewModelComponent), getRemoteRepo(viewModelComponent), singletonComponent.preferencesProvider.get());
        model.userDao = viewModelComponent.singletonComponent.getFavoriteDao();
        return (T) model;
        }

        case 11: { // com.elverel.app.ui.auth.signup.SignUpViewModel 
        SignUpViewModel model = new SignUpViewModel(getRemoteRepo(viewModelComponent), singletonComponent.preferencesProvider.get());
        model.favoriteDao = viewModelComponent.singletonComponent.getFavoriteDao();
        return (T) model;
        }

        case 12: // com.elverel.app.ui.onboarding.XIQOnBoardingViewModel 
        // The only case without a block; its favorite DAO goes straight into the constructor
        // instead of a field.
        return (T) new XIQOnBoardingViewModel(getRemoteRepo(viewModelComponent), singletonComponent.getFavoriteDao());

        // Reached only by an id outside 0 to 12; for example, a provider made with id 13 fails on
        // its first get() with the id as the error detail.
        default: throw new AssertionError(id);
      }
    }
  }
}
