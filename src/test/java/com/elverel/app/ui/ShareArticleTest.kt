/*
 * Follows one article share from start to end. After signing in against a backend from StubBackend
 * and storing the user, the test opens the main screen, calls AppUtils.shareArticle and inspects
 * the chooser intent it starts. It then does the system's part, sending the chooser's callback
 * broadcast to ApplicationSelectorReceiver with a chosen component. Finally it collects the
 * ArticleShare the receiver posts on the default EventBus and polls the backend until the matching
 * analytics event arrives.
 */
package com.elverel.app.ui

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import app.db.migration.AppUtils
import app.di.AppComponent
import com.elverel.app.data.model.Article
import com.elverel.app.data.model.ArticleShare
import com.elverel.app.data.model.UserResponse
import com.elverel.app.reciever.ApplicationSelectorReceiver
import com.elverel.app.repo.RemoteRepo
import com.elverel.app.xiQHiltApplication
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Response
import stubs.StubBackend

/** Sharing an article: the share chooser, the receiver's callback for the chosen app, the analytics event. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = xiQHiltApplication::class)
class ShareArticleTest {
    /**
     * Filled by onShare on the posting thread and read by the test once the receiver has returned.
     */
    private val shared = ArrayList<ArticleShare>()

    @Subscribe
    fun onShare(event: ArticleShare) {
        shared.add(event)
    }

    @After
    fun tearDown() {
        // Unregistering in tearDown stops a later test's events from reaching this instance even
        // when this test failed midway.
        EventBus.getDefault().unregister(this)
        StubBackend.stop()
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun sharingToWhatsappSendsTheShareEvent() = runBlocking {
        System.setProperty("elverel.api.url", StubBackend.start())
        val app = RuntimeEnvironment.getApplication() as xiQHiltApplication
        val component = AppComponent(ApplicationContextModule(app), null)
        val repo = RemoteRepo()
        repo.apiService = component.apiServiceProvider.get()
        repo.userDao = component.getFavoriteDao()
        val user = (repo.getLogin("ada", "Secret#123", true, "Nimbus") as Flow<Response<UserResponse>>).first()
        withContext(Dispatchers.IO) { repo.userDao.insert(user.body()!!.response!!) }
        // Registering makes EventBus find onShare by its @Subscribe annotation; from here on,
        // ArticleShare posts reach shared.
        EventBus.getDefault().register(this@ShareArticleTest)

        // The stored user skipped onboarding: the launcher opens the main screen, which shares.
        val activity = start.Launch.fromLauncher() as MainActivity
        // The 42 here is the id the share event later reports as the string "42".
        val article = Article(0, null, 42, "news", null, null, "Acme", null, null, null, null, null, null, null,
            "summary", "Acme grows", null, "https://acme.com/a", null, null, null, null, null)
        AppUtils.shareArticle("Acme grows", activity, article)

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text is a fixed prefix, a blank line, then the title passed to shareArticle.
        assertEquals("Shared via Brightline\n\nAcme grows", send.getStringExtra(Intent.EXTRA_TEXT))

        // The system answers the chooser through the PendingIntent with the component the user picked.
        val callback = PendingIntent.getBroadcast(activity, 100, Intent(activity, ApplicationSelectorReceiver::class.java),
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_MUTABLE)
        // FLAG_NO_CREATE returns the PendingIntent already registered with request code 100, or
        // null if there is none, which would fail at shadowOf. The saved intent is copied with the
        // chosen component added, as the system does when a target is picked.
        val picked = Intent(shadowOf(callback).savedIntent)
            .putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName("com.whatsapp", "com.whatsapp.ContactPicker"))
        ApplicationSelectorReceiver().onReceive(activity, picked)
        // single() fails if the receiver posted no event or more than one.
        val event = shared.single()
        assertEquals("whatsapp_share", event.event_name)
        assertEquals("42", event.article_id)

        // MainActivity takes the event and its view model reports it to the backend.
        var sent: Map<String, String>? = null
        // Polls up to 100 times, 50 ms apart, about five seconds in all, since the report reaches
        // the backend asynchronously. The last matching event is taken.
        for (i in 0 until 100) {
            sent = StubBackend.analyticsEvents().lastOrNull { it["eventname"] == "whatsapp_share" }
            if (sent != null) break
            Thread.sleep(50)
        }
        // share_link is the article's URL argument, and username is the stored user's email.
        assertEquals("https://acme.com/a", sent!!["share_link"])
        assertEquals("ada@example.com", sent["username"])
    }
}
