package com.elverel.app.ui.dashboard.people

import app.db.migration.Resource
import app.di.AppComponent
import com.elverel.app.data.database.LocalRepo
import com.elverel.app.data.model.UserResponse
import com.elverel.app.repo.PeopleRepo
import com.elverel.app.repo.RemoteRepo
import com.elverel.app.xiQHiltApplication
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Response
import stubs.StubBackend

/** Job 49 through PeopleViewModel (wired as ViewModelComponent wires it), signed in as ada against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = xiQHiltApplication::class)
class PeopleViewModelJobsTest {
    private lateinit var model: PeopleViewModel

    @Before
    @Suppress("UNCHECKED_CAST")
    fun signIn() = runBlocking {
        System.setProperty("elverel.api.url", StubBackend.start())
        val app = RuntimeEnvironment.getApplication() as xiQHiltApplication
        val c = AppComponent(ApplicationContextModule(app), null)
        val remote = RemoteRepo().apply { apiService = c.apiServiceProvider.get(); userDao = c.getFavoriteDao() }
        val people = PeopleRepo().apply { apiService = c.apiServiceProvider.get(); userDao = c.getFavoriteDao() }
        val reply = (remote.getLogin("ada", "Secret#123", true, "Nimbus") as Flow<Response<UserResponse>>).first()
        withContext(Dispatchers.IO) { remote.userDao.insert(reply.body()!!.response!!) }
        val local = LocalRepo(c.getArticleDao(), c.getPeopleDao(), c.getFavoriteDao(), c.getSpotlightDao(), c.getIndustryDao(), c.getCompanyDao())
        model = PeopleViewModel(people, local, remote, c.preferencesProvider.get()).apply {
            peopleDao = c.getPeopleDao(); articleDao = c.getArticleDao(); userDao = c.getFavoriteDao()
        }
    }

    @After
    fun tearDown() = StubBackend.stop()

    private suspend fun groupNames(): List<String?> {
        model.loadBuyerGroups(hashMapOf("page" to "1"))
        val result = withTimeout(10_000) { model.buyerGroupsFlow.first() }
        return (result as Resource.Success).data.data.map { it.groupName }
    }

    @Test
    fun aRenamedBuyerGroupIsListedUnderItsNewName() = runBlocking {
        assertTrue(groupNames().contains("Acme Cloud deal"))
        model.renameGroup("Acme renewal", "1", "Nimbus")
        val renamed = withTimeout(10_000) { model.renameGroupFlow.first { it !is Resource.Loading } }
        assertTrue(renamed is Resource.Success)
        val names = groupNames()
        assertTrue(names.contains("Acme renewal"))
        assertFalse(names.contains("Acme Cloud deal"))
    }
}
