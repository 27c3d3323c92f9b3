/*
 * Backs the company dashboard screens. Most request methods start a background job that sends
 * Loading to a request-specific Channel, collects a repository or local-database flow into a
 * collector built with this view model, and sends Error if anything throws. Screens read the
 * paired receiveAsFlow property. Each Channel() here is rendezvous, so every send suspends until a
 * collector takes the item, and the job waits with it. userDao and iFollowPerson are lateinit, so
 * assign them before the methods that read them.
 */
package com.elverel.app.ui.dashboard.company

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elverel.app.data.database.LocalRepo
import com.elverel.app.data.database.doas.CompanyDao
import com.elverel.app.data.model.AddCompany
import com.elverel.app.data.model.CompanyExecutivesCompetitorsModel
import com.elverel.app.data.model.CompanyIntentModel
import com.elverel.app.data.model.CompanyModel
import com.elverel.app.data.model.CompanyNewsModel
import com.elverel.app.data.model.CompanyNotableStaffModel
import com.elverel.app.data.model.CompanyProfileModel
import com.elverel.app.data.model.CompanyReport
import com.elverel.app.data.model.CompanySocialModel
import com.elverel.app.data.model.CompanyStaffModel
import com.elverel.app.data.model.CompanyStocksModel
import com.elverel.app.data.model.CreateGroupModel
import com.elverel.app.data.model.DownloadProfileResponse
import com.elverel.app.data.model.FavoriteResponse
import com.elverel.app.data.model.FollowPeople
import com.elverel.app.data.model.RecommendedCompany
import com.elverel.app.data.model.SWOTAnalysisApi
import com.elverel.app.data.model.VideoModel
import com.elverel.app.repo.CompanyRepo
import com.elverel.app.repo.RemoteRepo
import com.elverel.app.util.Coroutines
import app.data.dao.UserDao
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import retrofit2.Response
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import follow.FollowCallback
import app.db.migration.Resource
import app.data.preferences.Preferences
import java.util.HashMap
import com.elverel.app.ui.dashboard.company.companyPdfDownload as logPdfDownload
import com.elverel.app.ui.dashboard.company.companyView as logCompanyView

/**
 * The repositories and preferences come in through the constructor; the DAOs and the follow
 * callback are assigned after construction. The channels are internal, so helpers in the same
 * module that are given this view model can send to them, while screens see only the flows.
 */
class CompanyViewModel(
    val companyRepository: CompanyRepo,
    private val localRepo: LocalRepo,
    private val userRepo: RemoteRepo,
    val preferences: Preferences
) : ViewModel() {

    /**
     * In this class, only the catch in followPersonWithNavigator checks isInitialized before using
     * it. Assign it before that call so failures can be shown.
     */
    lateinit var iFollowPerson: FollowCallback
    lateinit var companyDao: CompanyDao
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException. In
     * getAddRemoveFavorite and secFilling that read sits inside the try, so it becomes an Error
     * item on their flows instead of a crash.
     */
    lateinit var userDao: UserDao

    //Get All Followed Company
    internal val followedCompanyChannel = Channel<Resource<CompanyModel>>()
    /**
     * receiveAsFlow gives each item to only one collector, even when several observers collect
     * this flow. An item sent while nobody collects holds the sending job suspended until a
     * collector arrives.
     */
    val followedCompanyFlow = followedCompanyChannel.receiveAsFlow()
    // The last followed-companies page received.
    val followedCompanyResponse = MutableStateFlow<CompanyModel?>(null)

    /**
     * The default argument builds a new empty map on each call, so a call without arguments passes
     * an empty map to getCompaniesList. When an exception has a null message, toString() on it
     * yields the text "null", and that text becomes the Error message.
     */
    fun getFollowedCompanyList(params: HashMap<String, String> = HashMap()) = Coroutines.launchIoWithLifecycle(this) {
        try {
            followedCompanyChannel.send(Resource.Loading())
            companyRepository.getCompaniesList(params).collect(FollowedCompanyListCollector(this@CompanyViewModel))
        } catch (e: Exception) {
            followedCompanyChannel.send(Resource.Error(e.message.toString()))
        }
    }

    //Get All Company Saved To DB
    internal val companyLocalChannel = Channel<Resource<List<RecommendedCompany>>>()
    val companyLocalFlow = companyLocalChannel.receiveAsFlow()

    /**
     * A failure here is only printed. No Error is sent, so Loading stays the last item
     * companyLocalFlow delivers for that call.
     */
    fun getCompanyLocally() = Coroutines.launchIoWithLifecycle(this) {
        try {
            companyLocalChannel.send(Resource.Loading())
            localRepo.getAllCompanyFollowed()
                .collect(CompanyLocalSaver(this@CompanyViewModel))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //Get All Recommended Company
    internal val recommendedChannel = Channel<Resource<CompanyModel>>()
    val recommendedFlow = recommendedChannel.receiveAsFlow()

    /**
     * This works like getFollowedCompanyList, but it has no default params, so every caller has to
     * pass a map.
     */
    fun getCompanyRecommended(params: HashMap<String, String>) = Coroutines.launchIoWithLifecycle(this) {
        try {
            recommendedChannel.send(Resource.Loading())
            companyRepository.getRecommendedCompaniesList(params).collect(CompanyRecommendedCollector(this@CompanyViewModel))
        } catch (e: Exception) {
            recommendedChannel.send(Resource.Error(e.message.toString()))
        }
    }

    //Get All Recommended Company Saved To DB
    internal val recommendedLocalChannel = Channel<Resource<List<RecommendedCompany>>>()
    val recommendedLocalFlow = recommendedLocalChannel.receiveAsFlow()

    /**
     * This follows the same pattern as getCompanyLocally: an exception is printed and
     * recommendedLocalFlow gets no Error after its Loading.
     */
    fun getCompanyRecommendedLocally() = Coroutines.launchIoWithLifecycle(this) {
        try {
            recommendedLocalChannel.send(Resource.Loading())
            localRepo.getAllCompanyRecommended()
                .collect(RecommendedLocalCollector(this@CompanyViewModel))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //Get Company Profile
    internal val profileChannel = Channel<Resource<CompanyProfileModel>>()
    val profileFlow = profileChannel.receiveAsFlow()

    //Get Company Intent
    internal val intentChannel = Channel<Resource<CompanyIntentModel>>()
    val intentFlow = intentChannel.receiveAsFlow()

    //Get Company Stocks
    internal val stocksChannel = Channel<Resource<CompanyStocksModel>>()
    val stocksFlow = stocksChannel.receiveAsFlow()

    //Add And Remove Favorite
    internal val favoriteChannel = Channel<Resource<FavoriteResponse>>()
    val favoriteFlow = favoriteChannel.receiveAsFlow()

    fun getAddRemoveFavorite(
        articleId: String,
        favoriteFlag: String,
        appName: String
    ) =
        Coroutines.launchIoWithLifecycle(this) {
            try {
                favoriteChannel.send(Resource.Loading())
                // This needs at least one stored user and takes the first one. An empty list
                // throws IndexOutOfBoundsException, which is caught, logged and sent to
                // favoriteFlow as an Error.
                val user = userDao.getUsers()[0]

                (userRepo.getAddRemoveFavorite(
                    user.email,
                    appName,
                    articleId,
                    favoriteFlag
                ) as Flow<Response<FavoriteResponse>>)
                    .collect(FavoriteCollector(this@CompanyViewModel))
            } catch (e: Exception) {
                // An Error item follows Loading on failure.
                favoriteChannel.send(Resource.Error(e.message.toString()))
                e.printStackTrace()
            }
        }

    /**
     * This and the next few methods hand the work to a helper built with this view model and the
     * params, with no try/catch here. Loading, result and error items for profileFlow, stocksFlow,
     * staffFlow, intentFlow and executivesFlow therefore come from those helpers, and an exception
     * they let escape goes to launchIoWithLifecycle.
     */
    fun getCompanyProfileDetails(params: HashMap<String, String>) = Coroutines.launchIoWithLifecycle(this) {
        CompanyProfileDetailsLambda(this@CompanyViewModel, params).load()
    }

    fun getCompaniesStockChartList(params: HashMap<String, String>) = Coroutines.launchIoWithLifecycle(this) {
        CompanyStocksChartListLambda(this@CompanyViewModel, params).load()
    }

    fun getCompanyStaffList(params: HashMap<String, String>) = Coroutines.launchIoWithLifecycle(this) {
        CompanyStaffListLoader(this@CompanyViewModel, params).run()
    }

    fun getCompaniesIntentList(params: HashMap<String, String>) = Coroutines.launchIoWithLifecycle(this) {
        fetchCompaniesIntentList(params)
    }

    fun getCompaniesExecutivesCompetitorsList(params: HashMap<String, String>) = Coroutines.launchIoWithLifecycle(this) {
        fetchCompaniesExecutivesCompetitorsList(params)
    }

    //Get Company Executives Competitors
    internal val executivesChannel = Channel<Resource<CompanyExecutivesCompetitorsModel>>()
    val executivesFlow = executivesChannel.receiveAsFlow()

    //Get Company Staff
    internal val staffChannel = Channel<Resource<CompanyStaffModel>>()
    val staffFlow = staffChannel.receiveAsFlow()

    //Get Notable Staff
    internal val notableStaffChannel = Channel<Resource<CompanyNotableStaffModel>>()
    val notableStaffFlow = notableStaffChannel.receiveAsFlow()

    fun getNotableStaffList(params: HashMap<String, String>) = Coroutines.launchIoWithLifecycle(this) {
        NotableStaffListLambda(this@CompanyViewModel, params)()
    }

    //Get Company News
    internal val newsChannel = Channel<Resource<CompanyNewsModel>>()
    val newsFlow = newsChannel.receiveAsFlow()

    fun getCompanyNewsList(params: HashMap<String, String>) = Coroutines.launchIoWithLifecycle(this) {
        CompanyNewsListLambda(this@CompanyViewModel, params).load()
    }

    //Get Company Swot Analysis
    internal val swotChannel = Channel<Resource<SWOTAnalysisApi>>()
    val swotFlow = swotChannel.receiveAsFlow()

    internal val socialChannel = Channel<Resource<CompanySocialModel>>()
    val socialFlow = socialChannel.receiveAsFlow()

    fun getCompanySocialList(params: HashMap<String, String>) = Coroutines.launchIoWithLifecycle(this) {
        CompanySocialListLoader(this@CompanyViewModel, params).run()
    }

    internal val removeCompanyChannel = Channel<Resource<AddCompany>>()
    val removeCompanyFlow = removeCompanyChannel.receiveAsFlow()

    /**
     * Loading, the result and errors all go to removeCompanyFlow, not to addCompanyFlow, even
     * though addCompany can also call removeCompany.
     */
    fun removeCompany(params: HashMap<String, String>) = Coroutines.launchIoWithLifecycle(this) {
        try {
            removeCompanyChannel.send(Resource.Loading())
            companyRepository.removeCompany(params).collect(RemoveCompanyCollector(this@CompanyViewModel))
        } catch (e: Exception) {
            removeCompanyChannel.send(Resource.Error(e.message.toString()))
            e.printStackTrace()
        }
    }

    internal val addCompanyChannel = Channel<Resource<AddCompany>>()
    val addCompanyFlow = addCompanyChannel.receiveAsFlow()

    /**
     * When shouldRemove is true the params go to removeCompany; when it is false they go to
     * getAddCompany. Both paths use AddCompanyCollector and addCompanyFlow, so an add-or-remove
     * toggle reports through one flow. For example, addCompany(p, true) removes the company, yet
     * its result arrives on addCompanyFlow.
     */
    fun addCompany(params: HashMap<String, String>, shouldRemove: Boolean) = Coroutines.launchIoWithLifecycle(this) {
        try {
            addCompanyChannel.send(Resource.Loading())
            if (shouldRemove)
                companyRepository.removeCompany(params).collect(AddCompanyCollector(this@CompanyViewModel))
            else
                companyRepository.getAddCompany(params).collect(AddCompanyCollector(this@CompanyViewModel))
        } catch (e: Exception) {
            addCompanyChannel.send(Resource.Error(e.message.toString()))
            e.printStackTrace()
        }
    }

    internal val downloadProfileChannel = Channel<Resource<DownloadProfileResponse>>()
    val downloadProfileFlow = downloadProfileChannel.receiveAsFlow()

    /**
     * The download response arrives on downloadProfileFlow through DownloadPersonCollector,
     * preceded by Loading, or by an Error if the call throws.
     */
    fun downloadPerson(params: HashMap<String, String>) = Coroutines.launchIoWithLifecycle(this) {
        try {
            downloadProfileChannel.send(Resource.Loading())
            companyRepository.downloadProfile(params).collect(DownloadPersonCollector(this@CompanyViewModel))
        } catch (e: Exception) {
            downloadProfileChannel.send(Resource.Error(e.message.toString()))
            e.printStackTrace()
        }
    }

    /**
     * Inside the class, an unqualified companyPdfDownload(params, requestId) would resolve to this
     * member, not to the top-level function, and would keep relaunching itself. The import alias
     * logPdfDownload points the call at the top-level function. companyView uses logCompanyView
     * for the same reason.
     */
    fun companyPdfDownload(params: HashMap<String, String>, requestId: Long) =
        Coroutines.launchIoWithLifecycle(this) {
            // requestId is the elapsed time the analytics event reports.
            logPdfDownload(params, requestId)
        }

    fun companyView(params: HashMap<String, String>, requestId: Long) =
        Coroutines.launchIoWithLifecycle(this) {
            logCompanyView(params, requestId)
        }

    internal val createGroupChannel = Channel<Resource<CreateGroupModel>>()
    val createGroupFlow = createGroupChannel.receiveAsFlow()

    fun createGroupApi(params: HashMap<String, String>) = Coroutines.launchIoWithLifecycle(this) {
        try {
            createGroupChannel.send(Resource.Loading())
            companyRepository.createGroupApi(params).collect(CreateGroupCollector(this@CompanyViewModel))
        } catch (e: Exception) {
            // Every exception is reported with its own message.
            createGroupChannel.send(Resource.Error(e.message.toString()))
            e.printStackTrace()
        }
    }


    internal val followPersonChannel = Channel<Resource<FollowPeople>>()
    val followPersonFlow = followPersonChannel.receiveAsFlow()

    /**
     * This shares FollowPersonCollector with followPersonWithNavigator but builds it without
     * position, type or isDirection. Its Loading and Error items go to followPersonFlow.
     */
    fun followPerson(params: HashMap<String, String>) = Coroutines.launchIoWithLifecycle(this) {
        try {
            followPersonChannel.send(Resource.Loading())
            companyRepository.followPerson(params).collect(FollowPersonCollector(this@CompanyViewModel))
        } catch (e: Exception) {
            followPersonChannel.send(Resource.Error(e.message.toString()))
            e.printStackTrace()
        }
    }

    /**
     * Reports progress through iFollowPerson callbacks instead of a channel, so iFollowPerson must
     * be set first. position, type and isDirection are only handed back in success; a failed
     * request goes to showMessage.
     */
    fun followPersonWithNavigator(
        params: HashMap<String, String>,
        position: Int,
        type: Int,
        isDirection: Boolean
    ) = Coroutines.launchIoWithLifecycle(this) {
        try {
            // No Loading item is sent on this path; followPersonChannel is not written here.
            companyRepository.followPerson(params).collect(FollowPersonCollector(this@CompanyViewModel, position, type, isDirection))
        } catch (e: Exception) {
            e.printStackTrace()
            // When the exception has no message, e.toString() is used instead, so the text shown
            // is never null. If iFollowPerson was never assigned, the error is printed and shown
            // to no one.
            if (this@CompanyViewModel::iFollowPerson.isInitialized) iFollowPerson.showMessage(e.message ?: e.toString())
        }
    }

    internal val secFillingChannel = Channel<Resource<CompanyReport>>()
    val secFillingFlow = secFillingChannel.receiveAsFlow()

    /**
     * companyId and formType are passed as they are, along with the first stored user's email, and
     * the report arrives on secFillingFlow.
     */
    fun secFilling(companyId: String, formType: String) = Coroutines.launchIoWithLifecycle(this) {
        try {
            secFillingChannel.send(Resource.Loading())
            // Reads the first stored user's email after Loading is sent. An empty user table
            // throws, and the exception is logged and sent as an Error.
            companyRepository.secFilling(companyId, userDao.getUsers()[0].email, formType).collect(SecFillingCollector(this@CompanyViewModel))
        } catch (e: Exception) {
            secFillingChannel.send(Resource.Error(e.message.toString()))
            e.printStackTrace()
        }
    }

    internal val videoChannel = Channel<Resource<VideoModel>>()
    val videoFlow = videoChannel.receiveAsFlow()

    /**
     * The helper is called with invoke syntax rather than a named method, and no try/catch
     * surrounds it here.
     */
    fun getCompanyVideoList(params: HashMap<String, String>) = Coroutines.launchIoWithLifecycle(this) {
        CompanyVideoListLambda(this@CompanyViewModel, params)()
    }

    /**
     * Starts the ten dashboard requests (news, social, profile, notable staff, intent, stocks,
     * executives/competitors, staff, videos, SWOT); each one posts to its own flow.
     */
    fun runNewsAndSocialApis(
        newsParams: HashMap<String, String>,
        socialParams: HashMap<String, String>,
        videoParams: HashMap<String, String>,
        companyId: String,
        formType: String
    ) {
        // Unlike the other methods, this one launches in viewModelScope directly, so the work is
        // cancelled when the view model is cleared. coroutineScope keeps the launched job alive
        // until every child coroutine started in it has finished, and an uncaught failure in one
        // child cancels the others.
        viewModelScope.launch(Dispatchers.IO) {
            coroutineScope {
                // The coroutineScope receiver is passed in, so the helper can start its requests
                // as children of that scope. That is what makes them subject to the wait-for-all
                // and cancel-on-failure rules above.
                NewsAndSocialApisCoroutine(this@CompanyViewModel, newsParams, socialParams, videoParams, companyId, formType).invokeSuspend(this)
            }
        }
    }
}
