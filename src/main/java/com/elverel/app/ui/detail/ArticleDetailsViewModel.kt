/*
 * Turns repository responses for an article screen into Loading, Success and Error events on two
 * channels: one for the article details and one for adding or removing the article. Each fetch
 * sends Loading first, then collects the repository flow and maps every Retrofit response to
 * Success or Error. A third call sends a page-load analytics event and reports nothing back.
 */
package com.elverel.app.ui.detail

import androidx.lifecycle.ViewModel
import app.data.dao.UserDao
import app.db.migration.Resource
import com.elverel.app.data.model.AddRemoveArticle
import com.elverel.app.data.model.ArticleDetailsModel
import com.elverel.app.repo.RemoteRepo
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import retrofit2.Response
import app.data.preferences.Preferences

class ArticleDetailsViewModel(
    private val feedRepo: RemoteRepo,
    userRepo: RemoteRepo
) : ViewModel() {

    lateinit var favoriteDao: UserDao

    lateinit var preferences: Preferences

    /**
     * This is a rendezvous channel, so each send suspends until the screen receives the event.
     * receiveAsFlow hands each event to only one collector.
     */
    private val articleDetailsEvents = Channel<Resource<ArticleDetailsModel>>()
    val articleDetails = articleDetailsEvents.receiveAsFlow()

    private val addRemoveEvents = Channel<Resource<AddRemoveArticle>>()
    val addRemove = addRemoveEvents.receiveAsFlow()

    /**
     * Once the channels are closed, any later send throws. The runCatching calls in the catch
     * blocks absorb that.
     */
    override fun onCleared() {
        articleDetailsEvents.close()
        addRemoveEvents.close()
    }

    suspend fun addRemoveArticle(params: HashMap<String, String>) {
        try {
            addRemoveEvents.send(Resource.Loading())

            (feedRepo.addRemoveArticle(params) as Flow<Response<AddRemoveArticle>>).collect { response ->
                if (response.isSuccessful()) {
                    // A null body sends no event, so Loading stays the last one. When status is
                    // not true, the body's message is used ahead of the HTTP status message.
                    response.body()?.let { data ->
                        if (data.status == true)
                            addRemoveEvents.send(Resource.Success(data))
                        else
                            addRemoveEvents.send(
                                Resource.Error<AddRemoveArticle>(data.message ?: response.message())
                            )
                    }
                } else {
                    addRemoveEvents.send(Resource.Error(response.message()))
                }
            }


        } catch (e: Exception) {
            e.printStackTrace()
            // The send is wrapped because it can fail too, for example after onCleared.
            runCatching { addRemoveEvents.send(Resource.Error(e.message ?: e.toString())) }
        }
    }

    /**
     * Follows the same steps as addRemoveArticle, but sends its events to articleDetails.
     */
    suspend fun getArticleDetails(params: HashMap<String, String>) {
        try {
            articleDetailsEvents.send(Resource.Loading())

            (feedRepo.getArticleDetails(params) as Flow<Response<ArticleDetailsModel>>).collect { response ->
                if (response.isSuccessful()) {
                    response.body()?.let { data ->
                        if (data.status == true)
                            articleDetailsEvents.send(Resource.Success(data))
                        else
                            articleDetailsEvents.send(
                                Resource.Error<ArticleDetailsModel>(data.message ?: response.message())
                            )
                    }
                } else {
                    articleDetailsEvents.send(Resource.Error(response.message()))
                }
            }


        } catch (e: Exception) {
            e.printStackTrace()
            runCatching { articleDetailsEvents.send(Resource.Error(e.message ?: e.toString())) }
        }
    }

    suspend fun articleDetailPageLoad(params: HashMap<String, String>, elapsedMillis: Long) {
        try {
            // Adds or overwrites loading_time in the caller's own map.
            params["loading_time"] = feedRepo.formatElapsedSeconds(elapsedMillis)

            // Throws if there are no stored users or favoriteDao was never set. The catch then
            // skips the analytics call.
            val token = favoriteDao.getUsers()[0].accessToken

            feedRepo.logAnalytics("article_page_load", params).collect { response ->
                if (response.isSuccessful()) {

                }

            }


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
