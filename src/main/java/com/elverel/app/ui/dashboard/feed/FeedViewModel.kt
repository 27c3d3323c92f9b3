/*
 * Exposes feed, spotlight, social, favorite, entity and activity data to the UI as one flow per
 * stream, each fed by coroutines that read either a remote repository or the local repository.
 * Most load methods launch work tied to this ViewModel, send Resource.Loading on their stream's
 * channel and then collect a repository flow into a collector object that is handed this
 * ViewModel. Several streams have both a remote and a local loader, so their collectors can see
 * values from both sources in whatever order they arrive. userDao is assigned from outside and
 * must be set before the favorite or company pulse loaders run.
 */
package com.elverel.app.ui.dashboard.feed

import android.util.Log
import androidx.lifecycle.ViewModel
import com.elverel.app.data.database.LocalRepo
import com.elverel.app.data.database.doas.ArticleDao
import com.elverel.app.data.database.doas.SpotlightDao
import com.elverel.app.data.model.Article
import com.elverel.app.data.model.CompaniesPulse
import com.elverel.app.data.model.Company
import com.elverel.app.data.model.Executive
import com.elverel.app.data.model.SpotlightData
import com.elverel.app.data.model.SpotlightIntentResponse
import com.elverel.app.data.model.SpotlightPulseResponse
import com.elverel.app.data.model.SpotlightTopEntities
import com.elverel.app.data.model.FavoriteResponse
import com.elverel.app.data.model.NewsModel
import com.elverel.app.data.model.Pulse
import com.elverel.app.data.model.SpotLightIntent
import com.elverel.app.data.model.SpotlightResponse
import com.elverel.app.data.model.TopEntityResponse
import com.elverel.app.repo.RemoteRepo
import com.elverel.app.util.Coroutines
import app.data.dao.UserDao
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import retrofit2.Response
import app.db.migration.Resource

/**
 * feedRepo and userRepo share the RemoteRepo type; every remote feed, including company pulse,
 * goes through feedRepo, and only the two favorite toggles go through userRepo.
 */
class FeedViewModel(
    internal val feedRepo: RemoteRepo,
    internal val localRepo: LocalRepo,
    internal val userRepo: RemoteRepo
) : ViewModel() {

    // Channel-Flow pairs for all data streams
    internal val spotlightDataChannel = Channel<Resource<List<SpotlightResponse>>>()
    /**
     * Channel() with no capacity argument is a rendezvous channel, so each send suspends the
     * loading coroutine until something collecting the matching flow takes the value.
     * receiveAsFlow lets several collectors share one channel, but each value reaches just one of
     * them.
     */
    val spotlightDataFlow = spotlightDataChannel.receiveAsFlow()

    internal val spotlightIntentsChannel = Channel<Resource<SpotLightIntent>>()
    val spotlightIntentsFlow = spotlightIntentsChannel.receiveAsFlow()

    /**
     * Both loadSpotlightPulse and loadSpotLightPulseLocally send here, so a collector may see two
     * Loading values followed by results from either source; spotlightDataChannel,
     * spotlightIntentsChannel and topEntitiesChannel are shared the same way.
     */
    internal val spotlightPulseChannel = Channel<Resource<List<Pulse>>>()
    val spotlightPulseFlow = spotlightPulseChannel.receiveAsFlow()

    internal val newsChannel = Channel<Resource<NewsModel>>()
    val newsFlow = newsChannel.receiveAsFlow()

    internal val topEntitiesChannel = Channel<Resource<TopEntityResponse>>()
    val topEntitiesFlow = topEntitiesChannel.receiveAsFlow()

    internal val socialChannel = Channel<Resource<NewsModel>>()
    val socialFlow = socialChannel.receiveAsFlow()

    internal val localSocialChannel = Channel<Resource<List<Article>>>()
    val localSocialFlow = localSocialChannel.receiveAsFlow()

    internal val accountActivityChannel = Channel<Resource<NewsModel>>()
    val accountActivityFlow = accountActivityChannel.receiveAsFlow()

    internal val localNewsChannel = Channel<Resource<List<Article>>>()
    val localNewsFlow = localNewsChannel.receiveAsFlow()

    internal val activitiesChannel = Channel<Resource<List<Article>>>()
    val activitiesFlow = activitiesChannel.receiveAsFlow()

    internal val favoriteChannel = Channel<Resource<FavoriteResponse>>()
    val favoriteFlow = favoriteChannel.receiveAsFlow()

    internal val topFavoriteChannel = Channel<Resource<FavoriteResponse>>()
    val topFavoriteFlow = topFavoriteChannel.receiveAsFlow()

    internal val companyPulseChannel = Channel<Resource<CompaniesPulse>>()
    val companyPulseFlow = companyPulseChannel.receiveAsFlow()

    // DAOs
    lateinit var userDao: UserDao
    lateinit var articleDao: ArticleDao
    lateinit var spotlightDao: SpotlightDao

    // Spotlight
    fun loadSpotlightData() {
        // The block runs through Coroutines.launchIoWithLifecycle with this ViewModel. The cast on
        // the repository result only checks the Flow type at runtime, because the Response element
        // type is erased.
        Coroutines.launchIoWithLifecycle(this) {
            try {
                // Loading is sent before the request; the collector sends the result.
                spotlightDataChannel.send(Resource.Loading())
                (feedRepo.getSpotlightData() as Flow<Response<SpotlightData>>).collect(SpotlightDataCollector(this@FeedViewModel))
            } catch (e: Exception) {
                // A failure only prints the stack trace and sends nothing more on the channel. If
                // it happens before the collector has sent anything, Loading is the last value
                // from this call.
                e.printStackTrace()
            }
        }
    }

    fun loadSpotLightPulseLocally() {
        Coroutines.launchIoWithLifecycle(this) {
            try {
                spotlightPulseChannel.send(Resource.Loading())
                // The local pulse is read through SpotLightPulseLocalCollector, while
                // loadSpotlightPulse uses SpotlightPulseCollector; both report on
                // spotlightPulseChannel.
                localRepo.getSpotlightPulse().collect(SpotLightPulseLocalCollector(this@FeedViewModel))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun loadSpotlightPulse() {
        Coroutines.launchIoWithLifecycle(this) {
            try {
                spotlightPulseChannel.send(Resource.Loading())
                (feedRepo.getSpotlightPulse() as Flow<Response<SpotlightPulseResponse>>).collect(SpotlightPulseCollector(this@FeedViewModel))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun loadSpotLightDataLocally() {
        Coroutines.launchIoWithLifecycle(this) {
            try {
                spotlightDataChannel.send(Resource.Loading())
                localRepo.getSpotlightData().collect(SpotLightLocalCollector(this@FeedViewModel))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun loadSpotLightIntentsLocally() {
        Coroutines.launchIoWithLifecycle(this) {
            try {
                spotlightIntentsChannel.send(Resource.Loading())
                localRepo.getSpotlightIntents().collect(SpotLightIntentLocalCollector(this@FeedViewModel))
            } catch (e: Exception) {
                // Only this loader logs the error message before printing the stack trace.
                Log.e("getSpotlightData", "getSpotlightData Locally error:${e.message}")
                e.printStackTrace()
            }
        }
    }

    fun loadSpotlightIntents() {
        Coroutines.launchIoWithLifecycle(this) {
            try {
                spotlightIntentsChannel.send(Resource.Loading())
                (feedRepo.getSpotlightIntents() as Flow<Response<SpotlightIntentResponse>>).collect(SpotlightIntentsCollector(this@FeedViewModel))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun loadDigest(params: HashMap<String, String>) {
        Coroutines.launchIoWithLifecycle(this) {
            try {
                // Unlike the other loaders, this one sends no Loading value. The caller's params
                // are handed unchanged to DigestLoadAction, which does the work.
                DigestLoadAction(this, params).run()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // News
    fun loadNewsData(params: HashMap<String, String>) {
        Coroutines.launchIoWithLifecycle(this) {
            try {
                newsChannel.send(Resource.Loading())
                (feedRepo.getNewsData(params) as Flow<Response<NewsModel>>).collect(NewsDataCollector(this@FeedViewModel))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun loadNewsDataLocally() {
        Coroutines.launchIoWithLifecycle(this) {
            try {
                // Local news goes to localNewsChannel, not newsChannel, so cached and remote news
                // stay on separate streams.
                localNewsChannel.send(Resource.Loading())
                localRepo.getNewsArticles().collect(NewsLocalCollector(this@FeedViewModel))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // Social
    fun loadSocialData(params: HashMap<String, String>) {
        Coroutines.launchIoWithLifecycle(this) {
            try {
                socialChannel.send(Resource.Loading())
                (feedRepo.getSocialData(params) as Flow<Response<NewsModel>>).collect(SocialDataCollector(this@FeedViewModel))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun loadLocalSocialData() {
        Coroutines.launchIoWithLifecycle(this) {
            try {
                // Local social articles likewise use localSocialChannel, separate from
                // socialChannel.
                localSocialChannel.send(Resource.Loading())
                localRepo.getSocialArticles().collect(LocalSocialCollector(this@FeedViewModel))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // Fav
    fun addRemoveTopFavorite(articleId: String, favoriteFlag: String, appName: String) {
        Coroutines.launchIoWithLifecycle(this) {
            try {
                topFavoriteChannel.send(Resource.Loading())
                // The request is keyed by the first stored user's email. With no stored users the
                // index throws, and with userDao unset the access throws
                // UninitializedPropertyAccessException. In both cases the catch ends the call, so
                // Loading is the only value sent from here.
                val userName = (userDao.getUsers()[0].email)
                (userRepo.getAddRemoveFavorite(userName, appName, articleId, favoriteFlag) as Flow<Response<FavoriteResponse>>).collect(AddRemoveTopFavoriteCollector(this@FeedViewModel))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Makes the same userRepo request as addRemoveTopFavorite, but results go to favoriteChannel
     * through AddRemoveFavoriteCollector, so the two callers' outcomes stay on separate streams.
     */
    fun addRemoveFavorite(articleId: String, favoriteFlag: String, appName: String) {
        Coroutines.launchIoWithLifecycle(this) {
            try {
                favoriteChannel.send(Resource.Loading())
                val userName = userDao.getUsers()[0].email
                (userRepo.getAddRemoveFavorite(userName, appName, articleId, favoriteFlag) as Flow<Response<FavoriteResponse>>).collect(AddRemoveFavoriteCollector(this@FeedViewModel))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // Entities
    fun loadTopEntities() {
        Coroutines.launchIoWithLifecycle(this) {
            try {
                topEntitiesChannel.send(Resource.Loading())
                (feedRepo.getTopEntities() as Flow<Response<SpotlightTopEntities>>).collect(TopEntitiesCollector(this@FeedViewModel))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun loadTopEntitiesLocally() {
        Coroutines.launchIoWithLifecycle(this) {
            try {
                topEntitiesChannel.send(Resource.Loading())
                // These lists are filled by the two collectors below and then sent together as one
                // response.
                val companyList = ArrayList<Company>()
                val executiveList = ArrayList<Executive>()

                // The collects run one after the other: the executive query starts only after the
                // company flow completes, and both lists are filled before the emptiness check.
                localRepo.getSpotlightCompanies().collect(CompanyListCollector(companyList))
                localRepo.getSpotlightExecutive().collect(ExecutiveListCollector(executiveList))

                // Success is sent only when at least one list has items. For example, 3 companies
                // and 0 executives send TopEntityResponse with the 3 companies and an empty
                // executive list, while two empty lists leave Loading as the only value from this
                // call.
                if (companyList.isNotEmpty() || executiveList.isNotEmpty()) {
                    topEntitiesChannel.send(
                        Resource.Success(TopEntityResponse(companyList, executiveList))
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun loadAllActivitiesArticles() {
        Coroutines.launchIoWithLifecycle(this) {
            try {
                activitiesChannel.send(Resource.Loading())
                // All activity articles come only from the local repository; no remote loader
                // feeds activitiesChannel.
                localRepo.getAllActivitiesArticles().collect(AllActivitiesArticlesCollector(this@FeedViewModel))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun loadAccountActivityAll(params: HashMap<String, String>) {
        Coroutines.launchIoWithLifecycle(this) {
            try {
                // params are passed unchanged to getAccountActivityAll, and the result reaches
                // accountActivityChannel through AccountActivityCollector.
                accountActivityChannel.send(Resource.Loading())
                (feedRepo.getAccountActivityAll(params) as Flow<Response<NewsModel>>).collect(AccountActivityCollector(this@FeedViewModel))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun loadCompanyPulse(appName: String) {
        Coroutines.launchIoWithLifecycle(this) {
            try {
                companyPulseChannel.send(Resource.Loading())
                // The request is keyed by the first stored user's email and the app name.
                val userName = userDao.getUsers()[0].email
                (feedRepo.getCompanyPulse(userName, appName) as Flow<Response<CompaniesPulse>>).collect(CompanyPulseCollector(this@FeedViewModel))
            } catch (e: Exception) {
                // This catch also receives the IndexOutOfBoundsException from an empty user list
                // and the UninitializedPropertyAccessException from an unset userDao, with Loading
                // already sent.
                e.printStackTrace()
            }
        }
    }
}
