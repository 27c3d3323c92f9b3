/*
 * Fetches industry lists, industry news and social posts through the repositories, caches them
 * through the DAOs, and reports each request to the UI through its own channel-backed flow. Each
 * public method starts a coroutine with Coroutines.launchIoWithLifecycle, sends Loading, then
 * sends Success or Error to that request's channel. The three DAO properties are lateinit and must
 * be assigned before the methods that use them run. A Channel built with no capacity is a
 * rendezvous channel, so every send suspends until a collector takes the value.
 */
package com.elverel.app.ui.dashboard.industries

import android.util.Log
import androidx.lifecycle.ViewModel
import app.db.migration.AppUtils
import app.db.migration.Resource
import com.elverel.app.data.database.LocalRepo
import com.elverel.app.data.database.doas.ArticleDao
import com.elverel.app.data.database.doas.IndustryDao
import com.elverel.app.data.model.AddIndustry
import com.elverel.app.data.model.Article
import com.elverel.app.data.model.FavoriteResponse
import com.elverel.app.data.model.Industry
import com.elverel.app.data.model.IndustryModel
import com.elverel.app.data.model.NewsModel
import com.elverel.app.data.model.RemoveIndustries
import com.elverel.app.repo.IndustryAlertRepo
import com.elverel.app.repo.RemoteRepo
import com.elverel.app.util.Coroutines
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import retrofit2.Response
import app.data.preferences.Preferences
import app.data.dao.UserDao

class IndustriesViewModel(
    private val industryRepo: IndustryAlertRepo,
    private val localRepo: LocalRepo,
    private val userRepo: RemoteRepo,
    val preferences: Preferences,
) : ViewModel() {
    /**
     * Must be assigned before getIndustryList caches data; if unset, the access throws inside the
     * try and collectors get an Error after the Success already sent.
     */
    lateinit var industryDao: IndustryDao
    /**
     * Used only by getIndustryNewsData and getIndustrySocialData to cache fetched articles.
     */
    lateinit var articleDao: ArticleDao
    /**
     * Read only by getAddRemoveFavorite to find the email to send.
     */
    lateinit var userDao: UserDao


    /**
     * Rendezvous channel: send blocks the worker coroutine until some collector of
     * industryModelFlow receives, so a screen that stops collecting stalls the request.
     */
    private val _industryModelResp = Channel<Resource<IndustryModel>>()
    /**
     * receiveAsFlow hands each value to only one collector, so two collectors of this flow split
     * the emissions rather than each seeing all of them.
     */
    val industryModelFlow = _industryModelResp.receiveAsFlow()


    private val _industriesFlow = Channel<Resource<List<Industry>>>()// it will store locally fetched followed industries
    val industryListFlow = _industriesFlow.receiveAsFlow()

    private val _recommendedIndustryFlow = Channel<Resource<List<Industry>>>()// it will store locally fetched industry
    val recommendedListFlow = _recommendedIndustryFlow.receiveAsFlow()

    private val _industryNewsFlow = Channel<Resource<NewsModel>>()
    val newsFlow = _industryNewsFlow.receiveAsFlow()

    private val _industryNewsArticles = Channel<Resource<List<Article>>>()
    val industryArticlesFlow = _industryNewsArticles.receiveAsFlow()

    private val _industrySocialFlow = Channel<Resource<NewsModel>>()
    val socialNewsFlow = _industrySocialFlow.receiveAsFlow()

    private val _industrySocialArticles= Channel<Resource<List<Article>>>()
    val socialArticlesFlow= _industrySocialArticles.receiveAsFlow()

    private val _addIndustryFlow = Channel<Resource<AddIndustry>>()
    val addIndustryFlow= _addIndustryFlow.receiveAsFlow()

    private val _removeIndustryFlow = Channel<Resource<RemoveIndustries>>()
    val removeIndustryFlow = _removeIndustryFlow.receiveAsFlow()

    private val _favoriteUnFavoriteFlow = Channel<Resource<FavoriteResponse>>()
    val favoriteFlow= _favoriteUnFavoriteFlow.receiveAsFlow()



    /**
     * Sends the whole model first, then caches the followed and recommended lists, tagging each
     * item's industryType as "followed" or "recommended". A caught exception is sent to its
     * collectors as an Error.
     */
    fun getIndustryList() {
        Coroutines.launchIoWithLifecycle(this) {
            try {
                // Loading goes out before the network call, so the UI can show progress first.
                _industryModelResp.send(Resource.Loading())
                industryRepo.getIndustryList().collect { response ->
                    if (response.isSuccessful) {
                        response.body()?.let { responseData ->
                            if (responseData.status == true) {
                                // Success is sent before caching, so collectors get the model even
                                // if a DAO insert later throws; in that case they also get an
                                // Error.
                                _industryModelResp.send(Resource.Success(responseData))
                                // onEach mutates the items and returns the same list, so the
                                // tagged list is the one inserted; a null list skips the insert.
                                responseData.response?.followedIndustries?.onEach {
                                    it.industryType = "followed"
                                }?.let {
                                    industryDao.insertFollowedIndustries(it)
                                }
                                responseData.response?.recommendedIndustries?.onEach {
                                    it.industryType = "recommended"
                                }?.let {
                                    industryDao.insertRecommendedIndustries(it)
                                }

                            } else {
                                // A null message makes !! throw, and the catch then reports that
                                // exception instead.
                                _industryModelResp.send(Resource.Error(message = responseData.message!!))
                            }
                        }
                    } else {
                        // For an HTTP failure, the reason phrase from the status line is reported,
                        // not any body text.
                        _industryModelResp.send(Resource.Error(message = response.message()))
                    }
                }

            } catch (e: Exception) {
                // toString on a null message yields the text "null", so collectors always get a
                // non-null string.
                _industryModelResp.send(Resource.Error(message = e.message.toString()))
            }
        }
    }

     /**
      * The map is passed unchanged to the repository as the request parameters. A successful
      * response with a null body sends nothing after Loading.
      */
     fun followIndustry(hashMap: HashMap<String,String>) {
        Coroutines.launchIoWithLifecycle(this) {
            try {
                _addIndustryFlow.send(Resource.Loading())
                industryRepo.followIndustry(hashMap).collect { response ->
                    if (response.isSuccessful) {
                        response.body()?.let {
                            // Logs at error level even on success.
                            Log.e("followIndustry", "Success :${it}")
                            if (it.status==true){
                                _addIndustryFlow.send(Resource.Success(data = it))
                            }else{
                                // When status is not true, the HTTP reason phrase is reported
                                // rather than anything from the body.
                                _addIndustryFlow.send(Resource.Error(message = response.raw().message))
                            }
                        }
                    } else {
                        Log.e("followIndustry", "ERROR :${response.raw().message}")
                        _addIndustryFlow.send(Resource.Error(message = response.raw().message))
                    }
                }
            } catch (e: Exception) {
                // Exceptions here are printed and reported to collectors as an Error.
                e.printStackTrace()
                _addIndustryFlow.send(Resource.Error(message = e.message.toString()))
            }
        }
    }
    /**
     * Follows the same Loading/Success/Error pattern as followIndustry, on the remove channel. A
     * null body likewise leaves Loading as the last value sent.
     */
    fun removeIndustryApi(hashMap: HashMap<String,String>) {
        Coroutines.launchIoWithLifecycle(this) {
            try {
                _removeIndustryFlow.send(Resource.Loading())
                industryRepo.removeIndustry(hashMap).collect { response ->
                    if (response.isSuccessful) {
                        response.body()?.let {
                            Log.e("removeIndustryApi", "Success :${it}")
                            if (it.status==true){
                                _removeIndustryFlow.send(Resource.Success(data = it))
                            }else{
                                _removeIndustryFlow.send(Resource.Error(message = response.raw().message))
                            }
                        }
                    } else {
                        Log.e("removeIndustryApi", "ERROR :${response.raw().message}")
                        _removeIndustryFlow.send(Resource.Error(message = response.raw().message))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                _removeIndustryFlow.send(Resource.Error(message = e.message.toString()))
            }
        }
    }

    /**
     * Sends Loading, looks up the user's email, then relays the favorite toggle result from the
     * remote repository.
     */
    fun getAddRemoveFavorite(articleId: String, favoriteFlag: String, appName: String) {
        Coroutines.launchIoWithLifecycle(this) {
            try {
                _favoriteUnFavoriteFlow.send(Resource.Loading())
                // Uses the email of the first stored user. With no stored user, list[0] throws and
                // the catch below reports that as an Error.
                val list = userDao.getUsers()
                val email = list[0].email

                (userRepo.getAddRemoveFavorite(email, appName,articleId, favoriteFlag) as Flow<Response<FavoriteResponse>>).collect { response ->
                    if (response.isSuccessful) {
                        response.body()?.let {
                            if (it.status == true) {
                                _favoriteUnFavoriteFlow.send(Resource.Success(it))
                            } else {
                                // Prefers the body's own message and falls back to the HTTP reason
                                // phrase when that message is null.
                                _favoriteUnFavoriteFlow.send(Resource.Error(it.message ?: response.raw().message))
                            }
                        }

                    } else {
                        // The HTTP reason phrase is reported for a non-success response.
                        _favoriteUnFavoriteFlow.send(Resource.Error(response.raw().message))
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
                _favoriteUnFavoriteFlow.send(Resource.Error(e.message.toString()))
            }
        }
    }

    /**
     * Every list emitted by the local repository is sent as a new Success, for as long as that
     * flow keeps emitting.
     */
    fun getIndustryLocally()  {
        Coroutines.launchIoWithLifecycle(this) {
            try {
                _industriesFlow.send(Resource.Loading())
                localRepo.getAllIndustryFollowed().collect { article ->
                    _industriesFlow.send(Resource.Success(data = article))
                }
            } catch (e: Exception) {
                // Failures here are only printed; no Error is sent, so collectors keep Loading or
                // the last Success as the final state.
                e.printStackTrace()
            }
        }
    }

    /**
     * Same as getIndustryLocally but reads the recommended industries into the recommended
     * channel. Errors are also only printed here.
     */
    fun getIndustryRecommendedLocally()  {
        Coroutines.launchIoWithLifecycle(this) {
            try {
                _recommendedIndustryFlow.send(Resource.Loading())
                localRepo.getAllIndustryRecommended().collect { article ->
                    _recommendedIndustryFlow.send(Resource.Success(data = article))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * News articles are tagged, passed through AppUtils.assignViewTypes with 4, and cached before
     * Success is sent. This is the reverse of the social order, so a failed insert here means
     * collectors get only an Error.
     */
    fun getIndustryNewsData(jsonObject: HashMap<String, String>) {
        Coroutines.launchIoWithLifecycle(this) {
            try {
                _industryNewsFlow.send(Resource.Loading())
                industryRepo.getIndustryNewsData(jsonObject).collect { response ->
                    if (response.isSuccessful) {
                        response.body()?.let {
                            if (it.status == true) {
                                it.response?.news?.onEach {
                                    it.articleType="industryNews"
                                }?.let {
                                    // Runs before the insert so the cached rows carry whatever
                                    // assignViewTypes sets on them.
                                    AppUtils.assignViewTypes(it,4)
                                    // The "industryNews" key matches the articleType set just
                                    // above, keeping the stored category and item tags the same.
                                    articleDao.insertIndustryArticleData("industryNews",it)
                                }
                                    // Sent whether or not news was null, so a response with no
                                    // news list still reports Success with nothing cached.
                                    _industryNewsFlow.send(Resource.Success(it))

                            } else {
                                _industryNewsFlow.send(Resource.Error(response.raw().message))
                            }

                        }
                    } else {
                        _industryNewsFlow.send(Resource.Error(response.raw().message))
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
                _industryNewsFlow.send(Resource.Error(e.message.toString()))
            }
        }
    }

    /**
     * Social posts follow the industry-list order. Success is sent first, then the posts are
     * tagged "industrySocial" and cached. They are not passed through assignViewTypes.
     */
    fun getIndustrySocialData(jsonObject: HashMap<String, String>) {
        Coroutines.launchIoWithLifecycle(this) {
            try {
                _industrySocialFlow.send(Resource.Loading())
                industryRepo.getIndustrySocialData(jsonObject).collect { response ->
                    if (response.isSuccessful) {
                        response.body()?.let {
                            if (it.status == true) {
                                _industrySocialFlow.send(Resource.Success(it))
                                it.response?.social?.onEach {
                                    it.articleType="industrySocial"
                                }?.let {
                                    // A null social list skips the insert, but collectors have
                                    // already received Success.
                                    articleDao.insertIndustryArticleData("industrySocial",it)
                                }
                            } else {
                                _industrySocialFlow.send(Resource.Error(response.raw().message))
                            }

                        }
                    } else {
                        // A non-success HTTP response reports its reason phrase on the social
                        // channel.
                        _industrySocialFlow.send(Resource.Error(response.raw().message))
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
                // Reported after printing, so an insert failure that follows a Success reaches
                // collectors as a second, Error value.
                _industrySocialFlow.send(Resource.Error(e.message.toString()))
            }
        }
    }

}
