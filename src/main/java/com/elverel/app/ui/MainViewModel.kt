/*
 * Holds the DAOs, the repositories and one channel per screen state, and runs the favorite
 * requests, whose Loading, Success and Error states reach the UI through those channels. Each
 * request starts on an IO coroutine bound to this view model and reads the first stored user's
 * email. It then collects the repository's flow of Retrofit responses and sends one state per
 * response. The extension functions in the task files use the same internal channels, DAOs and
 * repositories. The DAO fields are lateinit, so they must be assigned before any request runs.
 */
package com.elverel.app.ui

import androidx.lifecycle.ViewModel
import com.elverel.app.data.database.LocalRepo
import com.elverel.app.data.database.doas.ArticleDao
import com.elverel.app.data.database.doas.CompanyDao
import com.elverel.app.data.database.doas.IndustryDao
import com.elverel.app.data.database.doas.PeopleDao
import com.elverel.app.data.database.doas.SpotlightDao
import com.elverel.app.data.model.ApiResponse
import com.elverel.app.data.model.FavoriteResponse
import com.elverel.app.data.model.NewsModel
import com.elverel.app.data.model.SearchModel
import com.elverel.app.data.model.User
import com.elverel.app.repo.RemoteRepo
import com.elverel.app.util.Coroutines
import app.db.migration.AppUtils
import app.db.migration.Resource
import app.data.dao.UserDao
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import retrofit2.Response
import app.data.preferences.Preferences

class MainViewModel(
    internal val userRepo: RemoteRepo,
    val preferences: Preferences,
    internal val localRepo: LocalRepo,
    internal val feedRepo: RemoteRepo
) : ViewModel() {

    /**
     * Reading one of these before it is assigned throws UninitializedPropertyAccessException.
     * Inside a task this is caught, then printed and, where the task sends states, reported as an
     * Error.
     */
    lateinit var userDao: UserDao
    lateinit var articleDao: ArticleDao
    lateinit var spotlightDao: SpotlightDao
    lateinit var peopleDao: PeopleDao
    lateinit var industryDao: IndustryDao
    lateinit var companyDao: CompanyDao

    /* LOGOUT */
    internal val logoutState = Channel<Resource<ApiResponse>>()
    /**
     * Channel() with no capacity is a rendezvous channel, so each send suspends until a collector
     * of this flow takes the value. receiveAsFlow hands each value to only one collector.
     */
    val logoutStateFlow = logoutState.receiveAsFlow()

    /* PROFILE */
    internal val profileState = Channel<Resource<User?>>()
    val profileStateFlow = profileState.receiveAsFlow()

    /* FAVORITE ARTICLES */
    private val favoriteArticlesState = Channel<Resource<NewsModel?>>()
    val favoriteArticlesStateFlow = favoriteArticlesState.receiveAsFlow()

    /* ADD REMOVE FAVORITE */
    private val favoriteState = Channel<Resource<FavoriteResponse?>>()
    val favoriteStateFlow = favoriteState.receiveAsFlow()

    /* SEARCH */
    internal val searchState = Channel<Resource<SearchModel?>>()
    val searchStateFlow = searchState.receiveAsFlow()

    /* NOTIFICATION */
    private val notificationState = Channel<Resource<ApiResponse?>>()

    /**
     * Sends Loading first, then one Success or Error for each response the repository flow emits.
     * The flag and app name are passed through unchanged.
     */
    fun getAddRemoveFavorite(articleId: String, favoriteFlag: String, appName: String) {
        Coroutines.launchIoWithLifecycle(this) {
            try {
                favoriteState.send(Resource.Loading())
                // With no stored user, this index throws before any request is made. The catch
                // prints it and sends an Error state.
                val email = userDao.getUsers()[0].email
                val passwordRemoveFavoriteTask = userRepo.getAddRemoveFavorite(
                    email,
                    appName, articleId,
                    favoriteFlag
                ) as Flow<Response<FavoriteResponse>>

                passwordRemoveFavoriteTask.collect { data ->
                    if (data.isSuccessful) {
                        // A null body ends this emission with an Error state.
                        val response = data.body() ?: run {
                            favoriteState.send(Resource.Error(data.message()))
                            return@collect
                        }
                        // Only a status of true counts as success; anything else goes to the Error
                        // branch.
                        if (response.status == true) {
                            favoriteState.send(Resource.Success(response))
                        } else {
                            // A null message throws here, and it is caught below, where an Error
                            // is sent.
                            favoriteState.send(Resource.Error(response.message!!))
                        }
                    } else {
                        favoriteState.send(Resource.Error(data.message()))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                favoriteState.send(Resource.Error(e.message ?: e.toString()))
            }
        }
    }

    fun getFavoriteArticles(page: String, type: String?) {
        Coroutines.launchIoWithLifecycle(this) {
            try {
                favoriteArticlesState.send(Resource.Loading())
                val email = userDao.getUsers()[0].email
                // For a null type, toString() yields the text "null", so the repository always
                // receives a string.
                val bakaCoreContactsTask = userRepo.getFavoriteArticles(email, type.toString(), page) as Flow<Response<NewsModel>>
                bakaCoreContactsTask.collect { data ->
                    if (data.isSuccessful) {
                        // A null body sends an Error with the HTTP status message and moves on to
                        // the next emission.
                        val response = data.body() ?: run { favoriteArticlesState.send(Resource.Error(data.message())); return@collect }
                        if (response.status == true) {
                            response.response?.articles?.let {
                                // The articles are replaced by the list AppUtils.assignViewTypes
                                // returns for 0. If the response or its articles are null, this
                                // step is skipped and the body is still sent as Success.
                                response.response?.articles = AppUtils.assignViewTypes(it, 0)
                            }
                            favoriteArticlesState.send(Resource.Success(response))
                        } else {
                            favoriteArticlesState.send(Resource.Error(response.message!!))
                        }
                    } else {
                        favoriteArticlesState.send(Resource.Error(data.message()))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                favoriteArticlesState.send(Resource.Error(e.message ?: e.toString()))
            }
        }
    }
}
