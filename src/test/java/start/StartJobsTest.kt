/*
 * Starts the program the way Android does and checks what happens at startup: the application's
 * onCreate and its SDK setup, the splash's choice of screen when no user is stored, the in-app
 * update check, deep links, an opened push, and a 403 reply that clears local data and returns to
 * login. Each test begins with StubBackend restarted and the app's base URL set, and most of them
 * read the next started activity through Launch.nextStarted.
 */
package start

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.appcompat.app.AppCompatDelegate
import app.di.AppComponent
import app.ui.base.BaseBindingActivity
import app.util.AppUtils
import com.elverel.app.R
import com.elverel.app.data.model.User
import com.elverel.app.data.model.UserResponse
import com.elverel.app.repo.RemoteRepo
import com.elverel.app.ui.AuthActivity
import com.elverel.app.ui.SplashActivity
import com.elverel.app.ui.auth.login.LoginFragment
import com.elverel.app.xiQHiltApplication
import com.flurry.sdk.a_2
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.gson.Gson
import com.onesignal.OneSignal
import io.branch.referral.Branch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import retrofit2.Response

/** The program as Android starts it, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    /**
     * A getter, so each use reads the application Robolectric created for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as xiQHiltApplication

    /**
     * Every test gets StubBackend restarted on its seed data before the application's screens run.
     */
    @Before
    fun setUp() = Launch.backend()

    /**
     * Reads state left by the application's onCreate; nothing here is started by the test itself.
     */
    @Test
    fun applicationStartInitialisesTheAppAndItsSdks() {
        // Robolectric creates the manifest's application class and runs its onCreate.
        assertNotNull(app.userDao)
        assertNotNull(AppUtils.textToSpeech)
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        assertTrue(app.crashlytics.collectionEnabled)
        // Only read here; this test asserts that it is true after startup.
        assertTrue(a_2.p.get())
        assertEquals("YOUR_ONESIGNAL_APP_ID", OneSignal.appId)
        // The notification-open handler must be the app's own handler type.
        assertTrue(OneSignal.n is xiQHiltApplication.NotificationOpenedHandler)
    }

    @Test
    fun withNoStoredUserTheSplashOpensTheLoginScreen() {
        // No user is signed in here, so the chain of started activities ends on AuthActivity.
        val screen = Launch.fromLauncher() as AuthActivity
        val fragment = screen.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments[0]
        assertTrue(fragment is LoginFragment)
        assertTrue(Launch.visibleTexts(fragment.requireView()).contains(screen.getString(R.string.log_in_now)))
    }

    @Test
    fun updateCheckStartsTheFlowWhenOfferedAndTheSplashContinuesWithout() {
        // Created but not started, so the splash does not move on before the test swaps in its
        // update manager.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).create()
        // The field and the method are private, so reflection makes them accessible to set and
        // call.
        val field = SplashActivity::class.java.getDeclaredField("appUpdateManager").apply { isAccessible = true }
        val check = SplashActivity::class.java.getDeclaredMethod("checkForAppUpdate").apply { isAccessible = true }
        val offered = FakeAppUpdateManager(app).apply { setUpdateAvailable(2) }
        field.set(splash.get(), offered)
        check.invoke(splash.get())
        // Idling lets the update check's listeners run before the immediate flow is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(offered.isImmediateFlowVisible)

        val none = FakeAppUpdateManager(app).apply { setUpdateNotAvailable() }
        field.set(splash.get(), none)
        check.invoke(splash.get())
        // Starting and resuming the splash with no update offered lets it continue, and with no
        // stored user it opens AuthActivity.
        splash.start().resume()
        assertFalse(none.isImmediateFlowVisible)
        assertEquals(AuthActivity::class.java.name, Launch.nextStarted()!!.component!!.className)
    }

    @Test
    fun deepLinksAreRoutedByEntityType() {
        // Each link payload maps to the AuthActivity destination it should open, keyed by its
        // entity field.
        val links = mapOf(
            """{"entity":"reset_password","key":"k-1","+match_guaranteed":true}""" to R.id.resetPasswordFragment,
            """{"entity":"article","id":"1002","url":"https://news.example/1002","+match_guaranteed":true}""" to R.id.articleDetailFragment,
        )
        // A new splash is built for each link, so one link's routing cannot leak into the next.
        for ((link, destination) in links) {
            Branch.openLink(JSONObject(link))
            Robolectric.buildActivity(SplashActivity::class.java).create().start()
            val auth = Launch.start(Launch.nextStarted()!!) as AuthActivity
            assertEquals(destination, auth.navController.currentDestination!!.id)
        }
    }

    @Test
    fun anOpenedArticlePushReachesLoginWithTheArticle() {
        // Opening an article push must start the splash with type "0".
        OneSignal.openNotification(JSONObject("""{"type":"article","articleId":"1002"}"""))
        val splash = Launch.nextStarted()!!
        assertEquals("0", splash.getStringExtra("type"))
        Launch.start(splash)
        // Still no stored user, so the splash forwards to AuthActivity, carrying the article id
        // and marking the entity type as a push.
        val auth = Launch.nextStarted()!!
        assertEquals(AuthActivity::class.java.name, auth.component!!.className)
        assertEquals("1002", auth.getStringExtra("articleId"))
        assertEquals("pushNotification", auth.getStringExtra("entity_type"))
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun aForbiddenReplyWipesTheLocalTablesAndOpensLogin() = runBlocking {
        // The active network is given Wi-Fi transport, so a connectivity check sees a connected
        // network.
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // A class-level flag, set here so a value left over from elsewhere cannot affect this
        // test.
        BaseBindingActivity.customTabsOpen = false
        // The stored user carries an access token that StubBackend refuses, so the profile call
        // below gets a 403.
        val user = Gson().fromJson("""{"id":1,"email":"ada@example.com","accessToken":"expired"}""", User::class.java)
        withContext(Dispatchers.IO) { app.userDao.insert(user) }
        val repo = RemoteRepo()
        repo.apiService = (app.generatedComponent() as AppComponent).apiServiceProvider.get()
        repo.userDao = app.userDao

        // The reply is the first value of the flow; after it, the app has opened login and emptied
        // the user table.
        val reply = (repo.getProfileLogin("Nimbus") as Flow<Response<UserResponse>>).first()
        assertEquals(403, reply.code())
        assertEquals(AuthActivity::class.java.name, Launch.nextStarted()!!.component!!.className)
        assertTrue(withContext(Dispatchers.IO) { app.userDao.getUsers() }.isEmpty())
    }
}
