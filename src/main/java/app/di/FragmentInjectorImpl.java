/*
 * Receives each fragment and sets whatever fields that fragment type takes from the app component,
 * with one override per fragment class. Three methods call the app component's getFavoriteDao, and
 * two of them store the result in the fragment's userDao field. Every other method returns without
 * changing its argument. View-model factory setup is delegated to the activity component, so
 * fragments and their host activity see the same view-model key set. The Fragment and
 * activity-retained component passed to the constructor are not stored.
 */
package app.di;

import androidx.fragment.app.Fragment;

import com.elverel.app.ui.accountSettings.AccountSettingsFragment;
import com.elverel.app.ui.accountSettings.ChangePasswordBottomSheet;
import com.elverel.app.ui.auth.forgot.ForgotPasswordFragment;
import com.elverel.app.ui.auth.forgot.ForgotPasswordVerificationFragment;
import com.elverel.app.ui.auth.forgot.ResetPasswordFragment;
import com.elverel.app.ui.auth.login.LoginFragment;
import com.elverel.app.ui.auth.login.SSOLoginFragment;
import com.elverel.app.ui.auth.login.WebViewFragment;
import com.elverel.app.ui.auth.signup.SignUpFragment;
import com.elverel.app.ui.dashboard.alert.AlertFragment;
import com.elverel.app.ui.dashboard.alert.AlertNotificationsFragment;
import com.elverel.app.ui.dashboard.alert.JobNotificationFilterFragment;
import com.elverel.app.ui.dashboard.alert.JobNotificationsFragment;
import com.elverel.app.ui.dashboard.alert.filter.AlertFilterContainerFragment;
import com.elverel.app.ui.dashboard.alert.filter.AlertTriggerFragment;
import com.elverel.app.ui.dashboard.alert.filter.CompanyFilterFragment;
import com.elverel.app.ui.dashboard.company.CompanyFragment;
import com.elverel.app.ui.dashboard.company.companyDetails.CompanyDashboardFragment;
import com.elverel.app.ui.dashboard.company.companyDetails.competitors.CompanyCompetitorsFragment;
import com.elverel.app.ui.dashboard.company.companyDetails.details.CompanyDetailsFragment;
import com.elverel.app.ui.dashboard.company.companyDetails.financials.SecFillingFragment;
import com.elverel.app.ui.dashboard.company.companyDetails.highlights.CompanyHighlightsFragment;
import com.elverel.app.ui.dashboard.company.companyDetails.news.CompanyNewsFragment;
import com.elverel.app.ui.dashboard.company.companyDetails.social.CompanySocialFragment;
import com.elverel.app.ui.dashboard.company.companyDetails.staff.CompanyStaffFragment;
import com.elverel.app.ui.dashboard.company.companyDetails.staff.NotableStaffDetailFragment;
import com.elverel.app.ui.dashboard.company.companyDetails.video.CompanyVideoFragment;
import com.elverel.app.ui.dashboard.company.myAccounts.MyAccountsFragment;
import com.elverel.app.ui.dashboard.company.recommended.RecommendedCompaniesFragment;
import com.elverel.app.ui.dashboard.feed.FeedFragment;
import com.elverel.app.ui.dashboard.feed.news.NewsFragment;
import com.elverel.app.ui.dashboard.feed.pulse.PulseFragment;
import com.elverel.app.ui.dashboard.feed.social.SocialFragment;
import com.elverel.app.ui.dashboard.feed.spotlight.SpotlightFragment;
import com.elverel.app.ui.dashboard.industries.IndustriesFragment;
import com.elverel.app.ui.dashboard.industries.myIndusturies.MyIndustriesFragment;
import com.elverel.app.ui.dashboard.industries.newsSocialFragment.IndustryNewsFragment;
import com.elverel.app.ui.dashboard.industries.newsSocialFragment.IndustrySocialFragment;
import com.elverel.app.ui.dashboard.industries.newsSocialFragment.NewsSocialFragment;
import com.elverel.app.ui.dashboard.industries.recommended.RecommendedFragment;
import com.elverel.app.ui.dashboard.people.PeopleFragment;
import com.elverel.app.ui.dashboard.people.dorneRex.AddGroupBottomSheet;
import com.elverel.app.ui.dashboard.people.dorneRex.DorneRexFragment;
import com.elverel.app.ui.dashboard.people.dorneRex.PeopleDetailFragment;
import com.elverel.app.ui.dashboard.people.dorneRex.dorneRexDetail.BGHighlightsFragment;
import com.elverel.app.ui.dashboard.people.dorneRex.dorneRexDetail.BGMembers;
import com.elverel.app.ui.dashboard.people.dorneRex.dorneRexDetail.DorneRexDetail;
import com.elverel.app.ui.dashboard.people.dorneRex.reason.ReasonsBottomSheet;
import com.elverel.app.ui.dashboard.people.peopleDetails.PeopleDashboardFragment;
import com.elverel.app.ui.dashboard.people.peopleDetails.insights.PersonalityInsightFragment;
import com.elverel.app.ui.dashboard.people.peopleDetails.news.PersonNewsFragment;
import com.elverel.app.ui.dashboard.people.peopleDetails.notes.PersonMentionBottomSheetFragment;
import com.elverel.app.ui.dashboard.people.peopleDetails.notes.PersonNotesFragment;
import com.elverel.app.ui.dashboard.people.peopleDetails.personalDetails.CareerFragment;
import com.elverel.app.ui.dashboard.people.peopleDetails.personalDetails.CompanyFinancialsFragment;
import com.elverel.app.ui.dashboard.people.peopleDetails.personalDetails.PersonalDetailsFragment;
import com.elverel.app.ui.dashboard.people.peopleDetails.social.PersonSocialFragment;
import com.elverel.app.ui.dashboard.people.peopleDetails.video.PeopleVideosFragment;
import com.elverel.app.ui.dashboard.people.peoples.PeoplesFragment;
import com.elverel.app.ui.dashboard.people.recommended.RecommendedPeopleFragment;
import com.elverel.app.ui.dashboard.peopleDetails.insights.DiscInsightFragment;
import com.elverel.app.ui.dashboard.peopleDetails.insights.DiscInsightTraitFragment;
import com.elverel.app.ui.dashboard.search.SearchBottomSheet;
import com.elverel.app.ui.dashboard.search.SearchResultsDetailFragment;
import com.elverel.app.ui.dashboard.search.SearchResultsFragment;
import com.elverel.app.ui.detail.ArticleDetailFragment;
import com.elverel.app.ui.favorite.FavoriteFragment;
import com.elverel.app.ui.filter.FilterFragment;
import com.elverel.app.ui.onboarding.OnboardingFragment;
import com.elverel.app.ui.onboarding.XIQOnboardingFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class FragmentInjectorImpl extends BaseFeatureComponent {
    /**
     * Kept so that factory requests are answered by the host activity's component rather than by a
     * separate copy.
     */
    public final ActivityComponentImpl activityComponent;
    /**
     * Source of the DAO that the fragment inject methods assign.
     */
    public final AppComponent singletonComponent;

    public FragmentInjectorImpl(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityComponentImpl activityComponentImpl, Fragment fragment) {
        this.singletonComponent = appComponent;
        this.activityComponent = activityComponentImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Nothing is cached here. Each call makes the activity component repeat the Application
        // lookup and build a new key set and view-model builder.
        return this.activityComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public void injectPeopleDashboardFragment(PeopleDashboardFragment peopleDashboardFragment) {
    }

    @Override
    public void injectPeopleDetailFragment(PeopleDetailFragment peopleDetailFragment) {
    }

    @Override
    public void handleChangePassword(ChangePasswordBottomSheet changePasswordBottomSheet) {
    }

    @Override
    public void injectDorneRexDetail(DorneRexDetail dorneRexDetail) {
    }

    @Override
    public void injectDiscInsightTraitFragment(DiscInsightTraitFragment discInsightTraitFragment) {
    }

    @Override
    public void visitResetPasswordFragment(ResetPasswordFragment resetPasswordFragment) {
    }

    @Override
    public void injectJobNotificationsFragment(JobNotificationsFragment jobNotificationsFragment) {
    }

    @Override
    public void onSocialSelected(CompanySocialFragment companySocialFragment) {
    }

    @Override
    public void handleSearchBottomSheet(SearchBottomSheet searchBottomSheet) {
    }

    @Override
    public void injectXIQOnboardingFragment(XIQOnboardingFragment xiqOnboardingFragment) {
    }

    @Override
    public void injectOnboardingFragment(OnboardingFragment onboardingFragment) {
        // The DAO is fetched but not assigned to the onboarding fragment, so the fragment's fields
        // stay as they were. Whatever getFavoriteDao does by itself still runs on each injection.
        this.singletonComponent.getFavoriteDao();
    }

    @Override
    public void injectPeopleVideosFragment(PeopleVideosFragment peopleVideosFragment) {
    }

    @Override
    public void injectSecFillingFragment(SecFillingFragment secFillingFragment) {
    }

    @Override
    public void injectAlertNotificationsFragment(AlertNotificationsFragment alertNotificationsFragment) {
    }

    @Override
    public void inject(ReasonsBottomSheet reasonsBottomSheet) {
    }

    @Override
    public void inject(NewsSocialFragment newsSocialFragment) {
    }

    @Override
    public void injectJobNotificationFilterFragment(JobNotificationFilterFragment jobNotificationFilterFragment) {
    }

    @Override
    public void handle(DorneRexFragment dorneRexFragment) {
    }

    @Override
    public void injectCompanyNewsFragment(CompanyNewsFragment companyNewsFragment) {
    }

    @Override
    public void injectPersonSocialFragment(PersonSocialFragment personSocialFragment) {
    }

    @Override
    public void inject(CompanyFragment companyFragment) {
    }

    @Override
    public void injectPersonalDetailsFragment(PersonalDetailsFragment personalDetailsFragment) {
    }

    @Override
    public void injectPersonNewsFragment(PersonNewsFragment personNewsFragment) {
    }

    @Override
    public void injectCompanyFilterFragment(CompanyFilterFragment companyFilterFragment) {
    }

    @Override
    public void injectDiscInsightFragment(DiscInsightFragment discInsightFragment) {
    }

    @Override
    public void inject(SignUpFragment signUpFragment) {
    }

    @Override
    public void visitForgotPasswordFragment(ForgotPasswordFragment forgotPasswordFragment) {
    }

    @Override
    public void handleAccountSettings(AccountSettingsFragment accountSettingsFragment) {
    }

    @Override
    public void injectCareerFragment(CareerFragment careerFragment) {
    }

    @Override
    public void bindFragment(LoginFragment loginFragment) {
    }

    @Override
    public void visitSocialFragment(SocialFragment socialFragment) {
    }

    @Override
    public void injectFilterFragment(FilterFragment filterFragment) {
    }

    @Override
    public void onPulseFragment(PulseFragment pulseFragment) {
    }

    @Override
    public void injectAlertTriggerFragment(AlertTriggerFragment alertTriggerFragment) {
    }

    @Override
    public void onFavoriteRequested(FavoriteFragment favoriteFragment) {
    }

    @Override
    public void inject(IndustrySocialFragment industrySocialFragment) {
    }

    @Override
    public void onPersonalityInsightFragment(PersonalityInsightFragment personalityInsightFragment) {
        // Assigned on every injection, replacing any DAO the fragment already held.
        personalityInsightFragment.userDao = this.singletonComponent.getFavoriteDao();
    }

    @Override
    public void injectSpotlightFragment(SpotlightFragment spotlightFragment) {
    }

    @Override
    public void onNotesFragment(PersonNotesFragment personNotesFragment) {
    }

    @Override
    public void injectBGMembers(BGMembers members) {
    }

    @Override
    public void injectFeedFragment(FeedFragment feedFragment) {
    }

    @Override
    public void handleSearchResults(SearchResultsFragment searchResultsFragment) {
    }

    @Override
    public void bindWebView(WebViewFragment webViewFragment) {
    }

    @Override
    public void visitForgotPasswordVerificationFragment(ForgotPasswordVerificationFragment forgotPasswordVerificationFragment) {
        // As with the personality-insight fragment, the field is overwritten on every injection. A
        // fragment injected twice ends up with the DAO returned by the latest call.
        forgotPasswordVerificationFragment.userDao = this.singletonComponent.getFavoriteDao();
    }

    @Override
    public void onAddGroupSheetEvent(AddGroupBottomSheet addGroupBottomSheet) {
    }

    @Override
    public void injectCompanyCompetitorsFragment(CompanyCompetitorsFragment companyCompetitorsFragment) {
    }

    @Override
    public void injectRecommendedPeopleFragment(RecommendedPeopleFragment recommendedPeopleFragment) {
    }

    @Override
    public void injectNotableStaffDetailFragment(NotableStaffDetailFragment notableStaffDetailFragment) {
    }

    @Override
    public void showRecommendedCompanies(RecommendedCompaniesFragment recommendedCompaniesFragment) {
    }

    @Override
    public void onFragmentReady(NewsFragment newsFragment) {
    }

    @Override
    public void bindSsoFragment(SSOLoginFragment ssoLoginFragment) {
    }

    @Override
    public void inject(IndustryNewsFragment industryNewsFragment) {
    }

    @Override
    public void injectCompanyStaffFragment(CompanyStaffFragment companyStaffFragment) {
    }

    @Override
    public void injectCompanyFinancialsFragment(CompanyFinancialsFragment companyFinancialsFragment) {
    }

    @Override
    public void bind(PeoplesFragment peoplesFragment) {
    }

    @Override
    public void injectMyIndustriesFragment(MyIndustriesFragment myIndustriesFragment) {
    }

    @Override
    public void injectPeopleFragment(PeopleFragment peopleFragment) {
    }

    @Override
    public void injectAlertFragment(AlertFragment alertFragment) {
    }

    @Override
    public void injectIndustriesFragment(IndustriesFragment industriesFragment) {
    }

    @Override
    public void onVideoReady(CompanyVideoFragment companyVideoFragment) {
    }

    @Override
    public void onDetailFragment(ArticleDetailFragment articleDetailFragment) {
    }

    @Override
    public void injectCompanyDetails(CompanyDetailsFragment companyDetailsFragment) {
    }

    @Override
    public void injectAlertFilterContainerFragment(AlertFilterContainerFragment alertFilterContainerFragment) {
    }

    @Override
    public void handleSearchResultsDetail(SearchResultsDetailFragment searchResultsDetailFragment) {
    }

    @Override
    public void visit(RecommendedFragment recommendedFragment) {
    }

    @Override
    public void injectMyAccountsFragment(MyAccountsFragment myAccountsFragment) {
    }

    @Override
    public void visit(CompanyDashboardFragment companyDashboardFragment) {
    }

    @Override
    public void onMentionSheet(PersonMentionBottomSheetFragment personMentionBottomSheetFragment) {
    }

    @Override
    public void onHighlightsFragment(CompanyHighlightsFragment companyHighlightsFragment) {
    }

    @Override
    public void injectBGHighlights(BGHighlightsFragment highlightsFragment) {
    }
}
