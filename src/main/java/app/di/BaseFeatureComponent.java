/*
 * Abstract type with no body that bundles dozens of fragment-level injector, callback, listener,
 * visitor and component interfaces with Hilt's fragment entry point, FragmentComponent and
 * GeneratedComponent. Because it implements none of their methods, a concrete subclass has to
 * supply every abstract method those interfaces declare. One instance can then be cast to
 * whichever interface a caller needs, the way BaseApplication casts its generated component to
 * ApplicationInjector. It adds no state and no behaviour of its own.
 */
package app.di;

import alert.ui.AlertFragmentInjector;
import alert.ui.AlertNotificationsFragmentInjector;
import alert.ui.JobNotificationFilterFragmentInjector;
import alert.ui.JobNotificationsFragmentInjector;
import app.ui.listeners2.AccountSettingsCallback;
import app.ui.listeners2.ChangePasswordCallback;
import app.ui.listeners3.ForgotPasswordFragmentListener;
import app.ui.listeners3.ForgotPasswordVerificationListener;
import app.ui.listeners3.ResetPasswordFragmentListener;
import app.ui.click.LoginFragmentCallback;
import app.ui.click.SsoLoginFragmentCallback;
import app.ui.click.WebViewFragmentCallback;
import app.auth.navigation.SignUpFragmentInjector;
import dashboard.FeedFragmentInjector;
import dashboard.SearchFragmentInjector;
import dashboard.PeopleFragmentInjector;
import evvitec.CompanyFragmentInjector;
import app.ui.company.CompanyDashboardVisitor;
import companynews.CompanyNewsCallback;
import companyspotlight.SpotlightFragmentListener;
import app.listeners.CompanyDetailsCallback;
import highlights.HighlightsFragmentCallback;
import industryinfo.IndustryDetailCallback;
import app.social.CompanySocialCallback;
import socialfeed.SocialFeedCallback;
import socialfeed.SocialFeedListener;
import app.company.video.CompanyVideoCallback;
import app.company.accounts.MyAccountsFragmentMembersInjector;
import recommendation.RecommendedCompaniesListener;
import recommendedpeople.RecommendedPeopleListener;
import app.news.list.NewsFragmentCallback;
import pulse.callback.PulseFragmentCallback;
import app.feed.SocialFragmentListener;
import app.spotlight.SpotlightFragmentComponent;
import industries.IndustriesFragmentComponent;
import myindustries.MyIndustriesFragmentComponent;
import welvivo.IndustryNewsFragmentInjector;
import welvivo.IndustrySocialFragmentInjector;
import welvivo.NewsSocialFragmentInjector;
import app.ui.industries.RecommendedVisitor;
import industrydetail.IndustryDetailVisitor;
import app.dornerex.ui.AddGroupSheetListener;
import app.dornerex.ui.DorneRexFragmentCallback;
import app.dornerex.ui.DorneRexMembersCallback;
import app.dornerex.ui2.BGHighlightsFragmentCallback;
import app.dornerex.ui2.BGMembersCallback;
import app.dornerex.ui2.DorneRexDetailCallback;
import reasons.ReasonsBottomSheetComponent;
import personality.PersonalityInsightVisitor;
import app.dashboard.social.PersonalityInsightCallback;
import industry.IndustryFragmentCallback;
import app.notes.PersonMentionCallback;
import app.notes.PersonNotesCallback;
import personnotes.PeopleNotesVisitor;
import personnotes.PersonNotesListener;
import personnotes.PersonActivityCallback;
import app.di.social.PersonSocialFragmentMembersInjector;
import peoplevideos.PeopleVideosComponent;
import people.FragmentBinder;
import peoplerecommendations.RecommendedPeopleComponent;
import discinsight.DiscInsightComponent;
import discinsight.DiscInsightTraitComponent;
import app.ui.search.SearchBottomSheetListener;
import app.ui.search.SearchResultsDetailListener;
import app.ui.search.SearchResultsListener;
import app.ui.detail.ArticleDetailCallback;
import app.favorite.FavoriteFragmentListener;
import favorites.FavoriteFragmentComponent;
import discovery.DiscoveryCallback;
import discovery.DiscoveryListener;

/**
 * To add a fragment-side interface, import it above, append it to this list and implement its
 * abstract methods in the concrete subclass; a non-abstract subclass that leaves any of them out
 * fails to compile, since this class implements none. Order in the list has no effect, but naming
 * the same interface twice is a compile error, so check for an existing entry first.
 */
public abstract class BaseFeatureComponent implements AccountSettingsCallback,
    ChangePasswordCallback, ForgotPasswordFragmentListener, ForgotPasswordVerificationListener,
    ResetPasswordFragmentListener, LoginFragmentCallback, SsoLoginFragmentCallback,
    WebViewFragmentCallback, SignUpFragmentInjector, AlertFragmentInjector,
    AlertNotificationsFragmentInjector, JobNotificationFilterFragmentInjector,
    JobNotificationsFragmentInjector, FeedFragmentInjector, SearchFragmentInjector,
    PeopleFragmentInjector, CompanyFragmentInjector, CompanyDashboardVisitor, CompanyNewsCallback,
    SpotlightFragmentListener, CompanyDetailsCallback, HighlightsFragmentCallback,
    IndustryDetailCallback, CompanySocialCallback, SocialFeedCallback, SocialFeedListener,
    CompanyVideoCallback, MyAccountsFragmentMembersInjector, RecommendedCompaniesListener,
    RecommendedPeopleListener, NewsFragmentCallback, PulseFragmentCallback, SocialFragmentListener,
    SpotlightFragmentComponent, IndustriesFragmentComponent, MyIndustriesFragmentComponent,
    IndustryNewsFragmentInjector, IndustrySocialFragmentInjector, NewsSocialFragmentInjector,
    RecommendedVisitor, IndustryDetailVisitor, AddGroupSheetListener, DorneRexFragmentCallback,
    DorneRexMembersCallback, BGHighlightsFragmentCallback, BGMembersCallback,
    DorneRexDetailCallback, ReasonsBottomSheetComponent, PersonalityInsightVisitor,
    PersonalityInsightCallback, IndustryFragmentCallback, PersonMentionCallback,
    PersonNotesCallback, PeopleNotesVisitor, PersonNotesListener, PersonActivityCallback,
    PersonSocialFragmentMembersInjector, PeopleVideosComponent, FragmentBinder,
    RecommendedPeopleComponent, DiscInsightComponent, DiscInsightTraitComponent,
    SearchBottomSheetListener, SearchResultsDetailListener, SearchResultsListener,
    ArticleDetailCallback, FavoriteFragmentListener, FavoriteFragmentComponent, DiscoveryCallback,
    DiscoveryListener, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
    dagger.hilt.android.components.FragmentComponent, dagger.hilt.internal.GeneratedComponent {
}
