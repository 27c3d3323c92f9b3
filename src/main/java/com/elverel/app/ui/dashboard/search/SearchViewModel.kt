/*
 * Runs search, follow, company and industry network calls, and reports their progress to the UI
 * through channels exposed as flows. Each operation sends Resource.Loading, collects the
 * repository's flow of Retrofit responses, and turns each response into Success or Error on its
 * own channel. The channels are created with the default rendezvous capacity, so every send
 * suspends until a collector of the matching flow takes the item, and receiveAsFlow hands each
 * item to only one collector. The non-suspend methods start their own coroutine through
 * Coroutines.launchIoWithLifecycle, while the suspend methods run in whatever coroutine the caller
 * provides.
 */
package com.elverel.app.ui.dashboard.search

import android.util.Log
import androidx.lifecycle.ViewModel
import app.db.migration.Resource
import app.data.dao.UserDao
import com.elverel.app.data.model.AddCompany
import com.elverel.app.data.model.AddIndustry
import com.elverel.app.data.model.FavoriteResponse
import com.elverel.app.data.model.FollowPeople
import com.elverel.app.data.model.RemoveIndustries
import com.elverel.app.data.model.SearchModel
import com.elverel.app.data.model.SearchResults
import com.elverel.app.repo.CompanyRepo
import com.elverel.app.repo.IndustryAlertRepo
import com.elverel.app.repo.RemoteRepo
import com.elverel.app.util.Coroutines
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import retrofit2.Response
import app.data.preferences.Preferences
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.elverel.app.repo.removeIndustry

@HiltViewModel
class SearchViewModel @Inject constructor(
    internal val feedRepo: RemoteRepo,
    internal val companyRepo: CompanyRepo,
    internal val industryRepo: IndustryAlertRepo,
    private val userRepo: RemoteRepo,
    internal val preferences: Preferences
) : ViewModel() {

    /**
     * Must be assigned before getAddRemoveFavorite runs, because reading an unassigned lateinit
     * property throws UninitializedPropertyAccessException.
     */
    lateinit var userDao: UserDao

    /**
     * Each channel below is paired with a flow that the UI collects. Results pass only through
     * these pairs and are never stored, so an item sent while no one is collecting waits in send
     * rather than being kept as state.
     */
    internal val searchModelChannel = Channel<Resource<SearchModel>>()
    val searchModelFlow = searchModelChannel.receiveAsFlow()

    val searchContentChannel = Channel<Resource<SearchResults>>()
    val searchContentFlow = searchContentChannel.receiveAsFlow()

    internal val companySearchChannel = Channel<Resource<SearchResults>>()
    val companySearchFlow = companySearchChannel.receiveAsFlow()

    internal val industrySearchChannel = Channel<Resource<SearchResults>>()
    val industrySearchFlow = industrySearchChannel.receiveAsFlow()

    internal val followPeopleChannel = Channel<Resource<FollowPeople>>()
    val followPeopleFlow = followPeopleChannel.receiveAsFlow()

    internal val unfollowPeopleChannel = Channel<Resource<FollowPeople>>()
    val unfollowPeopleFlow = unfollowPeopleChannel.receiveAsFlow()

    internal val addCompanyChannel = Channel<Resource<AddCompany>>()
    val addCompanyFlow = addCompanyChannel.receiveAsFlow()

    internal val removeCompanyChannel = Channel<Resource<AddCompany>>()
    val removeCompanyFlow = removeCompanyChannel.receiveAsFlow()

    val favoriteChannel = Channel<Resource<FavoriteResponse>>()
    val favoriteFlow = favoriteChannel.receiveAsFlow()

    val addIndustryChannel = Channel<Resource<AddIndustry>>()
    val addIndustryFlow = addIndustryChannel.receiveAsFlow()

    internal val removeIndustryChannel = Channel<Resource<RemoveIndustries>>()
    val removeIndustryFlow = removeIndustryChannel.receiveAsFlow()

    /**
     * isUnfollow selects the remove call or the add call. A response counts as success only when
     * it is HTTP-successful and its status is true, and then it is tagged with the caller's list
     * position so the UI can update that row. A status of false sends an Error carrying the HTTP
     * status message.
     */
    fun addCompany(params: HashMap<String, String>, isUnfollow: Boolean, position: Int) {
        Coroutines.launchIoWithLifecycle(this) {
            try {
                addCompanyChannel.send(Resource.Loading())
                val call = when {
                    isUnfollow -> {
                        feedRepo.removeFeedCompany(params)
                    }
                    else -> {
                        feedRepo.getFeedAddCompany(params)
                    }
                }
                call.collect {
                    when {
                        // A successful response with a null body skips the let block, so the only
                        // item sent on this channel is the earlier Loading.
                        it.isSuccessful -> it.body()?.let { result ->
                            Log.e("removeIndustryApi", "Success :$result")
                            if (result.status) {
                                result.position = position
                                addCompanyChannel.send(Resource.Success(result))
                            } else
                                addCompanyChannel.send(Resource.Error(it.message().toString()))
                        }
                        else -> {
                            Log.e("removeIndustryApi", "ERROR :${it.message()}")
                            addCompanyChannel.send(Resource.Error(it.message()))
                        }
                    }
                }
            } catch (e: Exception) {
                // Exceptions are only printed here, so no Error item follows the Loading.
                e.printStackTrace()
            }
        }
    }

    /**
     * Uses the email of the first user row from userDao. An empty table makes the index throw, and
     * the catch below prints that exception. The repository result is cast to a flow of
     * FavoriteResponse responses and handed to AddRemoveFavoriteCollector.
     */
    fun getAddRemoveFavorite(articleId: String, favoriteFlag: String, appName: String) {
        Coroutines.launchIoWithLifecycle(this) {
            try {
                favoriteChannel.send(Resource.Loading())
                val email = userDao.getUsers()[0].email
                (userRepo.getAddRemoveFavorite(email, appName, articleId, favoriteFlag) as Flow<Response<FavoriteResponse>>)
                    .collect(AddRemoveFavoriteCollector(this@SearchViewModel))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Sends the username from preferences along with the caller's arguments.
     * SearchContentCollector receives the same arguments as the request that produced the flow it
     * collects.
     */
    fun getSearchContent(query: String, appName: String, screenName: String, page: String, type: String) {
        Coroutines.launchIoWithLifecycle(this) {
            try {
                searchContentChannel.send(Resource.Loading())
                feedRepo.getFeedSearchContent(query, preferences.getUsername(), appName, screenName, page, type)
                    .collect(SearchContentCollector(this@SearchViewModel, query, appName, screenName, page, type))
            } catch (e: Exception) {
                e.printStackTrace()
                // The exception message is preferred, and toString is the fallback when the
                // message is null, so the UI always receives a non-null error text.
                searchContentChannel.send(Resource.Error(e.message ?: e.toString()))
            }
        }
    }

    /**
     * Sends the row position back with a successful result, like addCompany. A false status sends
     * the body's own message as the error.
     */
    suspend fun removeCompany(params: HashMap<String,String>,position: Int){
        try {
            removeCompanyChannel.send(Resource.Loading())
                companyRepo.removeCompany(params).collect {
                    if (it.isSuccessful) {
                        it.body()?.let { data ->
                            Log.e("Success :", data.toString())
                            if (data.status ==true) {
                                data.position = position
                                removeCompanyChannel.send(Resource.Success(data))
                            } else {
                                removeCompanyChannel.send(Resource.Error(data.message))
                            }
                        }
                    } else {
                        Log.e("removeCompany", "ERROR :" + it.message())
                        removeCompanyChannel.send(Resource.Error(it.message()))
                    }

                }
            }catch (e: Exception) {
                e.printStackTrace()
        }
    }


    /**
     * Unlike the company and person calls, this result carries no position. A false status or an
     * HTTP failure reports the raw OkHttp response message.
     */
    suspend fun removeIndustryApi(params: HashMap<String, String>) {
        try {
            removeIndustryChannel.send(Resource.Loading())
            industryRepo.removeIndustry(params).collect {
                if (it.isSuccessful) {
                    it.body()?.let { data ->
                        Log.e("removeIndustryApi", "Success :$data")
                        if (data.status == true) {
                            removeIndustryChannel.send(Resource.Success(data))
                        } else {
                            removeIndustryChannel.send(Resource.Error(it.raw().message))
                        }
                    }
                } else {
                    Log.e("removeIndustryApi", "ERROR :" + it.raw().message)
                    removeIndustryChannel.send(Resource.Error(it.raw().message))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // When the exception message is null, toString on it yields the text "null".
            removeIndustryChannel.send(Resource.Error(e.message.toString()))
        }
    }

    /**
     * Sends the params to feedRepo.followPerson, but reports the outcome on the unfollow channel
     * and attaches the row position on success.
     */
    suspend fun unfollowPerson(params: HashMap<String, String>,position: Int) {
        try {
            unfollowPeopleChannel.send(Resource.Loading())
            feedRepo.followPerson(params).collect {
                if (it.isSuccessful) {
                    it.body()?.let { data ->
                        Log.e("followPerson", "Success :$data")
                        if (data.status ==true) {
                            data.position = position
                            unfollowPeopleChannel.send(Resource.Success(data))
                        } else {
                            unfollowPeopleChannel.send(Resource.Error(it.raw().message))
                        }
                    }
                } else {
                    Log.e("followPerson", "ERROR :" + it.raw().message)
                    unfollowPeopleChannel.send(Resource.Error(it.raw().message))
                }
            }
        }catch (e: Exception){
            e.printStackTrace()
            unfollowPeopleChannel.send(Resource.Error(e.message ?: e.toString()))
        }
    }

}
