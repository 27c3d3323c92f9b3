/*
 * Declares the HTTP contract that Retrofit turns into a client: each method maps to one POST
 * endpoint under the auth, company, digest, industry, search, onboarding, person and buyer_groups
 * paths. Retrofit builds the request from the arguments and parses the reply into the model named
 * in the return type. Every method but one ends in a Continuation, which is how a Kotlin suspend
 * function looks from Java, so Kotlin callers invoke them inside a coroutine and get a Response
 * wrapper back. Form fields travel in a string map encoded as the request body, and the caller
 * passes its headers on every call; the interface holds no state between calls.
 */
package app.api;

import com.elverel.app.data.model.AddCompany;
import com.elverel.app.data.model.AddIndustry;
import com.elverel.app.data.model.AddRemoveArticle;
import com.elverel.app.data.model.ApiResponse;
import com.elverel.app.data.model.ArchyTypes;
import com.elverel.app.data.model.ArticleDetailsModel;
import com.elverel.app.data.model.BGMembersModel;
import com.elverel.app.data.model.DorneRexModel;
import com.elverel.app.data.model.ChangeProfile;
import com.elverel.app.data.model.ChangeSettings;
import com.elverel.app.data.model.CompaniesPulse;
import com.elverel.app.data.model.CompanyExecutivesCompetitorsModel;
import com.elverel.app.data.model.CompanyIntentModel;
import com.elverel.app.data.model.CompanyModel;
import com.elverel.app.data.model.CompanyNewsModel;
import com.elverel.app.data.model.CompanyNotableStaffModel;
import com.elverel.app.data.model.CompanyProfileModel;
import com.elverel.app.data.model.CompanyReport;
import com.elverel.app.data.model.CompanySocialModel;
import com.elverel.app.data.model.CompanyStaffModel;
import com.elverel.app.data.model.CompanyStocksModel;
import com.elverel.app.data.model.CreateGroupModel;
import com.elverel.app.data.model.DeleteGroupModel;
import com.elverel.app.data.model.DownloadProfileResponse;
import com.elverel.app.data.model.FavoriteResponse;
import com.elverel.app.data.model.FiltersModel;
import com.elverel.app.data.model.FollowPeople;
import com.elverel.app.data.model.FollowedPeople;
import com.elverel.app.data.model.GroupHighLights;
import com.elverel.app.data.model.IndustryModel;
import com.elverel.app.data.model.JobNotification;
import com.elverel.app.data.model.LaunchpadCompanies;
import com.elverel.app.data.model.NewsModel;
import com.elverel.app.data.model.NotesApiResponse;
import com.elverel.app.data.model.NotificationsModel;
import com.elverel.app.data.model.OnBoarding;
import com.elverel.app.data.model.OnBoardingEditPerson;
import com.elverel.app.data.model.OnBoardingSearchContent;
import com.elverel.app.data.model.OrgListApiResponse;
import com.elverel.app.data.model.PeopleFollowedModel;
import com.elverel.app.data.model.PeopleNotificationFilterApi;
import com.elverel.app.data.model.PeopleRecommendedModel;
import com.elverel.app.data.model.PersonCareerModel;
import com.elverel.app.data.model.PersonDetailsModel;
import com.elverel.app.data.model.PersonSocialArticlesModel;
import com.elverel.app.data.model.PersonalInsightModel;
import com.elverel.app.data.model.ReasonApi;
import com.elverel.app.data.model.RemoveIndustries;
import com.elverel.app.data.model.SSOLogin;
import com.elverel.app.data.model.SWOTAnalysisApi;
import com.elverel.app.data.model.SearchModel;
import com.elverel.app.data.model.SearchResults;
import com.elverel.app.data.model.SpotlightData;
import com.elverel.app.data.model.SpotlightIntentResponse;
import com.elverel.app.data.model.SpotlightPulseResponse;
import com.elverel.app.data.model.SpotlightTopEntities;
import com.elverel.app.data.model.TopPeopleModel;
import com.elverel.app.data.model.UserResponse;
import com.elverel.app.data.model.VideoModel;

import retrofit2.Call;
import retrofit2.Response;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Retrofit builds the implementation at runtime by reading these annotations, so changing a
 * signature here directly changes the request sent. Paths have no leading slash, so Retrofit
 * resolves each one against the base URL the client was built with, and that base URL must end in
 * a slash. The trailing slash on each path is sent as written.
 */
public interface ApiService {

    /**
     * Retrofit treats the trailing Continuation as a suspend call and resumes it with a Response.
     * A non-2xx status therefore does not throw: the caller must check isSuccessful before reading
     * body(), which is null on an error reply. Transport failures, by contrast, come out of the
     * suspend call as exceptions.
     */
    @POST("auth/v1/signup/")
    @FormUrlEncoded
    Object signUp(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<UserResponse>> continuation);

    /**
     * The reply is parsed into the same UserResponse model as signUp, profileLogin and
     * ssoAuthCallback, so a change to that model alters how all four replies are read.
     */
    @POST("auth/v1/login/")
    @FormUrlEncoded
    Object login(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<UserResponse>> continuation);

    @POST("auth/v1/forgot_password/")
    @FormUrlEncoded
    Object forgotPassword(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<ApiResponse>> continuation);

    /**
     * Shares the generic ApiResponse reply model with several other endpoints, among them logout,
     * verifyUser, deleteNote and renameGroup, so a change to ApiResponse reaches every one of
     * them.
     */
    @POST("auth/v1/reset_password/")
    @FormUrlEncoded
    Object resetPassword(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<ApiResponse>> continuation);

    @POST("auth/v1/profile_login/")
    @FormUrlEncoded
    Object profileLogin(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<UserResponse>> continuation);

    /**
     * logout and logoutDevice are separate paths with identical signatures and reply types. The
     * method the caller picks is the only thing that chooses the endpoint.
     */
    @POST("auth/v1/logout/")
    @FormUrlEncoded
    Object logout(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<ApiResponse>> continuation);

    @POST("auth/v1/logout_device/")
    @FormUrlEncoded
    Object logoutDevice(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<ApiResponse>> continuation);

    /**
     * Unlike the other auth calls, which return UserResponse, ApiResponse or ChangeSettings, this
     * reply is parsed into SSOLogin.
     */
    @POST("auth/v1/oidc_config/")
    @FormUrlEncoded
    Object getOidcConfig(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<SSOLogin>> continuation);

    @POST("auth/v1/sso_auth_callback/")
    @FormUrlEncoded
    Object ssoAuthCallback(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<UserResponse>> continuation);

    @POST("auth/v1/user_verify/")
    @FormUrlEncoded
    Object verifyUser(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<ApiResponse>> continuation);

    @POST("auth/v1/send_verification/")
    @FormUrlEncoded
    Object sendVerification(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<ApiResponse>> continuation);

    @POST("auth/v1/email_verification/")
    @FormUrlEncoded
    Object verifyEmail(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<ApiResponse>> continuation);

    /**
     * The reply is read as ChangeSettings rather than the generic ApiResponse, so callers get the
     * endpoint's own model back.
     */
    @POST("auth/v1/change_settings/")
    @FormUrlEncoded
    Object changeSettings(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<ChangeSettings>> continuation);

    @Multipart
    @POST("auth/v1/change_profile_pic/")
    Call<ChangeProfile> changeProfilePic(@Part MultipartBody.Part body, @Part("username") RequestBody name, @Part("appName") RequestBody appName, @HeaderMap HashMap<String, String> headerMap);

    /**
     * addCompany and removeCompany both parse their reply into AddCompany, so both actions share
     * one result model.
     */
    @POST("company/v1/add/")
    @FormUrlEncoded
    Object addCompany(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<AddCompany>> continuation);

    @POST("company/v1/remove/")
    @FormUrlEncoded
    Object removeCompany(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<AddCompany>> continuation);

    /**
     * Uses the same path as getLaunchpadCompanyList. The two differ only in the model the reply is
     * parsed into (LaunchpadCompanies here, CompanyModel there). This one also declares its fields
     * as a HashMap rather than any Map.
     */
    @POST("digest/v1/launchpad_companies/")
    @FormUrlEncoded
    Object getLaunchpadCompanies(@FieldMap HashMap<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<LaunchpadCompanies>> continuation);

    @POST("digest/v1/launchpad_companies/")
    @FormUrlEncoded
    Object getLaunchpadCompanyList(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<CompanyModel>> continuation);

    @POST("digest/v1/push_notifications/")
    @FormUrlEncoded
    Object getPushNotifications(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<NotificationsModel>> continuation);

    @POST("digest/v1/push_notification_filters/")
    Object getPushNotificationFilters(@HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<FiltersModel>> continuation);

    @POST("digest/v1/people_notification_filters/")
    @FormUrlEncoded
    Object getPeopleNotificationFilters(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<PeopleNotificationFilterApi>> continuation);

    /**
     * The reply is parsed into JobNotification. The matching filter list comes from
     * getPeopleNotificationFilters, and the read marker goes through markPeopleNotificationRead.
     */
    @POST("digest/v1/people_notification/")
    @FormUrlEncoded
    Object getPeopleNotification(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<JobNotification>> continuation);

    @POST("digest/v1/people_notification_read_api/")
    @FormUrlEncoded
    Object markPeopleNotificationRead(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<ApiResponse>> continuation);

    /**
     * Uses the same path as favoriteArticle. This variant parses the reply into AddRemoveArticle,
     * the other into FavoriteResponse, so the method chosen decides which model the caller can
     * read.
     */
    @POST("digest/v1/add_remove_favorite_article/")
    @FormUrlEncoded
    Object addRemoveFavoriteArticle(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<AddRemoveArticle>> continuation);

    @POST("digest/v1/add_remove_favorite_article/")
    @FormUrlEncoded
    Object favoriteArticle(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<FavoriteResponse>> continuation);

    @POST("digest/v1/companies_pulse/")
    @FormUrlEncoded
    Object getCompaniesPulse(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<CompaniesPulse>> continuation);

    /**
     * Parsed into CompanyModel, the same type getLaunchpadCompanyList uses, so both lists can be
     * handled by the same code.
     */
    @POST("digest/v1/recommended_companies/")
    @FormUrlEncoded
    Object getRecommendedCompanies(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<CompanyModel>> continuation);

    /**
     * Takes no fields, like the four spotlight calls and getUserIndustries and searchTopics, so it
     * posts an empty body.
     */
    @POST("digest/v1/recommended_people/")
    Object getRecommendedPeople(@HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<PeopleRecommendedModel>> continuation);

    /**
     * Events go to the server as plain form fields, and only a generic ApiResponse comes back.
     */
    @POST("digest/v1/flurry_events_insertion/")
    @FormUrlEncoded
    Object insertFlurryEvents(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<ApiResponse>> continuation);

    @POST("digest/v1/article_detail/")
    @FormUrlEncoded
    Object getArticleDetail(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<ArticleDetailsModel>> continuation);

    /**
     * NewsModel is the reply type for this call and for the social, news and account activity
     * feeds, both industry feeds and getPersonNews: seven endpoints in all, so one change to
     * NewsModel reaches every one.
     */
    @POST("digest/v1/favorite_articles/")
    @FormUrlEncoded
    Object getFavoriteArticles(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<NewsModel>> continuation);

    /**
     * Uses the same path as getPeopleFollowed. This one parses into FollowedPeople and the other
     * into PeopleFollowedModel.
     */
    @POST("digest/v1/followed_people/")
    @FormUrlEncoded
    Object getFollowedPeople(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<FollowedPeople>> continuation);

    @POST("digest/v1/followed_people/")
    @FormUrlEncoded
    Object getPeopleFollowed(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<PeopleFollowedModel>> continuation);

    @POST("digest/v1/social_activities/")
    @FormUrlEncoded
    Object getSocialActivities(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<NewsModel>> continuation);

    @POST("digest/v1/news_activities/")
    @FormUrlEncoded
    Object getNewsActivities(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<NewsModel>> continuation);

    @POST("digest/v1/account_activity_all/")
    @FormUrlEncoded
    Object getAccountActivity(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<NewsModel>> continuation);

    /**
     * Each spotlight call posts an empty body and has its own reply model: SpotlightData,
     * SpotlightTopEntities, SpotlightPulseResponse and SpotlightIntentResponse.
     */
    @POST("digest/v1/spotlight/")
    Object getSpotlight(@HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<SpotlightData>> continuation);

    @POST("digest/v1/spotlight_top_entities/")
    Object getSpotlightTopEntities(@HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<SpotlightTopEntities>> continuation);

    @POST("digest/v1/spotlight_pulse/")
    Object getSpotlightPulse(@HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<SpotlightPulseResponse>> continuation);

    @POST("digest/v1/spotlight_intent/")
    Object getSpotlightIntent(@HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<SpotlightIntentResponse>> continuation);

    /**
     * Unlike the company pair, adding and removing industries have distinct reply models,
     * AddIndustry and RemoveIndustries.
     */
    @POST("industry/v1/add/")
    @FormUrlEncoded
    Object addIndustry(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<AddIndustry>> continuation);

    @POST("industry/v1/remove/")
    @FormUrlEncoded
    Object removeIndustries(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<RemoveIndustries>> continuation);

    @POST("industry/v1/user_industries/")
    Object getUserIndustries(@HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<IndustryModel>> continuation);

    /**
     * getIndustryNews and getIndustrySocial use different paths but the same NewsModel reply.
     */
    @POST("industry/v1/news/")
    @FormUrlEncoded
    Object getIndustryNews(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<NewsModel>> continuation);

    @POST("industry/v1/social/")
    @FormUrlEncoded
    Object getIndustrySocial(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<NewsModel>> continuation);

    /**
     * Posts no fields, so the same empty-body request goes out on every call.
     */
    @POST("search/v1/search_topics/")
    Object searchTopics(@HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<SearchModel>> continuation);

    /**
     * Uses the same path as searchOnboardingContent, but here the reply is read as SearchResults.
     * The onboarding variant reads it as OnBoardingSearchContent.
     */
    @POST("search/v1/search_content/")
    @FormUrlEncoded
    Object searchContent(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<SearchResults>> continuation);

    @POST("search/v1/search_content/")
    @FormUrlEncoded
    Object searchOnboardingContent(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<OnBoardingSearchContent>> continuation);

    /**
     * This is the only endpoint under the onboarding path. Its reply is parsed into OnBoarding.
     */
    @POST("onboarding/v1/user_onboarding/")
    @FormUrlEncoded
    Object getUserOnboarding(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<OnBoarding>> continuation);

    /**
     * searchContent, searchCompaniesExtended and searchPeopleExtended all parse into
     * SearchResults, so their results can be shown by the same code.
     */
    @POST("search/v1/company_extended_search/")
    @FormUrlEncoded
    Object searchCompaniesExtended(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<SearchResults>> continuation);

    @POST("search/v1/person_extended_search/")
    @FormUrlEncoded
    Object searchPeopleExtended(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<SearchResults>> continuation);

    /**
     * The person calls below all take their inputs as form fields and differ only in path and
     * reply model. The shared field map lets one map serve several of them.
     */
    @POST("person/v1/card/")
    @FormUrlEncoded
    Object getPersonCard(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<PersonDetailsModel>> continuation);

    @POST("person/v1/news/")
    @FormUrlEncoded
    Object getPersonNews(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<NewsModel>> continuation);

    @POST("person/v1/career/")
    @FormUrlEncoded
    Object getPersonCareer(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<PersonCareerModel>> continuation);

    @POST("person/v1/archtypes_details/")
    @FormUrlEncoded
    Object getArchetypeDetails(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<ArchyTypes>> continuation);

    @POST("person/v1/insights/")
    @FormUrlEncoded
    Object getPersonInsights(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<PersonalInsightModel>> continuation);

    @POST("person/v1/headline/")
    @FormUrlEncoded
    Object getPersonHeadlineArticles(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<PersonSocialArticlesModel>> continuation);

    /**
     * getPersonVideo and getCompanyVideo share VideoModel, and downloadPersonProfile and
     * downloadCompanyProfile share DownloadProfileResponse.
     */
    @POST("person/v1/video/")
    @FormUrlEncoded
    Object getPersonVideo(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<VideoModel>> continuation);

    @POST("person/v1/download/")
    @FormUrlEncoded
    Object downloadPersonProfile(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<DownloadProfileResponse>> continuation);

    /**
     * getNotes, addNote and updateNote all return NotesApiResponse, while deleteNote returns only
     * ApiResponse. The update and delete paths use nested segments (update/note, delete/note)
     * rather than the underscore form of the other two.
     */
    @POST("person/v1/get_notes/")
    @FormUrlEncoded
    Object getNotes(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<NotesApiResponse>> continuation);

    @POST("person/v1/add_note/")
    @FormUrlEncoded
    Object addNote(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<NotesApiResponse>> continuation);

    @POST("person/v1/update/note/")
    @FormUrlEncoded
    Object updateNote(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<NotesApiResponse>> continuation);

    @POST("person/v1/delete/note/")
    @FormUrlEncoded
    Object deleteNote(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<ApiResponse>> continuation);

    /**
     * Uses the same path as followPerson. This variant parses the reply into OnBoardingEditPerson
     * and the other into FollowPeople.
     */
    @POST("person/v1/edit_person_network/")
    @FormUrlEncoded
    Object editPersonNetwork(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<OnBoardingEditPerson>> continuation);

    @POST("person/v1/edit_person_network/")
    @FormUrlEncoded
    Object followPerson(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<FollowPeople>> continuation);

    /**
     * The company calls from here on are form posts whose reply models are all distinct. The
     * exception is getCompanyVideo, which reuses VideoModel.
     */
    @POST("company/v1/company_profile/")
    @FormUrlEncoded
    Object getCompanyProfile(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<CompanyProfileModel>> continuation);

    @POST("company/v1/download_company_ppt_pdf/")
    @FormUrlEncoded
    Object downloadCompanyProfile(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<DownloadProfileResponse>> continuation);

    @POST("company/v1/stock_chart/")
    @FormUrlEncoded
    Object getStockChart(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<CompanyStocksModel>> continuation);

    @POST("company/v1/company_news/")
    @FormUrlEncoded
    Object getCompanyNews(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<CompanyNewsModel>> continuation);

    @POST("company/v1/notable_staff/")
    @FormUrlEncoded
    Object getNotableStaff(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<CompanyNotableStaffModel>> continuation);

    @POST("company/v1/swot_analysis/")
    @FormUrlEncoded
    Object getSwotAnalysis(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<SWOTAnalysisApi>> continuation);

    /**
     * The reply is parsed into CompanyReport.
     */
    @POST("company/v1/company_sec_filing/")
    @FormUrlEncoded
    Object getCompanySecFilings(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<CompanyReport>> continuation);

    @POST("company/v1/company_video/")
    @FormUrlEncoded
    Object getCompanyVideo(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<VideoModel>> continuation);

    @POST("company/v1/company_staff/")
    @FormUrlEncoded
    Object getCompanyStaff(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<CompanyStaffModel>> continuation);

    @POST("company/v1/company_intent/")
    @FormUrlEncoded
    Object getCompanyIntent(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<CompanyIntentModel>> continuation);

    /**
     * One request returns a single CompanyExecutivesCompetitorsModel, so the two kinds of data
     * come back together.
     */
    @POST("company/v1/company_executives_competitors/")
    @FormUrlEncoded
    Object getCompanyExecutivesCompetitors(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<CompanyExecutivesCompetitorsModel>> continuation);

    @POST("company/v1/company_social/")
    @FormUrlEncoded
    Object getCompanySocial(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<CompanySocialModel>> continuation);

    /**
     * The reply is parsed into DorneRexModel. The buyer group calls from here on are all form
     * posts under buyer_groups/v1.
     */
    @POST("buyer_groups/v1/user_groups/")
    @FormUrlEncoded
    Object getUserGroups(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<DorneRexModel>> continuation);

    @POST("buyer_groups/v1/list_reasons/")
    @FormUrlEncoded
    Object getReasons(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<ReasonApi>> continuation);

    /**
     * editGroupReason, changeGroupCategory and renameGroup all reply with the generic ApiResponse.
     * createGroup and deleteGroup have their own models.
     */
    @POST("buyer_groups/v1/edit_reason/")
    @FormUrlEncoded
    Object editGroupReason(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<ApiResponse>> continuation);

    @POST("buyer_groups/v1/create_group/")
    @FormUrlEncoded
    Object createGroup(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<CreateGroupModel>> continuation);

    @POST("buyer_groups/v1/change_category/")
    @FormUrlEncoded
    Object changeGroupCategory(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<ApiResponse>> continuation);

    @POST("buyer_groups/v1/rename_group/")
    @FormUrlEncoded
    Object renameGroup(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<ApiResponse>> continuation);

    @POST("buyer_groups/v1/delete_group/")
    @FormUrlEncoded
    Object deleteGroup(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<DeleteGroupModel>> continuation);

    /**
     * The group read calls each parse into their own model: GroupHighLights, BGMembersModel,
     * TopPeopleModel and OrgListApiResponse.
     */
    @POST("buyer_groups/v1/group_highlights/")
    @FormUrlEncoded
    Object getGroupHighlights(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<GroupHighLights>> continuation);

    @POST("buyer_groups/v1/group_members/")
    @FormUrlEncoded
    Object getGroupMembers(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<BGMembersModel>> continuation);

    @POST("buyer_groups/v1/top_group_people/")
    @FormUrlEncoded
    Object getTopGroupPeople(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<TopPeopleModel>> continuation);

    /**
     * Like every other suspend call here, an HTTP error comes back as a Response with a null body
     * rather than an exception, so the caller must test isSuccessful.
     */
    @POST("buyer_groups/v1/list_org_people/")
    @FormUrlEncoded
    Object getOrgPeople(@FieldMap Map<String, String> fields, @HeaderMap HashMap<String, String> headerMap, Continuation<? super Response<OrgListApiResponse>> continuation);
}
