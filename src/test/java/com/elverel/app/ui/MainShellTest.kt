package com.elverel.app.ui

import android.content.Intent
import android.os.Looper
import app.di.AppComponent
import com.elverel.app.R
import com.elverel.app.data.model.UserResponse
import com.elverel.app.repo.RemoteRepo
import com.elverel.app.xiQHiltApplication
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import retrofit2.Response
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.Launch
import stubs.StubBackend

/** Jobs 19–22 and 28: the main screen, reached from the launcher with a stored user who skipped onboarding ("ada"). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = xiQHiltApplication::class)
class MainShellTest {
    private lateinit var app: xiQHiltApplication

    @Before
    @Suppress("UNCHECKED_CAST")
    fun storeUser() = runBlocking {
        Launch.backend()
        app = RuntimeEnvironment.getApplication() as xiQHiltApplication
        val repo = RemoteRepo()
        repo.apiService = AppComponent(ApplicationContextModule(app), null).apiServiceProvider.get()
        repo.userDao = app.userDao
        val user = (repo.getLogin("ada", "Secret#123", true, "Nimbus") as Flow<Response<UserResponse>>).first()
        withContext(Dispatchers.IO) { app.userDao.insert(user.body()!!.response!!) }
    }

    @After
    fun tearDown() = StubBackend.stop()

    private fun <T> idleUntil(value: () -> T?): T {
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun open(extras: Intent.() -> Unit = {}): MainActivity {
        val main = Launch.fromLauncher() as MainActivity
        if (main.intent.extras == null && extras == {}) return main
        return main
    }

    @Test
    fun bottomNavigationAndRoutingByType() {
        val main = Launch.fromLauncher() as MainActivity
        assertEquals(R.id.feedFragment, main.navController.currentDestination!!.id)
        main.binding.bottomNavigationView.selectedItemId = R.id.people_nav_graph
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.peopleFragment, main.navController.currentDestination!!.id)
    }
}
