package com.elverel.app.ui.dashboard.feed

import android.util.Log
import androidx.lifecycle.ViewModel
import com.elverel.app.data.database.LocalRepo
import com.elverel.app.data.database.doas.ArticleDao
import com.elverel.app.data.database.doas.SpotlightDao
import com.elverel.app.data.model.Article
import com.elverel.app.data.model.CompaniesPulse
import com.elverel.app.data.model.CompanyItem
import com.elverel.app.data.model.ExecutiveItem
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
import kotlinx.coroutines.flow.receiveAsFlow
import app.db.migration.Resource

/**
 * Exposes each feed stream as a Flow backed by a private Channel. Remote and local loaders for the
 * same stream send into one shared channel, so a collector cannot tell which source a value came
 * from.
 */
class FeedViewModel(
    private val feedRepo: RemoteRepo,
    private val localRepo: LocalRepo,
    private val userRepo: RemoteRepo
) : ViewModel() {

    // Channel-Flow pairs for all data streams
    private val spotlightDataChannel = Channel<Resource<List<SpotlightResponse>>>()
    /**
     * These channels have default capacity, so every send suspends until a collector takes the
     * value. Values from receiveAsFlow go to only one collector each, and a second collector would
     * split them with the first.
     */
    val spotlightDataFlow = spotlightDataChannel.receiveAsFlow()

    /**
     * Fed by both getSpotlightIntents and getSpotLightIntentsLocally; if both run, their values
     * interleave.
     */
    private val spotlightIntentsChannel = Channel<Resource<SpotLightIntent>>()
    val spotlightIntentsFlow = spotlightIntentsChannel.receiveAsFlow()

    /**
     * Shared by getSpotlightPulse and getSpotLightPulseLocally.
     */
    private val spotlightPulseChannel = Channel<Resource<List<Pulse>>>()
    val spotlightPulseFlow = spotlightPulseChannel.receiveAsFlow()

    private val newsChannel = Channel<Resource<NewsModel>>()
    val newsFlow = newsChannel.receiveAsFlow()

    /**
     * Shared by getTopEntities and getTopEntitiesLocally. The local path sends only Loading and
     * Success.
     */
    private val topEntitiesChannel = Channel<Resource<TopEntityResponse>>()
    val topEntitiesFlow = topEntitiesChannel.receiveAsFlow()

    private val socialChannel = Channel<Resource<NewsModel>>()
    val socialFlow = socialChannel.receiveAsFlow()

    private val localSocialChannel = Channel<Resource<List<Article>>>()
    val localSocialFlow = localSocialChannel.receiveAsFlow()

    private val accountActivityChannel = Channel<Resource<NewsModel>>()
    val accountActivityFlow = accountActivityChannel.receiveAsFlow()

    private val localNewsChannel = Channel<Resource<List<Article>>>()
    val localNewsFlow = localNewsChannel.receiveAsFlow()

    private val activitiesChannel = Channel<Resource<List<Article>>>()
    val activitiesFlow = activitiesChannel.receiveAsFlow()

    /**
     * favoriteChannel and topFavoriteChannel both carry addRemoveFavorite results. They are kept
     * apart so a toggle from one screen area is not received by the other.
     */
    private val favoriteChannel = Channel<Resource<FavoriteResponse>>()
    val favoriteFlow = favoriteChannel.receiveAsFlow()

    private val topFavoriteChannel = Channel<Resource<FavoriteResponse>>()
    val topFavoriteFlow = topFavoriteChannel.receiveAsFlow()

    private val companyPulseChannel = Channel<Resource<CompaniesPulse>>()
    val companyPulseFlow = companyPulseChannel.receiveAsFlow()

    // DAOs
    lateinit var userDao: UserDao
    /**
     * Must be assigned before any method that reads userDao. Reading it unassigned throws inside
     * the coroutine, where the catch only prints it.
     */
    lateinit var articleDao: ArticleDao
    lateinit var spotlightDao: SpotlightDao

    // Spotlight
    fun getSpotlightData() {
        Coroutines.launch(this) {
            try {
                // Loading is sent before collecting, and the repository may also emit Loading, so
                // a collector can see Loading twice in a row.
                spotlightDataChannel.send(Resource.Loading())
                feedRepo.getSpotlightData().collect { result ->
                    spotlightDataChannel.send(
                        when (result) {
                            is Resource.Loading -> Resource.Loading()
                            is Resource.Success -> {
                                // Keeps an item only if its company list has at least one entry
                                // with type "Company" (any case), a non-empty title and a
                                // non-empty id. For example, an item with [{type:"company",
                                // title:"A", id:"1"}] is kept. An item with a null company list,
                                // or only {type:"Person", ...} entries, is dropped.
                                val filtered = result.data?.filter {
                                    it.company?.any { comp ->
                                        comp?.type?.equals("Company", ignoreCase = true) == true &&
                                                !comp.title.isNullOrEmpty() && !comp.id.isNullOrEmpty()
                                    } == true
                                }
                                // When the source data is null, this sends Success(null), not an
                                // empty list.
                                Resource.Success(filtered)
                            }
                            is Resource.Failure -> Resource.Failure(result.errorMessage)
                        }
                    )
                }
            } catch (e: Exception) {
                // Failures thrown here are only printed. After the initial Loading, collectors
                // receive nothing further.
                e.printStackTrace()
            }
        }
    }

    fun getSpotLightPulseLocally() {
        Coroutines.launch(this) {
            try {
                spotlightPulseChannel.send(Resource.Loading())
                localRepo.getSpotlightPulse().collect {
                    spotlightPulseChannel.send(
                        when (it) {
                            is Resource.Loading -> Resource.Loading()
                            is Resource.Success -> Resource.Success(it.data)
                            is Resource.Failure -> Resource.Failure(it.errorMessage)
                        }
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getSpotlightPulse() {
        Coroutines.launch(this) {
            try {
                spotlightPulseChannel.send(Resource.Loading())
                feedRepo.getSpotlightPulse().collect {
                    spotlightPulseChannel.send(
                        when (it) {
                            is Resource.Loading -> Resource.Loading()
                            is Resource.Success -> Resource.Success(it.data)
                            is Resource.Failure -> Resource.Failure(it.errorMessage)
                        }
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getSpotLightDataLocally() {
        Coroutines.launch(this) {
            try {
                spotlightDataChannel.send(Resource.Loading())
                localRepo.getSpotlightData().collect { local ->
                    spotlightDataChannel.send(
                        when (local) {
                            is Resource.Loading -> Resource.Loading()
                            is Resource.Success -> {
                                // Uses the same company filter as getSpotlightData, so cached and
                                // remote spotlight lists show the same items.
                                val filtered = local.data?.filter { localItem ->
                                    localItem.company?.any { comp ->
                                        comp?.type?.equals("Company", ignoreCase = true) == true &&
                                                !comp.title.isNullOrEmpty() && !comp.id.isNullOrEmpty()
                                    } == true
                                }
                                Resource.Success(filtered)
                            }
                            is Resource.Failure -> Resource.Failure(local.errorMessage)
                        }
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getSpotLightIntentsLocally() {
        Coroutines.launch(this) {
            try {
                spotlightIntentsChannel.send(Resource.Loading())
                localRepo.getSpotlightIntents().collect {
                    spotlightIntentsChannel.send(
                        when (it) {
                            is Resource.Loading -> Resource.Loading()
                            is Resource.Success -> Resource.Success(it.data)
                            is Resource.Failure -> Resource.Failure(it.errorMessage)
                        }
                    )
                }
            } catch (e: Exception) {
                // The log tag says getSpotlightData but this is the intents loader.
                Log.e("getSpotlightData", "getSpotlightData Locally error:${e.message}")
                e.printStackTrace()
            }
        }
    }

    fun getSpotlightIntents() {
        Coroutines.launch(this) {
            try {
                spotlightIntentsChannel.send(Resource.Loading())
                feedRepo.getSpotlightIntents().collect {
                    spotlightIntentsChannel.send(
                        when (it) {
                            is Resource.Loading -> Resource.Loading()
                            is Resource.Success -> Resource.Success(it.data)
                            is Resource.Failure -> Resource.Failure(it.errorMessage)
                        }
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Sends nothing to any channel, so callers cannot observe when this finishes or whether it
     * failed.
     */
    fun digestLoad(params: HashMap<String, String>?) {
        Coroutines.launch(this) {
            try {
                feedRepo.digestLoad(params)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // News
    fun getNewsData(params: HashMap<String, String>?) {
        Coroutines.launch(this) {
            try {
                newsChannel.send(Resource.Loading())
                feedRepo.getNewsData(params).collect {
                    newsChannel.send(
                        when (it) {
                            is Resource.Loading -> Resource.Loading()
                            is Resource.Success -> Resource.Success(it.data)
                            is Resource.Failure -> Resource.Failure(it.errorMessage)
                        }
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getNewsDataLocally() {
        Coroutines.launch(this) {
            try {
                localNewsChannel.send(Resource.Loading())
                localRepo.getNewsArticles().collect {
                    localNewsChannel.send(
                        when (it) {
                            is Resource.Loading -> Resource.Loading()
                            is Resource.Success -> Resource.Success(it.data)
                            is Resource.Failure -> Resource.Failure(it.errorMessage)
                        }
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // Social
    fun getSocialData(params: HashMap<String, String>?) {
        Coroutines.launch(this) {
            try {
                socialChannel.send(Resource.Loading())
                feedRepo.getSocialData(params).collect {
                    socialChannel.send(
                        when (it) {
                            is Resource.Loading -> Resource.Loading()
                            is Resource.Success -> Resource.Success(it.data)
                            is Resource.Failure -> Resource.Failure(it.errorMessage)
                        }
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getLocalSocialData() {
        Coroutines.launch(this) {
            try {
                localSocialChannel.send(Resource.Loading())
                localRepo.getSocialArticles().collect {
                    localSocialChannel.send(
                        when (it) {
                            is Resource.Loading -> Resource.Loading()
                            is Resource.Success -> Resource.Success(it.data)
                            is Resource.Failure -> Resource.Failure(it.errorMessage)
                        }
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // Fav
    fun getAddRemoveTopFavorite(articleId: String, favoriteFlag: String, appName: String) {
        // The Failure case keeps only errorMessage; any other detail from the repository's Failure
        // is not forwarded.
        Coroutines.launch(this) {
            try {
                topFavoriteChannel.send(Resource.Loading())
                // Uses the first stored user's email. With no stored user, user[0] throws, and
                // collectors are left at Loading.
                val userName = (userDao.user[0].email)
                userRepo.addRemoveFavorite(userName, appName, articleId, favoriteFlag).collect {
                    topFavoriteChannel.send(
                        when (it) {
                            is Resource.Loading -> Resource.Loading()
                            is Resource.Success -> Resource.Success(it.data)
                            is Resource.Failure -> Resource.Failure(it.errorMessage)
                        }
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Same as getAddRemoveTopFavorite but reports on favoriteChannel.
     */
    fun getAddRemoveFavorite(articleId: String, favoriteFlag: String, appName: String) {
        Coroutines.launch(this) {
            try {
                favoriteChannel.send(Resource.Loading())
                val userName = userDao.user[0].email
                userRepo.addRemoveFavorite(userName, appName, articleId, favoriteFlag).collect {
                    favoriteChannel.send(
                        when (it) {
                            is Resource.Loading -> Resource.Loading()
                            is Resource.Success -> Resource.Success(it.data)
                            is Resource.Failure -> Resource.Failure(it.errorMessage)
                        }
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // Entities
    fun getTopEntities() {
        Coroutines.launch(this) {
            try {
                topEntitiesChannel.send(Resource.Loading())
                feedRepo.getTopEntities().collect {
                    topEntitiesChannel.send(
                        when (it) {
                            is Resource.Loading -> Resource.Loading()
                            is Resource.Success -> Resource.Success(it.data)
                            is Resource.Failure -> Resource.Failure(it.errorMessage)
                        }
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Builds a TopEntityResponse from the cached companies and executives, not from a single
     * cached response.
     */
    fun getTopEntitiesLocally() {
        Coroutines.launch(this) {
            try {
                topEntitiesChannel.send(Resource.Loading())
                val companyList = ArrayList<CompanyItem>()
                val executiveList = ArrayList<ExecutiveItem>()

                // collect returns only when the flow completes, so executives are read only after
                // the companies flow has finished.
                localRepo.getCompanies().collect { companyList.addAll(it) }
                localRepo.getSpotlightExecutive().collect { executiveList.addAll(it) }

                // When both lists are empty, nothing is sent after Loading. Collectors then stay
                // in the loading state rather than receiving an empty Success.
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

    fun getAllActivitiesArticles() {
        Coroutines.launch(this) {
            try {
                activitiesChannel.send(Resource.Loading())
                localRepo.getAllActivitiesArticles().collect {
                    activitiesChannel.send(
                        when (it) {
                            is Resource.Loading -> Resource.Loading()
                            is Resource.Success -> Resource.Success(it.data)
                            is Resource.Failure -> Resource.Failure(it.errorMessage)
                        }
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getAccountActivityAll(params: HashMap<String, String>?) {
        Coroutines.launch(this) {
            try {
                accountActivityChannel.send(Resource.Loading())
                feedRepo.getAccountActivityAll(params).collect {
                    accountActivityChannel.send(
                        when (it) {
                            is Resource.Loading -> Resource.Loading()
                            is Resource.Success -> Resource.Success(it.data)
                            is Resource.Failure -> Resource.Failure(it.errorMessage)
                        }
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getCompanyPulse(companyId: String?) {
        Coroutines.launch(this) {
            try {
                companyPulseChannel.send(Resource.Loading())
                // The request is keyed by the first stored user's email. companyId may be null and
                // is passed through unchanged.
                val userName = userDao.user[0].email
                feedRepo.getCompanyPulse(userName, companyId).collect {
                    companyPulseChannel.send(
                        when (it) {
                            is Resource.Loading -> Resource.Loading()
                            is Resource.Success -> Resource.Success(it.data)
                            is Resource.Failure -> Resource.Failure(it.errorMessage)
                        }
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
