/*
 * Checks that the feed view model's spotlight, once loaded from the stub backend, is written to
 * the local spotlight table and comes back the same through the local load. The test wires the
 * dependencies by hand, signs in and stores the user, then loads from the network with one view
 * model. It waits until the table has rows, then loads locally with a second view model so nothing
 * carries over in memory. Section titles, and the first section's article titles, must match
 * across both passes.
 */
package com.elverel.app.ui.dashboard.feed

import app.db.migration.Resource
import app.di.AppComponent
import com.elverel.app.data.database.LocalRepo
import com.elverel.app.data.model.SpotlightResponse
import com.elverel.app.data.model.UserResponse
import com.elverel.app.repo.RemoteRepo
import com.elverel.app.xiQHiltApplication
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Response
import stubs.StubBackend

/** The feed view model's spotlight: the spotlight from the network is stored, and the cache path serves it next time. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = xiQHiltApplication::class)
class SpotlightCacheTest {
    /**
     * Runs after every test and stops the stub backend that the test started.
     */
    @After
    fun tearDown() = StubBackend.stop()

    @Test
    @Suppress("UNCHECKED_CAST")
    fun networkSpotlightIsCachedAndServedLocally() = runBlocking {
        // The API URL property is pointed at the value returned by StubBackend.start() before the
        // component and its API service are created.
        System.setProperty("elverel.api.url", StubBackend.start())
        val c = AppComponent(ApplicationContextModule(RuntimeEnvironment.getApplication() as xiQHiltApplication), null)
        // The remote repo is wired by hand: its API service and user DAO fields are assigned from
        // the component.
        val repo = RemoteRepo()
        repo.apiService = c.apiServiceProvider.get()
        repo.userDao = c.getFavoriteDao()
        // getLogin's result is cast to a flow of Retrofit responses, which is why the
        // unchecked-cast warning is suppressed. first() takes the first emitted reply.
        val user = (repo.getLogin("ada", "Secret#123", true, "Nimbus") as Flow<Response<UserResponse>>).first()
        // The !! calls assert that the login body and its response are present. The user is
        // inserted on the IO dispatcher, off the blocking test thread.
        withContext(Dispatchers.IO) { repo.userDao.insert(user.body()!!.response!!) }

        // Each call builds a new view model over the same repo and DAOs, so the local pass cannot
        // reuse the network pass's in-memory list. The DAO fields are also set directly.
        fun viewModel() = FeedViewModel(repo, LocalRepo(c.getArticleDao(), c.getPeopleDao(), c.getFavoriteDao(),
            c.getSpotlightDao(), c.getIndustryDao(), c.getCompanyDao()), repo).apply {
            articleDao = c.getArticleDao(); spotlightDao = c.getSpotlightDao(); userDao = c.getFavoriteDao()
        }
        // Waits up to ten seconds for the first Success on spotlightDataFlow, skipping any earlier
        // states, and returns its data.
        suspend fun FeedViewModel.spotlight(): List<SpotlightResponse> = withTimeout(10_000) {
            spotlightDataFlow.first { it is Resource.Success }.data!!
        }

        // Network pass: three sections are expected, in this order.
        val network = viewModel().apply { loadSpotlightData() }.spotlight()
        assertEquals(listOf("Top Articles", "My Accounts", "Top Social Activity"), network.map { it.title })

        // The collector hands the list on, then stores it.
        withTimeout(10_000) { while (withContext(Dispatchers.IO) { c.getSpotlightDao().getSpotlightResponses() }.isEmpty()) delay(20) }
        // Local pass on a fresh view model. Its titles must equal the network pass, checked once
        // polling has seen stored rows.
        val cached = viewModel().apply { loadSpotLightDataLocally() }.spotlight()
        assertEquals(network.map { it.title }, cached.map { it.title })
        assertEquals(network[0].articles!!.map { it.title }, cached[0].articles!!.map { it.title })
    }
}
