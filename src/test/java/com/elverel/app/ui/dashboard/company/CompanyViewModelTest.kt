package com.elverel.app.ui.dashboard.company

import app.db.migration.Resource
import app.di.AppComponent
import app.di.ViewModelComponent
import com.elverel.app.data.model.UserResponse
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
import org.junit.Assert.assertEquals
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

/** Jobs 37 and 38 through the Companies tab's view model, as the DI graph builds it, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = xiQHiltApplication::class)
class CompanyViewModelTest {
    private lateinit var model: CompanyViewModel

    @Before
    @Suppress("UNCHECKED_CAST")
    fun signIn() = runBlocking {
        System.setProperty("elverel.api.url", StubBackend.start())
        val app = RuntimeEnvironment.getApplication() as xiQHiltApplication
        val component = AppComponent(ApplicationContextModule(app), null)
        val remote = ViewModelComponent.getRemoteRepo(ViewModelComponent(component, null, null, null))
        val reply = (remote.getLogin("ada", "Secret#123", true, "Nimbus") as Flow<Response<UserResponse>>).first()
        withContext(Dispatchers.IO) { remote.userDao.insert(reply.body()!!.response!!) }
        model = ViewModelComponent(component, null, null, null).companyViewModelProvider.get()
    }

    @After
    fun tearDown() = StubBackend.stop()

    private suspend fun <T> Flow<Resource<T>>.result(): T =
        withTimeout(20_000) { (first { it !is Resource.Loading } as Resource.Success).data }

    private suspend fun followedIds(): List<String?> {
        model.getFollowedCompanyList(hashMapOf("offset" to "0"))
        return model.followedCompanyFlow.result().response!!.companies!!.map { it.companyId }
    }

    @Test
    fun followingARecommendedCompanyMovesItToMyAccounts() = runBlocking {
        model.getCompanyRecommended(hashMapOf("page" to "1"))
        val company = model.recommendedFlow.result().response!!.recommendedCompanies!!.first()
        assertFalse(followedIds().contains(company.companyId))

        model.addCompany(hashMapOf("companyId" to company.companyId!!, "companyAdded" to company.companyName!!), false)
        assertEquals(true, model.addCompanyFlow.result().status)
        assertTrue(followedIds().contains(company.companyId))
    }

    @Test
    fun aRemovedCompanyLeavesMyAccounts() = runBlocking {
        val id = followedIds().first()!!
        model.removeCompany(hashMapOf("companyId" to id, "companyRemoved" to "x"))
        assertTrue(model.removeCompanyFlow.result().response.companyIds.contains(id))
        assertFalse(followedIds().contains(id))
    }
}
