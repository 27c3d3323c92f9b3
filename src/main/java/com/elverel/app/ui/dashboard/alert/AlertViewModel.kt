/*
 * Fetches alert, company, filter, job and people notifications and favourite toggles through the
 * repositories, and reports each call's progress to the UI. Every public method follows one
 * pattern: it launches a coroutine, sends Loading on its own channel, collects a repository flow
 * and maps each HTTP response to Success or Error on that same channel. Each channel is exposed as
 * a flow for the screen to collect. getAllAlerts also writes the returned articles and pulse items
 * into the local database, and getAlertsPulseLocally later reads that pulse data back. The DAO
 * fields must be assigned before any method that uses them runs.
 */
package com.elverel.app.ui.dashboard.alert

import androidx.lifecycle.ViewModel
import com.elverel.app.data.database.LocalRepo
import com.elverel.app.data.database.doas.ArticleDao
import com.elverel.app.data.database.doas.SpotlightDao
import com.elverel.app.data.model.Article
import com.elverel.app.data.model.FavoriteResponse
import com.elverel.app.data.model.Filter
import com.elverel.app.data.model.JobNotification
import com.elverel.app.data.model.LaunchpadCompanies
import com.elverel.app.data.model.NotificationsModel
import com.elverel.app.data.model.PeopleNotificationFilterApi
import com.elverel.app.data.model.Pulse
import com.elverel.app.repo.IndustryAlertRepo
import com.elverel.app.repo.RemoteRepo
import com.elverel.app.util.Coroutines
import app.data.dao.UserDao
import app.db.migration.Resource
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import retrofit2.Response
import java.util.ArrayList
import java.util.HashMap

class AlertViewModel(
    private val alertsRepo: IndustryAlertRepo,
    private val userRepo : RemoteRepo,
    private val localRepo: LocalRepo
) : ViewModel() {

    /**
     * Set from outside after construction; reading any of these before assignment throws, and the
     * surrounding catch only prints it, so no Error reaches the channel.
     */
    lateinit var userDao : UserDao
    lateinit var articleDao: ArticleDao
    lateinit var spotlightDao: SpotlightDao

    /**
     * Default Channel() is rendezvous, so each send suspends until a collector takes the value;
     * receiveAsFlow hands each value to just one collector, not to all of them.
     */
    private val WatchNotificationChannel = Channel<Resource<NotificationsModel>>()
    val alertsResult = WatchNotificationChannel.receiveAsFlow()

    private val WatchFilterChannel = Channel<Resource<ArrayList<Filter>>>()
    val filters = WatchFilterChannel.receiveAsFlow()

    private val WatchCompaniesChannel = Channel<Resource<LaunchpadCompanies>>()
    val WatchCompanies = WatchCompaniesChannel.receiveAsFlow()

    private val WatchFavoriteChannel = Channel<Resource<FavoriteResponse>>()
    val favoriteResult = WatchFavoriteChannel.receiveAsFlow()

    private val WatchJobNotificationsChannel = Channel<Resource<JobNotification>>()
    val jobNotifications = WatchJobNotificationsChannel.receiveAsFlow()

    private val WatchPeopleNotificationFilterChannel = Channel<Resource<PeopleNotificationFilterApi>>()
    val peopleNotificationFilter = WatchPeopleNotificationFilterChannel.receiveAsFlow()

    private val WatchArticleChannel = Channel<Resource<List<Article>>>()
    val WatchArticle = WatchArticleChannel.receiveAsFlow()

    private val WatchPulseChannel = Channel<Resource<List<Pulse>>>()
    val pulseResult = WatchPulseChannel.receiveAsFlow()

    /**
     * param is passed straight to the alerts request; a successful body also updates the local
     * article and pulse tables before Success is sent.
     */
    fun getAllAlerts(param: HashMap<String, String>) {
        Coroutines.launchIoWithLifecycle(this){
            try {
                WatchNotificationChannel.send(Resource.Loading())
                // Each emitted response is handled on its own, so a flow that emits twice produces
                // two results on the channel.
                alertsRepo.getAlerts(param).collect { response ->
                    if (response.isSuccessful) {
                        // A successful response with a null body sends nothing, so the last value
                        // the screen saw stays Loading.
                        response.body()?.let {
                            if (it.status) {
                                // Articles are tagged before the bulk insert so the stored rows
                                // carry this view type and marker; a null list skips the insert
                                // without failing the call.
                                it.response.articles?.let { articles ->
                                    articles.forEach { article ->
                                        article.viewType = "news_without_image"
                                        article.isAllActivitiesData = 10
                                    }
                                    articleDao.insertAllActivitiesArticles(articles)
                                }
                                // Pulse items are stored only when the list is non-empty and
                                // marked as coming from alerts; getAlertsPulseLocally reads this
                                // data back.
                                val notificationPulse = it.response.notificationPulse
                                if (!notificationPulse.isNullOrEmpty()) {
                                    notificationPulse.forEach { pulse -> pulse.isFrom = "alerts" }
                                    spotlightDao.insertPulseDataForAlerts(notificationPulse)
                                }
                                // Success is sent only after both inserts finish, so a database
                                // exception lands in the catch and the screen gets no Success.
                                WatchNotificationChannel.send(Resource.Success(it))
                            }
                            else WatchNotificationChannel.send(
                                Resource.Error(response.raw().message.toString())
                            )
                        }
                    } else WatchNotificationChannel.send(Resource.Error(response.raw().message))
                }
            }
            catch(e: Exception) {e.printStackTrace()}
        }
    }

    /**
     * Same flow as getAllAlerts without any local storage; an API status of false becomes Error
     * carrying the HTTP reason phrase.
     */
    fun getCompanies(param: HashMap<String, String>) {
        Coroutines.launchIoWithLifecycle(this){
            try {
                WatchCompaniesChannel.send(Resource.Loading())
                alertsRepo.getCompanies(param).collect { response ->
                    if (response.isSuccessful) {
                        response.body()?.let {
                            if (it.status) WatchCompaniesChannel.send(Resource.Success(it))
                            else WatchCompaniesChannel.send(
                                Resource.Error(response.raw().message.toString())
                            )
                        }
                    } else WatchCompaniesChannel.send(Resource.Error(response.raw().message))
                }
            }
            catch(e: Exception) {e.printStackTrace()}
        }
    }

    /**
     * Every returned filter is marked selected, so the list starts fully selected.
     */
    fun getFilters() {
        Coroutines.launchIoWithLifecycle(this){
            try {
                WatchFilterChannel.send(Resource.Loading())
                alertsRepo.getFilters().collect { response ->
                    if (response.isSuccessful) {
                        response.body()?.let {
                            if (it.status) {
                                // When status is true but filters is null, nothing is sent after
                                // Loading.
                                it.response.filters?.let { it1 ->
                                    it1.forEach { filter -> filter.isSelected = true }
                                    WatchFilterChannel.send(
                                        Resource.Success(it1)
                                    )
                                }
                            }
                            else WatchFilterChannel.send(
                                Resource.Error(response.raw().message.toString())
                            )
                        }
                    } else WatchFilterChannel.send(Resource.Error(response.raw().message))
                }

            }catch (e : Exception){
                e.printStackTrace()
            }
        }
    }

    /**
     * Collects the local pulse flow, turning each emission into a new Success, so later inserts by
     * getAllAlerts show up while this collector stays active.
     */
    fun getAlertsPulseLocally() {
        Coroutines.launchIoWithLifecycle(this){
            try {
                WatchPulseChannel.send(Resource.Loading())
                localRepo.getPulseForAlerts().collect {
                    WatchPulseChannel.send(Resource.Success(it))
                }
            }catch (e : Exception){
                e.printStackTrace()
            }
        }
    }

    /**
     * Uses the email of the first stored user; with no stored user the index fails, the error is
     * only printed and no Error is sent.
     */
    fun getAddRemoveFavorite(id : String, type : String, action : String) {
        Coroutines.launchIoWithLifecycle(this){
            try {
                WatchFavoriteChannel.send(Resource.Loading())
                (userRepo.getAddRemoveFavorite(userDao.getUsers()[0].email, id, type, action) as Flow<Response<FavoriteResponse>>).collect { response ->
                    if (response.isSuccessful) {
                        response.body()?.let {
                            // status is compared with true, so both null and false count as
                            // failure; the error text uses the body message and falls back to the
                            // HTTP reason phrase when that message is null.
                            if (it.status == true) WatchFavoriteChannel.send(Resource.Success(it))
                            else WatchFavoriteChannel.send(
                                Resource.Error<FavoriteResponse>(it.message ?: response.raw().message)
                            )
                        }
                    } else WatchFavoriteChannel.send(Resource.Error(response.raw().message))
                }
            }catch (e : Exception){
                e.printStackTrace()
            }
        }
    }

    /**
     * filter defaults to an empty string; page comes before filter in the signature, but the
     * repository gets them as email, filter, page, appName.
     */
    fun getJobNotifications(page: String, filter : String = "", appName : String) {
        Coroutines.launchIoWithLifecycle(this){
            try {

                WatchJobNotificationsChannel.send(Resource.Loading())
                alertsRepo.getJobNotifications(userDao.getUsers()[0].email, filter, page, appName).collect { response ->
                    if (response.isSuccessful) {
                        response.body()?.let {
                            // A null message becomes the literal text "null" through toString().
                            if (it.status == true) WatchJobNotificationsChannel.send(Resource.Success(it))
                            else WatchJobNotificationsChannel.send(
                                Resource.Error(it.message.toString())
                            )
                        }
                    } else WatchJobNotificationsChannel.send(Resource.Error(response.raw().message))
                }

            }catch (e : Exception){
                e.printStackTrace()
            }
        }
    }

    /**
     * page and filter are passed in the same order they are declared here, after the stored user's
     * email.
     */
    fun getPeopleNotificationFilter(page : String, filter : String) {
        Coroutines.launchIoWithLifecycle(this){
            try {
                WatchPeopleNotificationFilterChannel.send(Resource.Loading())
                alertsRepo.getPeopleNotificationFilter(userDao.getUsers()[0].email, page, filter).collect { response ->
                    if (response.isSuccessful) {
                        response.body()?.let {
                            // Unlike the job call, status is used directly, and a false status
                            // reports the body message.
                            if (it.status) WatchPeopleNotificationFilterChannel.send(Resource.Success(it))
                            else WatchPeopleNotificationFilterChannel.send(
                                Resource.Error(it.message.toString())
                            )
                        }
                    } else WatchPeopleNotificationFilterChannel.send(Resource.Error(response.raw().message))
                }
            }catch (e : Exception){
                e.printStackTrace()
            }
        }
    }

    /**
     * Puts the formatted time since startTime into the caller's map under loading_time, so the
     * caller's map keeps that key after the call.
     */
    fun alertPageLoad(param: HashMap<String, String>, startTime: Long) {
        Coroutines.launchIoWithLifecycle(this){
            try {
                // The key is written into param before the user lookup below, so it is already
                // present even when that lookup throws and no event is logged.
                param["loading_time"] = alertsRepo.formatElapsedSeconds(startTime)
                // throws when no user is stored
                userDao.getUsers()[0].accessToken
                // Nothing is sent to any channel; collecting the flow is what sends the
                // push_notifications_load event, and the response is not used further.
                alertsRepo.logAnalytics("push_notifications_load", param).collect { response ->
                    response.isSuccessful
                }
            }catch (e : Exception){
                // Any failure, including no stored user, ends here with only a printed stack
                // trace.
                e.printStackTrace()
            }
        }
    }

}
