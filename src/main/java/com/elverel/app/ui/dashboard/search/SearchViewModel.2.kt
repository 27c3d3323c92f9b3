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
import app.data.preferences.Preferences

class SearchViewModel(
    private val feedRepo: RemoteRepo,
    private val companyRepo: CompanyRepo,
    private val industryRepo: IndustryAlertRepo,
    private val userRepo: RemoteRepo,
    private val preferences: Preferences
) : ViewModel() {

    /**
     * Must be assigned before getAddRemoveFavorite runs, because that is the only member here that
     * reads it.
     */
    lateinit var userDao: UserDao

    /**
     * Default Channel() is a rendezvous channel, so send suspends until a collector takes the
     * value. receiveAsFlow hands each value to only one collector.
     */
    private val searchModelChannel = Channel<Resource<SearchModel>>()
    val searchModelFlow = searchModelChannel.receiveAsFlow()

    val searchContentChannel = Channel<Resource<SearchResults>>()
    val searchContentFlow = searchContentChannel.receiveAsFlow()

    private val companySearchChannel = Channel<Resource<SearchResults>>()
    val companySearchFlow = companySearchChannel.receiveAsFlow()

    private val industrySearchChannel = Channel<Resource<SearchResults>>()
    val industrySearchFlow = industrySearchChannel.receiveAsFlow()

    private val followPeopleChannel = Channel<Resource<FollowPeople>>()
    val followPeopleFlow = followPeopleChannel.receiveAsFlow()

    private val unfollowPeopleChannel = Channel<Resource<FollowPeople>>()
    val unfollowPeopleFlow = unfollowPeopleChannel.receiveAsFlow()

    private val addCompanyChannel = Channel<Resource<AddCompany>>()
    val addCompanyFlow = addCompanyChannel.receiveAsFlow()

    private val removeCompanyChannel = Channel<Resource<AddCompany>>()
    val removeCompanyFlow = removeCompanyChannel.receiveAsFlow()

    val favoriteChannel = Channel<Resource<FavoriteResponse>>()
    val favoriteFlow = favoriteChannel.receiveAsFlow()

    val addIndustryChannel = Channel<Resource<AddIndustry>>()
    val addIndustryFlow = addIndustryChannel.receiveAsFlow()

    private val removeIndustryChannel = Channel<Resource<RemoveIndustries>>()
    val removeIndustryFlow = removeIndustryChannel.receiveAsFlow()

    /**
     * isUnfollow picks the remove or the add call, but both results go to addCompanyChannel, so
     * observers must track which one they asked for.
     */
    fun addCompany(params: HashMap<String, String?>, isUnfollow: Boolean, position: Int) {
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
                        // A successful response with a null body sends nothing after Loading.
                        it.isSuccessful -> it.body()?.let { result ->
                            Log.e("removeIndustryApi", "Success :$result")
                            if (result.status) {
                                // Copies the caller's list position onto the result so the
                                // observer knows which row to update.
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
                // Exceptions are only printed and no Error is sent, so observers can be left at
                // Loading.
                e.printStackTrace()
            }
        }
    }

    fun getAddRemoveFavorite(articleId: String, favoriteFlag: String, appName: String) {
        Coroutines.launchIoWithLifecycle(this) {
            try {
                favoriteChannel.send(Resource.Loading())
                // Reads the first stored user. An empty user table or an unassigned userDao throws
                // here, and the catch below swallows it after Loading was already sent.
                val email = userDao.getUsers()[0].email
                userRepo.getAddRemoveFavorite(email, appName, articleId, favoriteFlag)
                    .collect(AddRemoveFavoriteCollector(this@SearchViewModel))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getSearchContent(query: String, appName: String, screenName: String, page: String, type: String) {
        Coroutines.launchIoWithLifecycle(this) {
            try {
                searchContentChannel.send(Resource.Loading())
                // The access token is read from preferences on every call rather than kept in the
                // view model.
                feedRepo.getFeedSearchContent(query, preferences.getUsername(), appName, screenName, page, type)
                    .collect(SearchContentCollector(this@SearchViewModel, query, appName, screenName, page, type))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
