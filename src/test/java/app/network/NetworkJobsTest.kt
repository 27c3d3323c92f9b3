/*
 * Drives RemoteRepo against a local HTTP backend from StubBackend under Robolectric, with the API
 * service and user DAO taken from a hand-built AppComponent. setUp sets the elverel.api.url system
 * property to what StubBackend.start() returns before building the component, then wires the
 * repository and marks the device online. login signs in and stores the returned user. The tests
 * cover an authenticated profile request, an analytics event whose recorded fields are checked,
 * and a login attempted with connectivity off.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.db.migration.UpdateCallback
import app.di.AppComponent
import com.elverel.app.data.model.ApiResponse
import com.elverel.app.data.model.UserResponse
import com.elverel.app.repo.RemoteRepo
import com.elverel.app.util.NetworkConnectionInterceptor
import com.elverel.app.xiQHiltApplication
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import retrofit2.Response
import stubs.StubBackend

/** The network layer, through AppComponent's providers and the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = xiQHiltApplication::class)
class NetworkJobsTest {
    private lateinit var app: xiQHiltApplication
    private lateinit var repo: RemoteRepo

    @Before
    fun setUp() {
        System.setProperty("elverel.api.url", StubBackend.start())
        app = RuntimeEnvironment.getApplication() as xiQHiltApplication
        val component = AppComponent(ApplicationContextModule(app), null)
        component.inject(app)
        // The repository's fields are set by hand, taking the API service and DAO from the
        // component built above.
        repo = RemoteRepo()
        repo.apiService = component.apiServiceProvider.get()
        repo.userDao = component.getFavoriteDao()
        online(true)
    }

    @After
    fun tearDown() = StubBackend.stop()

    /**
     * Replaces the active network's capabilities through Robolectric's ConnectivityManager shadow.
     * When on is true the capabilities carry the Wi-Fi transport; when false they carry no
     * transport at all, which the offline test relies on.
     */
    private fun online(on: Boolean) {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        if (on) shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    @Suppress("UNCHECKED_CAST")
    private fun login(): UserResponse = runBlocking {
        // The repository hands back a loosely typed Flow, hence the unchecked cast; first() waits
        // for its single Retrofit response. Each !! makes a missing body or user fail with a
        // NullPointerException.
        val reply = (repo.getLogin("ada", "Secret#123", true, "Nimbus") as Flow<Response<UserResponse>>).first()
        // The login screen stores the returned user; later requests carry its token.
        withContext(Dispatchers.IO) { repo.userDao.insert(reply.body()!!.response!!) }
        reply.body()!!
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun loginStoresTheUserAndItsTokenIsSentNext() = runBlocking {
        assertEquals(true, login().status)
        val profile = (repo.getProfileLogin("Nimbus") as Flow<Response<UserResponse>>).first()
        assertEquals(200, profile.code())
        assertEquals("ada@example.com", profile.body()!!.response!!.email)
    }

    @Test
    fun analyticsEventReachesTheBackendWithItsFields() = runBlocking {
        login()
        // The screens call it off the main thread: it reads the stored user before the request.
        val reply: Response<ApiResponse> = withContext(Dispatchers.IO) {
            // The call passes only the event name and the screen entry. The asserts below show the
            // backend also got username and version, which the repository adds from the stored
            // user and app.
            repo.logAnalytics("digest_loaded", hashMapOf("screen" to "feed")).first()
        }
        assertTrue(reply.isSuccessful)
        val event = StubBackend.analyticsEvents().last()
        assertEquals("ada@example.com", event["username"])
        assertEquals("digest_loaded", event["eventname"])
        assertEquals("Nimbus 2.1.5", event["version"])
        assertEquals("feed", event["screen"])
    }

    @Test
    fun withTheNetworkOffARequestFailsWithTheConnectivityError() {
        // Set by the callback installed on the application; the final assertion shows the failed
        // request also runs that callback.
        var refreshed = false
        app.updateCallback = UpdateCallback { refreshed = true }
        online(false)
        // login() lets the exception escape runBlocking, so it is caught here on the test thread.
        try {
            login()
            fail("no error")
        } catch (e: NetworkConnectionInterceptor.NoConnectivityException) {
            assertEquals("No network available, please check your WiFi or Data connection", e.message)
        }
        assertTrue(refreshed)
    }
}
